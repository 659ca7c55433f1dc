/*
 * Adds to TextureHandle its own quad covering the whole image, so the sprite can be drawn with
 * just a model matrix. Each constructor loads the texture first and then fills the position and UV
 * buffers from the resulting image size and UV scale. drawAt places the image centred and rotated
 * on the ground point under a screen position in perspective, drawInLayer does the same directly
 * in ortho 2D screen coordinates, and both go through draw, which binds the quad to the context's
 * top camera mesh.
 */
package app.overlay3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;

import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;

import java.nio.FloatBuffer;

import app.map.math.Matrix2;
import app.traffic.Anchor;
import render.gl.BufferUtils;
import render.gl.GlRenderContext;
import render.gl.Mesh;
import render.gl.RenderContext;
import render.gl.Texture;
import render.gl.VertexBuffer;

public final class TextureSprite extends TextureHandle implements Sprite {

    /**
     * Per-sprite buffers built from the static scratch arrays; positions hold four x, y, z
     * vertices and uvs four u, v pairs.
     */
    public FloatBuffer positions;
    public FloatBuffer uvs;
    public FloatBuffer auxData;

    public static final float[] positionScratch = new float[12];
    public static final float[] uvScratch = new float[8];
    public static final float[] vertexScratch = new float[16];

    public TextureSprite(Context context, RenderContext rc, int drawable, TextureCache cache) {
        super(context, rc, drawable, cache);
        initBuffers();
    }

    public TextureSprite(RenderContext rc, Bitmap image) {
        super(rc, image);
        initBuffers();
    }

    public TextureSprite(RenderContext rc, Bitmap image, Texture.TextureOptions options) {
        super(rc, image, options);
        initBuffers();
    }

    @Override
    public final void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    @Override
    public final int getWidth() {
        return imageWidth;
    }

    @Override
    public final int getHeight() {
        return imageHeight;
    }

    @Override
    public final void draw(RenderContext rc, NTNvProjectionCamera camera, Matrix2 modelMatrix) {
        // The top camera mesh belongs to the context, so this sprite's buffers are rebound on
        // every draw.
        final Mesh meshCamera = rc.getTopCamera();
        meshCamera.getVertexBuffer().bindPosition(new VertexBuffer.PositionAttribute(positions));
        meshCamera.getVertexBuffer().bindTexCoord(new VertexBuffer.TexCoordAttribute(uvs, 0));
        meshCamera.getVertexBuffer().bindColor(new VertexBuffer.ColorAttribute(auxData));

        draw(rc, camera, modelMatrix, meshCamera);
    }

    @Override
    public final void dispose() {
        super.dispose();
    }

    /**
     * Returns the point of the image, measured from its (0,0) corner, that an anchor refers to.
     * With a 64 by 32 image: 0 gives (0,0), 1 (32,0), 2 (64,0), 3 (0,16), 6 (0,32), 4 (32,16), 5
     * (64,16), 7 (32,32), and any other ordinal (64,32).
     */
    @Override
    public final PointF anchorOffset(Anchor anchor) {
        float dx = imageWidth;
        float dy = imageHeight;
        // Cases fall through to combine the horizontal and vertical offsets
        switch (anchor.ordinal()) {
            case 0:
                dx = 0;
                dy = 0;
                break;
            case 1:
                dx /= 2;
            case 2:
                dy = 0;
                break;
            case 3:
                dy /= 2;
            case 6:
                dx = 0;
                break;
            case 4:
                dx /= 2;
            case 5:
                dy /= 2;
                break;
            case 7:
                dx /= 2;
                break;
            default:
                break;
        }
        return new PointF(dx, dy);
    }

    @Override
    @Deprecated
    public final void release() {
        super.dispose();
    }

    public final void drawAt(final RenderContext rc, final NTNvProjectionCamera camera, float x, float y, float angle) {
        final PointF groundPosition = camera.clientToGround(new PointF(x, y));

        camera.setProjectionPerspective();

        // The context's matrix is reset and rebuilt here, so its earlier contents do not matter.
        Matrix2 matrix = rc.getIdentityMatrix();

        matrix.reset();
        matrix.translate(groundPosition.x, groundPosition.y);
        matrix.rotateZ(angle, -1.0f);
        // This last translate shifts the quad by half its size, so the image centre, not its
        // corner, lands on the point and serves as the rotation pivot.
        matrix.translate(-imageWidth / 2.0f, -imageHeight / 2.0f);

        draw(rc, camera, matrix);
    }

    public final void drawInLayer(final GlRenderContext rc, final NTNvProjectionCamera camera,
                                  float x, float y, float angle) {
        // Here x and y stay in screen units; no ground projection is done.
        camera.setProjectionOrtho2D();
        final Matrix2 matrix = rc.getIdentityMatrix();
        matrix.reset();
        matrix.translate(x, y);
        matrix.rotateZ(angle, -1.0f);
        matrix.translate(-imageWidth / 2.0f, -imageHeight / 2.0f);

        draw(rc, camera, matrix);
    }

    /**
     * Runs after the super constructor, so imageWidth, imageHeight and the UV scales are already
     * known.
     */
    public final void initBuffers() {
        positions = BufferUtils.toFloatBuffer(positionScratch);
        uvs = BufferUtils.toFloatBuffer(uvScratch);
        auxData = BufferUtils.toFloatBuffer(vertexScratch);
        fillBuffers();
    }

    /**
     * The quad spans (0,0) to (imageWidth, imageHeight) with z 0, and UVs run to uScale and vScale
     * so only the image part of the texture is sampled.
     */
    public final void fillBuffers() {
        final float x1 = 0, y1 = 0;
        final float x2 = imageWidth, y2 = imageHeight;

        // Vertex positions
        positions.put(0, x1).put(1, y1).put(2, 0f);
        positions.put(3, x1).put(4, y2).put(5, 0f);
        positions.put(6, x2).put(7, y2).put(8, 0f);
        positions.put(9, x2).put(10, y1).put(11, 0f);

        final float u = uScale, v = vScale;

        // Texture coordinates
        uvs.put(0, 0f).put(1, 0f);
        uvs.put(2, 0f).put(3, v);
        uvs.put(4, u).put(5, v);
        uvs.put(6, u).put(7, 0f);
    }
}
