/*
 * Draws each visible map tile as a textured quad. Tiles come from the renderer's view-updater list
 * when zoomOffset is 0, otherwise from tileScanner at the shifted zoom. A tile's texture is taken
 * from tileCache. If it is absent, the nearest cached ancestor's texture is cropped to the tile's
 * sub-square, and if no ancestor is cached a fallback texture is used, either a grid bitmap or the
 * bitmap resource requestedResId. The shared vertexBuffer and texCoordBuffer are rewritten per
 * tile and then bound by drawTile, and the share of direct cache hits is stored as the MAP_TILE
 * stat.
 */
package map.tile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.PointF;

import com.sysazo.components.map3.render.ndk.tile.NTNvTile;
import com.sysazo.components.map3.render.ndk.tile.NTNvTileScanner;

import java.nio.FloatBuffer;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.color.MapTile;
import app.map.Environment;
import app.map.GLCamera;
import app.map.NavMapRenderer;
import app.overlay2.RenderStats;
import app.overlay3.TextureSprite;
import app.overlay3.TextureUtils;
import map.mesh.TouchEvent;
import render.gl.BufferUtils;
import render.gl.GlRenderContext;
import render.gl.GlVertexBuffer;
import render.gl.Mesh;
import render.gl.PrimitiveType;
import render.gl.VertexBuffer;
import ui.BaseUiElement;

public final class TileImageLayer extends BaseUiElement {
    public final Context context;

    /**
     * Corner order matches the vertices: top-left (0,0), bottom-left (0,1), bottom-right (1,1),
     * top-right (1,0).
     */
    public static final float[] TEX_COORDS = {
        0, 0,
        0, 1,
        1, 1,
        1, 0
    };

    /**
     * Keyed by tile; drawContent only reads it, looking up each tile and then its ancestors.
     */
    public final ConcurrentHashMap<MapTile, TextureSprite> tileCache =
            new ConcurrentHashMap<>();
    public final NTNvTileScanner tileScanner = new NTNvTileScanner();

    public Mesh mesh;
    public TextureSprite tileTexture = null;

    /**
     * -1 means the grid bitmap; when requestedResId differs from shownResId, the next draw
     * disposes tileTexture and rebuilds it from the new id.
     */
    public int shownResId = -1;
    public int requestedResId = -1;
    /**
     * 12 floats are 4 vertices of x, y, z; only x and y are written, so z stays 0.
     */
    public final FloatBuffer vertexBuffer = BufferUtils.toFloatBuffer(new float[12]);
    public final FloatBuffer texCoordBuffer = BufferUtils.toFloatBuffer(TEX_COORDS);

    /**
     * Added to the camera's tile zoom; any nonzero value switches tile listing to tileScanner.
     */
    public float zoomOffset;

    public TileImageLayer(Context context, Environment environment_) {
        super(environment_);
        this.context = context;
        zoomOffset = 0;
    }

    @Override
    public final boolean handleGesture(TouchEvent event) {
        return false;
    }

    @Override
    public final void update(GlRenderContext renderContext) {

    }

