/*
 * Draws one layer of map tiles as textured quads on the ground plane each frame. drawContent asks
 * the tile scanner which tiles cover the camera view at the layer's zoom and projects each tile's
 * four corners into a shared vertex buffer. It then draws the tile's loaded sprite, or, if none is
 * loaded, the closest loaded ancestor, sampling only the part of that texture that covers the
 * tile. After each draw, the geo rectangle of the tile actually drawn is passed to the
 * GeoRectIndex. The mesh is built on the first draw and released on unload or destroy.
 */
package app.map.tile;

import android.graphics.Point;
import android.graphics.PointF;

import com.sysazo.components.common.location.NTGeoRect;
import com.sysazo.components.map3.render.ndk.tile.NTNvTile;
import com.sysazo.components.map3.render.ndk.tile.NTNvTileScanner;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.color.MapTile;

import app.map.Environment;
import app.map.GLCamera;
import app.map.NavMapRenderer;

import app.map.math.Matrix2;

import app.overlay3.TextureSprite;

import geo.GeoRectIndex;

import map.mesh.TouchEvent;

import ui.BaseUiElement;

import render.gl.BlendFactor;
import render.gl.BufferUtils;
import render.gl.GlRenderContext;
import render.gl.Mesh;
import render.gl.PrimitiveType;
import render.gl.VertexBuffer;

public final class TileRenderLayer extends BaseUiElement {
    /**
     * Four (u, v) corner pairs in the same corner order that drawContent uses for the vertices:
     * (0,0), (0,1), (1,1), (1,0).
     */
    public static final float[] TEXCOORDS = {0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 0.0f};
    /**
     * Four values copied into the sprite's addRed, addGreen, addBlue and addAlpha on every draw;
     * all are zero by default.
     */
    public float[] color;
    /**
     * Sort key used by TileLayerGroup; layers with lower values are drawn first.
     */
    public int drawOrder;
    /**
     * When true, a tile with no loaded sprite is skipped instead of being covered by an ancestor's
     * texture.
     */
    public boolean disableParentFallback;
    public final GeoRectIndex listener;
    public Mesh mesh;
    public float opacity;
    public final FloatBuffer texCoordBuffer;
    /**
     * Maps a MapTile to its TextureSprite; a tile that is missing here is treated as not loaded.
     */
    public final ConcurrentHashMap tileDataMap;
    /**
     * Maps a MapTile to its NTGeoRect; only tiles found here are reported to listener after
     * drawing.
     */
    public final ConcurrentHashMap tileLayerMap;
    public final NTNvTileScanner tileScanner;
    /**
     * Twelve floats, written as four vertices of three values each; only x and y are set, so each
     * third value stays 0.
     */
    public final FloatBuffer vertexBuffer;
    public Matrix2 identityMatrix;
    /**
     * Added to the camera's tile zoom before truncation; for example, 14.7 + 0.5 = 15.2 gives
     * level 15.
     */
    public float zoomOffset;

    public TileRenderLayer(Environment environment, GeoRectIndex geoRectIndex) {
        super(environment);
        this.tileDataMap = new ConcurrentHashMap();
        this.tileLayerMap = new ConcurrentHashMap();
        float[] initialColor = {0, 0, 0, 0};
        this.color = initialColor;
        this.vertexBuffer = BufferUtils.toFloatBuffer(new float[12]);
        this.texCoordBuffer = BufferUtils.toFloatBuffer(TEXCOORDS);
        this.listener = geoRectIndex;
        this.drawOrder = 0;
        this.opacity = 1.0f;
        this.zoomOffset = 0.0f;
        this.disableParentFallback = false;
        this.tileScanner = new NTNvTileScanner();
    }

    @Override
    public final boolean handleGesture(TouchEvent touchEvent) {
        return false;
    }

    @Override
    public final void update(GlRenderContext glRenderContext) {
    }

