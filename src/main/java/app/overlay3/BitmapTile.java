/*
 * Draws one cell of a bitmap split into a grid, either as a flat screen-space quad or as a rotated
 * quad placed on the ground plane. The constructor uploads the bitmap once as a TextureSprite,
 * computes the UV size of one cell, and builds a four-vertex triangle-fan mesh centred on the
 * origin. Each draw turns a cell index into a UV rectangle. With no rotation it hands texel
 * coordinates to the sprite's drawQuad. Otherwise it rewrites this tile's texCoords buffer,
 * rebuilds the model matrix at the ground point under the screen position, and draws through the
 * tile's own mesh.
 */
package app.overlay3;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;

import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;

import java.nio.FloatBuffer;

import app.map.math.Matrix2;
import render.gl.BufferUtils;
import render.gl.FilterMode;
import render.gl.GlVertexBuffer;
import render.gl.Mesh;
import render.gl.PrimitiveType;
import render.gl.RenderContext;
import render.gl.Texture;
import render.gl.VertexBuffer;
import render.gl.WrapMode;

/**
 * Renderable bitmap tile.
 */
public final class BitmapTile {

    public final Bitmap bitmap;
    public final Matrix2 matrix;
    public TextureSprite sprite;
    public final FloatBuffer vertices;
    public final FloatBuffer texCoords;
    public Mesh geometry;

    /**
     * UV extent of one grid cell: the sprite's usable UV range divided by tileWidth and
     * tileHeight, which act as cell counts across the bitmap.
     */
    public final float scaleX, scaleY;
    /**
     * The mesh half-extents come from these passed sizes, not from the bitmap's own dimensions.
     */
    public final int width, height;

    public BitmapTile(RenderContext rc, Bitmap bitmap, int tileWidth, int tileHeight, int bitmapWidth, int bitmapHeight) {
        this.bitmap = bitmap;
        this.width = bitmapWidth;
        this.height = bitmapHeight;

        // Four vertices of three floats each; only x and y are ever written, so z stays 0.
        vertices = BufferUtils.toFloatBuffer(new float[12]);
        texCoords = BufferUtils.toFloatBuffer(new float[8]);

        final Texture.TextureOptions options = new Texture.TextureOptions(WrapMode.CLAMP_TO_EDGE, WrapMode.CLAMP_TO_EDGE,
                FilterMode.LINEAR, FilterMode.LINEAR);

        sprite = new TextureSprite(rc, bitmap, options);
        // Example: uScale 0.999 and tileWidth 4 give scaleX 0.24975, so tileX 2 spans u 0.4995 to
        // 0.74925.
        scaleX = sprite.uScale / tileWidth;
        scaleY = sprite.vScale / tileHeight;

        // Vertex positions
        final float w = -bitmapWidth / 2f;
        final float h = -bitmapHeight / 2f;

        // Corners run (-x,-y), (-x,+y), (+x,+y), (+x,-y) around the origin, matching the texCoords
        // order written in draw and the triangle fan.
        vertices.put(0, w).put(1, h);
        vertices.put(3, w).put(4, -h);
        vertices.put(6, -w).put(7, -h);
        vertices.put(9, -w).put(10, h);

        final GlVertexBuffer glVertexBuffer = rc.createGlVertexBuffer(4, new VertexBuffer.PositionAttribute(vertices),
                new VertexBuffer.TexCoordAttribute(texCoords, 0));

        geometry = rc.createMaterial(PrimitiveType.TRIANGLE_FAN, glVertexBuffer);
        matrix = Matrix2.factory.create();
    }

    public final void draw(final RenderContext rc, final NTNvProjectionCamera camera, final int tileX, final int tileY,
                           float dx, float dy, float dw, float dh, int rotation) {
        // sprite is public and mutable, so a cleared sprite turns draw into a no-op.
        if (sprite == null) { return; }

        final float x = tileX * scaleX, y = tileY * scaleY;
        final RectF src = new RectF(x, y, x + scaleX, y + scaleY);
        final float cx = dx, cy = dy;
        if (rotation == 0) {
            // UV fractions are scaled back to texel units and rounded, because drawQuad divides by
            // texWidth and texHeight again.
            final float left = Math.round(sprite.texWidth * src.left);
            final float top =  Math.round(sprite.texHeight * src.top);
            final float width =  Math.round(sprite.texWidth * src.width());
            final float height =  Math.round(sprite.texHeight * src.height());

            // Draws centred on (dx, dy) at dw by dh in an orthographic projection.
            sprite.drawQuad(rc, camera, left, top, width, height, cx, cy, dw, dh, true);
        } else {
            final float angleL = rotation;
            final float u0 = src.left;
            final float v0 = src.top;
            final float u1 = src.right;
            final float v1 = src.bottom;

            // Texture coordinates
            texCoords.put(0, u0).put(1, v0);
            texCoords.put(2, u0).put(3, v1);
            texCoords.put(4, u1).put(5, v1);
            texCoords.put(6, u1).put(7, v0);

            // The screen point is projected onto the ground so the rotated tile sits in world
            // space under that point.
            final PointF groundPosition = camera.clientToGround(new PointF(cx, cy));

            camera.setProjectionPerspective();

            matrix.reset();
            matrix.translate(groundPosition.x, groundPosition.y);
            matrix.rotateZ(angleL, -1.0f);

            // Rebinding picks up the texCoords just written; this tile's own mesh is used rather
            // than a context-wide one.
            geometry.getVertexBuffer().bindPosition(new VertexBuffer.PositionAttribute(vertices));
            geometry.getVertexBuffer().bindTexCoord(new VertexBuffer.TexCoordAttribute(texCoords, 0));

            sprite.draw(rc, camera, matrix, geometry);
        }
    }
}