    @Override
    public final void drawContent(GlRenderContext renderContext, Environment environment) {
        GLCamera camera = ((NavMapRenderer) parent).camera;

        // squared texture
        int mapTileSize = camera.getTileSize();

        // Built once; a triangle fan over the four corners covers the quad.
        if (mesh == null) {
            GlVertexBuffer vertexBuffer =
                    renderContext.createGlVertexBuffer(4,
                            new VertexBuffer.PositionAttribute(this.vertexBuffer),
                            new VertexBuffer.TexCoordAttribute(texCoordBuffer, 0));
            mesh = renderContext.createMaterial(PrimitiveType.TRIANGLE_FAN, vertexBuffer);
        }

        camera.setProjectionPerspective();

        List<MapTile> tiles;
        if (zoomOffset == 0) {
            tiles = ((NavMapRenderer) environment).viewUpdater.tiles;
        }
        else {
            // E.g. zoom 12.6 with offset 1 gives int(13.6) = 13.
            int zoom = (int) (camera.getTileZoomLevel() + zoomOffset);
            tileScanner.update(camera, zoom,
                    ((NavMapRenderer)environment).datumSettings);
            tiles = tileScanner.getTileList();
        }

        if (shownResId != requestedResId) {
            if (tileTexture != null) {
                tileTexture.dispose();
                tileTexture = null;
            }
            shownResId = requestedResId;
        }
        // Rebuilt after a resource change, or after onUnload or onDestroy cleared it.
        if (tileTexture == null) {
            Bitmap tileBitmap;
            if (shownResId == -1)  {
                tileBitmap = TextureUtils.createGridBitmap(mapTileSize);
            }
            else {
                Bitmap resourceBitmap = BitmapFactory.decodeResource(context.getResources(), shownResId);
                // A resource that fails to decode falls back to the grid bitmap.
                if (resourceBitmap == null) {
                    tileBitmap = TextureUtils.createGridBitmap(mapTileSize);
                }
                else {
                    // scale to the tile size when needed
                    tileBitmap = mapTileSize != resourceBitmap.getWidth() || mapTileSize != resourceBitmap.getHeight()
                            ? Bitmap.createScaledBitmap(resourceBitmap, mapTileSize, mapTileSize, false)
                            : resourceBitmap;
                    if (tileBitmap != resourceBitmap) {
                        resourceBitmap.recycle();
                    }
                }
            }
            tileTexture = new TextureSprite(renderContext, tileBitmap);
            // The bitmap is recycled right after the sprite is made, so tileBitmap must not be
            // used afterward.
            tileBitmap.recycle();
        }

        int cachedCount = 0;
        for (MapTile drawTile : tiles) {
            // Corner fractions (0,0), (0,1), (1,1), (1,0) of the tile, projected to ground
            // coordinates in the same order as TEX_COORDS.
            PointF topLeft =
                    camera.worldToGround(NTNvTile.getLocation(drawTile, 0, 0,
                            ((NavMapRenderer) environment).datumSettings));
            PointF bottomLeft =
                    camera.worldToGround(NTNvTile.getLocation(drawTile, 0, 1,
                            ((NavMapRenderer) environment).datumSettings));
            PointF bottomRight =
                    camera.worldToGround(NTNvTile.getLocation(drawTile, 1, 1,
                            ((NavMapRenderer) environment).datumSettings));
            PointF topRight =
                    camera.worldToGround(NTNvTile.getLocation(drawTile, 1, 0,
                            ((NavMapRenderer) environment).datumSettings));

            // Stride 3 per vertex: x goes at 0, 3, 6, 9 and y one index after each.
            vertexBuffer.put(0, topLeft.x);
            vertexBuffer.put(1, topLeft.y);
            vertexBuffer.put(3, bottomLeft.x);
            vertexBuffer.put(4, bottomLeft.y);
            vertexBuffer.put(6, bottomRight.x);
            vertexBuffer.put(7, bottomRight.y);
            vertexBuffer.put(9, topRight.x);
            vertexBuffer.put(10, topRight.y);

            TextureSprite cachedSprite = tileCache.get(drawTile);
            if (cachedSprite == null) {
                // Walks up parent() until a cached ancestor is found or parent() returns null.
                MapTile found = drawTile.parent();
                while (true) {
                    if (found == null) {
                        // couldn't find cached parent
                        // draw current tile with "background" texture
                        if (tileTexture != null) {
                            // Restores full-texture coordinates, since an earlier ancestor crop
                            // may have left a sub-rectangle in the shared buffer.
                            texCoordBuffer.rewind();
                            texCoordBuffer.put(TEX_COORDS);
                            texCoordBuffer.rewind();
                            drawTile(renderContext, camera, tileTexture);
                        }
                        break;
                    }

                    TextureSprite cachedSprite_ = tileCache.get(found);
                    if (cachedSprite_ == null) {
                        // cached parent not found
                        // step up search hierarchy
                        found = found.parent();
                    }
                    else {
                        // found cached parent
                        // draw its closest grandchild
                        double relativeZoom = drawTile.zoom - found.zoom;
                        // E.g. a tile at zoom 15 with its cached ancestor at 13 gives 4 segments
                        // per side, each 1/4 of the sprite's uScale and vScale; tile x 4097 gives
                        // 4097 % 4 = 1, so u spans uScale·0.25 to uScale·0.5.
                        int segmentsCount = (int)Math.pow(2, relativeZoom);
                        float u = cachedSprite_.uScale / segmentsCount;
                        float v = cachedSprite_.vScale / segmentsCount;
                        Point posOnTexture =
                                new Point(drawTile.x % segmentsCount,
                                        drawTile.y % segmentsCount);
                        // Same corner order as TEX_COORDS, covering the segment at posOnTexture.
                        texCoordBuffer.put(0, u * (posOnTexture.x));
                        texCoordBuffer.put(1, v * (posOnTexture.y));
                        texCoordBuffer.put(2, u * (posOnTexture.x));
                        texCoordBuffer.put(3, v * (posOnTexture.y) + v);
                        texCoordBuffer.put(4, u * (posOnTexture.x) + u);
                        texCoordBuffer.put(5, v * (posOnTexture.y) + v);
                        texCoordBuffer.put(6, u * (posOnTexture.x) + u);
                        texCoordBuffer.put(7, v * (posOnTexture.y));
                        drawTile(renderContext, camera, cachedSprite_);
                        break;
                    }
                }
            }
            else {
                // reset tile orientation to default
                texCoordBuffer.rewind();
                texCoordBuffer.put(TEX_COORDS);
                texCoordBuffer.rewind();

                drawTile(renderContext, camera, cachedSprite);
                // Only direct cache hits count; ancestor crops and fallbacks do not.
                cachedCount++;
            }
        }

        // E.g. 6 hits out of 8 tiles give 0.75; an empty list gives 0/0, which is NaN in float
        // division.
        float tileProgress = (float) cachedCount / tiles.size();
        ((NavMapRenderer) environment).renderModeHolder.statValues.put(RenderStats.StatKind.MAP_TILE, tileProgress);
    }

    /**
     * Binds the current contents of vertexBuffer and texCoordBuffer to the mesh and draws with the
     * given sprite, so callers must fill both buffers first and mesh must already exist.
     */
    public final void drawTile(GlRenderContext renderContext, GLCamera camera,
                               TextureSprite tileTexture) {
        VertexBuffer.PositionAttribute positionAttribute =
                new VertexBuffer.PositionAttribute(vertexBuffer);
        mesh.getVertexBuffer().bindPosition(positionAttribute);

        VertexBuffer.TexCoordAttribute texCoordAttribute =
                new VertexBuffer.TexCoordAttribute(texCoordBuffer, 0);
        mesh.getVertexBuffer().bindTexCoord(texCoordAttribute);

        tileTexture.draw(renderContext, camera, null, mesh);
    }

    @Override
    public final void onDestroy() {
        if (tileTexture != null) {
            tileTexture.dispose();
        }
        tileTexture = null;

        if (mesh != null) {
            mesh.disposeWithBuffers();
        }
        mesh = null;

        // Only onDestroy releases the scanner; onUnload keeps it for reuse.
        tileScanner.destroy();
    }

    @Override
    public final void onUnload() {
        if (tileTexture != null) {
            tileTexture.dispose();
        }
        tileTexture = null;

        if (mesh != null) {
            mesh.disposeWithBuffers();
        }
        mesh = null;
    }
}