    @Override
    public final void drawContent(GlRenderContext glRenderContext, Environment environment) {
        int i;
        // Requires the parent to be a NavMapRenderer, and the environment is cast the same way
        // below.
        GLCamera gLCamera = ((NavMapRenderer) this.parent).camera;
        // The mesh is built on the first draw and again after onUnload or onDestroy set it to
        // null.
        if (this.mesh == null) {
            this.mesh = glRenderContext.createMaterial(PrimitiveType.TRIANGLE_FAN, glRenderContext.createGlVertexBuffer(4, new VertexBuffer.PositionAttribute(this.vertexBuffer), new VertexBuffer.TexCoordAttribute(this.texCoordBuffer, 0)));
        }
        int tileZoomLevel = (int) (gLCamera.getTileZoomLevel() + this.zoomOffset);
        NTNvTileScanner scanner = this.tileScanner;
        scanner.update(gLCamera, tileZoomLevel, ((NavMapRenderer) environment).datumSettings);
        List<MapTile> tileList = scanner.getTileList();
        // Tiles are drawn with source-alpha blending; a different blend pair is set once the loop
        // ends.
        glRenderContext.setViewport(BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA);
        for (MapTile mapTile : tileList) {
            PointF worldToGround = gLCamera.worldToGround(NTNvTile.getLocation(mapTile, 0.0f, 0.0f, ((NavMapRenderer) environment).datumSettings));
            PointF worldToGround2 = gLCamera.worldToGround(NTNvTile.getLocation(mapTile, 0.0f, 1.0f, ((NavMapRenderer) environment).datumSettings));
            PointF worldToGround3 = gLCamera.worldToGround(NTNvTile.getLocation(mapTile, 1.0f, 1.0f, ((NavMapRenderer) environment).datumSettings));
            PointF worldToGround4 = gLCamera.worldToGround(NTNvTile.getLocation(mapTile, 1.0f, 0.0f, ((NavMapRenderer) environment).datumSettings));
            // The vertex buffer is shared by all tiles and overwritten for each one, so each tile
            // must be drawn before the next tile's corners are written.
            this.vertexBuffer.put(0, worldToGround.x);
            this.vertexBuffer.put(1, worldToGround.y);
            this.vertexBuffer.put(3, worldToGround2.x);
            this.vertexBuffer.put(4, worldToGround2.y);
            this.vertexBuffer.put(6, worldToGround3.x);
            this.vertexBuffer.put(7, worldToGround3.y);
            this.vertexBuffer.put(9, worldToGround4.x);
            this.vertexBuffer.put(10, worldToGround4.y);
            ConcurrentHashMap tileData = this.tileDataMap;
            TextureSprite sprite = (TextureSprite) tileData.get(mapTile);
            ConcurrentHashMap tileRects = this.tileLayerMap;
            GeoRectIndex geoRectIndex = this.listener;
            if (sprite == null) {
                // If neither the tile nor any of its ancestors has a sprite, nothing is drawn for
                // this tile.
                if (!this.disableParentFallback) {
                    // Draw the nearest loaded ancestor, cropped to this tile's part of it.
                    MapTile parent = mapTile.getParent();
                    while (true) {
                        if (parent == null) {
                            break;
                        }
                        sprite = (TextureSprite) tileData.get(parent);
                        if (sprite == null) {
                            parent = parent.getParent();
                        } else {
                            // A child zoom levels below its ancestor splits the ancestor into i×i
                            // cells. Example: tile zoom 15, ancestor zoom 13, so i = 4; tile (13,
                            // 6) gives cell (1, 2), and with uScale = vScale = 1, u runs from 0.25
                            // to 0.5 and v from 0.5 to 0.75.
                            i = (int) Math.pow(2.0d, (double) (mapTile.zoom - parent.zoom));
                            float uScale = sprite.uScale;
                            float splits = (float) i;
                            float cellWidth = uScale / splits;
                            float cellHeight = sprite.vScale / splits;
                            // The modulo picks the tile's cell within the ancestor and assumes
                            // that tile x and y are non-negative.
                            Point point = new Point(mapTile.x % i, mapTile.y % i);
                            // Absolute puts leave the buffer position unchanged, so no rewind is
                            // needed on this path.
                            this.texCoordBuffer.put(0, ((float) point.x) * cellWidth);
                            this.texCoordBuffer.put(1, ((float) point.y) * cellHeight);
                            this.texCoordBuffer.put(2, ((float) point.x) * cellWidth);
                            this.texCoordBuffer.put(3, (((float) point.y) * cellHeight) + cellHeight);
                            this.texCoordBuffer.put(4, (((float) point.x) * cellWidth) + cellWidth);
                            this.texCoordBuffer.put(5, (((float) point.y) * cellHeight) + cellHeight);
                            this.texCoordBuffer.put(6, (((float) point.x) * cellWidth) + cellWidth);
                            this.texCoordBuffer.put(7, ((float) point.y) * cellHeight);
                            drawTile(glRenderContext, gLCamera, sprite);
                            // The ancestor's rectangle is reported because the ancestor is the
                            // tile that was actually drawn.
                            if (tileRects.containsKey(parent)) {
                                geoRectIndex.addRect((NTGeoRect) tileRects.get(parent), parent);
                            }
                            break;
                        }
                    }
                }
            } else {
                ((Buffer) this.texCoordBuffer).rewind();
                // Full-tile coordinates are restored because an earlier fallback draw may have
                // left cropped values. This relative put moves the position to 8, so the buffer is
                // rewound again afterwards.
                this.texCoordBuffer.put(TEXCOORDS);
                ((Buffer) this.texCoordBuffer).rewind();
                drawTile(glRenderContext, gLCamera, sprite);
                if (tileRects.containsKey(mapTile)) {
                    geoRectIndex.addRect((NTGeoRect) tileRects.get(mapTile), mapTile);
                }
            }
        }
        // This blend pair stays in effect for whatever is drawn after this layer.
        glRenderContext.setViewport(BlendFactor.ONE, BlendFactor.ONE_MINUS_SRC_ALPHA);
    }

    /**
     * Binds fresh attribute wrappers for the current buffers, then writes this layer's opacity,
     * color offsets and matrix into the sprite before drawing it. Each draw overwrites those
     * sprite fields.
     */
    public final void drawTile(GlRenderContext glRenderContext, GLCamera gLCamera, TextureSprite textureSprite) {
        this.mesh.getVertexBuffer().bindPosition(new VertexBuffer.PositionAttribute(this.vertexBuffer));
        this.mesh.getVertexBuffer().bindTexCoord(new VertexBuffer.TexCoordAttribute(this.texCoordBuffer, 0));
        textureSprite.alpha = this.opacity;
        float[] color = this.color;
        textureSprite.addRed = color[0];
        textureSprite.addGreen = color[1];
        textureSprite.addBlue = color[2];
        textureSprite.addAlpha = color[3];
        textureSprite.identityMatrix = this.identityMatrix;
        textureSprite.draw(glRenderContext, gLCamera, null, this.mesh);
    }

    /**
     * Releases the mesh and also destroys the scanner, unlike onUnload.
     */
    @Override
    public final void onDestroy() {
        Mesh currentMesh = this.mesh;
        if (currentMesh != null) {
            currentMesh.disposeWithBuffers();
        }
        this.mesh = null;
        this.tileScanner.destroy();
    }

    /**
     * Frees only the GL mesh; the scanner stays alive, and the next drawContent builds a new mesh.
     */
    @Override
    public final void onUnload() {
        Mesh currentMesh = this.mesh;
        if (currentMesh != null) {
            currentMesh.disposeWithBuffers();
        }
        this.mesh = null;
    }
}
