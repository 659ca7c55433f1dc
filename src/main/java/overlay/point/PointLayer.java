/*
 * Draws animated point markers on the map through a shared fireworks material. Callers add
 * PointItems to the synchronized items list; on each drawContent, textures queued by onUnload are
 * first disposed, then updateVisibleItems filters items by visibility, zoom range and camera
 * bounds and draws each over a fixed 64x64 point grid, seeded by a random noise texture cached per
 * item label. The cache, pending-disposal queue and visible list are shared state guarded by the
 * layer's own lock, which every synchronized method and onUnload take. Textures are only disposed
 * inside drawContent, where a render context is available.
 */
package overlay.point;

import android.graphics.Bitmap;
import android.graphics.PointF;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTGeoRect;
import com.sysazo.components.map3.type.NTZoomRange;

import java.nio.FloatBuffer;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import app.map.Environment;
import app.map.GLCamera;
import app.map.NavMapRenderer;

import app.map.math.Matrix2;

import app.symbol.ListFactory;

import geo.GeoUtils;

import map.mesh.TouchEvent;

import render.gl.BlendFactor;
import render.gl.BufferUtils;
import render.gl.FilterMode;
import render.gl.FireworksMaterial;
import render.gl.GlMesh;
import render.gl.GlRenderContext;
import render.gl.GlVertexBuffer;
import render.gl.PrimitiveType;
import render.gl.Texture;
import render.gl.VertexBuffer;
import render.gl.WrapMode;

import ui.BaseUiElement;

public final class PointLayer extends BaseUiElement {
    public final List<PointItem> items = ListFactory.newSynchronizedList();
    /**
     * Rebuilt from scratch on every updateVisibleItems call; holds only the items drawn in the
     * last frame.
     */
    public final LinkedList visibleItems = new LinkedList();

    /**
     * Maps an item label to its noise texture, so each label gets one texture.
     */
    public final HashMap textureCache = new HashMap();

    /**
     * Textures removed from the cache by onUnload, waiting to be disposed in the next drawContent.
     */
    public final LinkedList pendingObjects = new LinkedList();

    public static final FloatBuffer positionBuffer;
    public static final FloatBuffer texCoordBuffer;

    static {
        // 64 x 64 = 4096 vertices: three position floats and two texture coordinates each.
        float[] positionArray = new float[64 * 64 * 3];
        float[] texCoordArray = new float[64 * 64 * 2];
        for (int z = 0; z < 64; z++) {
            for (int x = 0; x < 64; x++) {
                int vtx = z * 64 + x;
                // Only the first position component is set, to the vertex index 0 to 4095; the
                // other two stay 0.
                positionArray[3 * vtx + 0] = vtx;

                // Dividing by 63 makes both ends land exactly on 0 and 1: x = 0 gives u = 0, x =
                // 63 gives u = 1.
                float u = (float) (1.0 * x / 63);
                float v = (float) (1.0 * z / 63);
                texCoordArray[2 * vtx + 0] = u;
                texCoordArray[2 * vtx + 1] = v;
            }
        }
        positionBuffer = BufferUtils.toFloatBuffer(positionArray);
        texCoordBuffer = BufferUtils.toFloatBuffer(texCoordArray);
    }

    public PointLayer(Environment env) {
        super(env);
    }

    @Override
    public final void update(GlRenderContext rc) {
    }

    @Override
    public final synchronized void drawContent(GlRenderContext rc, Environment env) {
        // Dispose objects.
        for (Texture texture : (LinkedList<Texture>) pendingObjects) {
            // Null entries are skipped rather than passed to disposeTexture.
            if (texture != null) {
                rc.disposeTexture(texture);
            }
        }
        // Cleared after disposal so each queued texture is disposed only once.
        pendingObjects.clear();

        // With no items, the stale visible list is dropped and nothing is drawn.
        if (items.isEmpty()) {
            visibleItems.clear();
            return;
        }

        boolean invalidated = updateVisibleItems(rc, env);
        GLCamera camera = ((NavMapRenderer) env).camera;
        camera.setProjectionPerspective();

        // notifyChanged is called only when at least one item was drawn this frame.
        if (invalidated) {
            notifyChanged();
        }
    }

    @Override
    public final boolean handleGesture(TouchEvent event) {
        return false;
    }

    // Builds a 64x64 noise texture of 16 colour stripes, cached per label.
    public final synchronized Texture getNoiseTexture(GlRenderContext rc, String label) {
        // A cached texture is returned as is, so its random pattern stays fixed for the label.
        if (textureCache.get(label) != null) {
            return (Texture) textureCache.get(label);
        }
        int resolution = 64;
        int[] pixels = new int[resolution * resolution];
        int stripeCount = 16;
        // 4096 pixels in 16 stripes gives 256 pixels per stripe, four 64-pixel rows each.
        int stripeLength = pixels.length / stripeCount;
        for (int i = 0; i < stripeCount; i++) {
            // Red and green are chosen once per stripe; blue below varies per pixel.
            int r = (int) Math.floor((Math.random()) * 256) << 16;
            int g = (int) Math.floor((Math.random()) * 256) << 8;
            for (int j = 0; j < stripeLength; j++) {
                int b = (int) Math.floor((Math.random()) * 256);
                // Each component sits in its own byte, so adding them to the opaque alpha
                // 0xff000000 packs one ARGB pixel.
                pixels[i * stripeLength + j] = 0xff000000 + r + g + b;
            }
        }
        Bitmap noiseBitmap = Bitmap.createBitmap(pixels, resolution, resolution, Bitmap.Config.ARGB_8888);
        Texture.TextureOptions option = new Texture.TextureOptions(WrapMode.CLAMP_TO_EDGE, WrapMode.CLAMP_TO_EDGE,
                FilterMode.LINEAR, FilterMode.LINEAR);
        textureCache.put(label, rc.createTexture(noiseBitmap, option));
        noiseBitmap.recycle();
        return (Texture) textureCache.get(label);
    }

    /**
     * Returns true only if at least one item passed the filters and was drawn; an empty result
     * draws nothing and returns false.
     */
    public final synchronized boolean updateVisibleItems(GlRenderContext rc, Environment env) {
        GLCamera camera = ((NavMapRenderer) env).camera;
        camera.setProjectionPerspective();

        float zoom = camera.getTileZoomLevel();
        visibleItems.clear();
        NTGeoRect bounds = camera.getBoundingRect();
        for (PointItem item : items) {
            boolean visible;
            synchronized (item) {
                visible = item.visible;
            }
            if (!visible) {
                continue;
            }
            NTZoomRange zoomRange = item.zoomRange;
            // An item without a zoom range is shown at every zoom level.
            if (zoomRange != null && !zoomRange.contains(zoom)) {
                continue;
            }
            if (!bounds.contains(item.location)) {
                continue;
            }
            visibleItems.add(item);
        }
        if (visibleItems.isEmpty()) {
            return false;
        }

        // One material, vertex buffer and mesh are built per call and reused for every visible
        // item.
        FireworksMaterial material = rc.createFireworksMaterial();
        // The stride of 12 bytes matches three 4-byte floats per position.
        GlVertexBuffer vbo = rc.createGlVertexBuffer(64 * 64,
                new VertexBuffer.PositionAttribute(positionBuffer, 3, 12),
                new VertexBuffer.TexCoordAttribute(texCoordBuffer, 0));
        GlMesh mesh = rc.createMaterial(PrimitiveType.POINTS, vbo);
        for (Object each : visibleItems) {
            PointItem item = (PointItem) each;
            NTGeoLocation location = item.location;
            // Inverts meters per pixel: 0.5 meters per pixel gives 2.
            float meterPerPx = 1.0f / GeoUtils.metersPerPixel(camera.getTileZoomLevel(), camera.getTileSize(), location);
            float resize;
            synchronized (item) {
                resize = item.scale;
            }
            PointF groundPoint = camera.worldToGround(item.location);
            Matrix2 model = rc.getIdentityMatrix();
            model.reset();
            model.translate(groundPoint.x, groundPoint.y);
            // Uniform scale on all three axes, so a scale of 2 at value 2 gives a factor of 4.
            model.scale(resize * meterPerPx, resize * meterPerPx, resize * meterPerPx);
            material.setTextures(model, camera.getModelViewMatrix(), camera.getProjectionMatrix());
            material.setSeedTexture(getNoiseTexture(rc, item.label));
            // Elapsed seconds since the item was created: 1500 ms ago gives 1.5.
            material.setTime((System.currentTimeMillis() - item.createdTime) / 1000.0f);
            material.setZoomLevel(camera.getTileZoomLevel());
            material.setDevicePixelRatio(rc.getDisplayDensity());
            material.setMesh(mesh);
            // Source-alpha blending is set only for this draw, then reset below to factors ONE and
            // ONE_MINUS_SRC_ALPHA.
            rc.setViewport(BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA);
            material.draw();
            rc.setViewport(BlendFactor.ONE, BlendFactor.ONE_MINUS_SRC_ALPHA);
        }
        // The last material and mesh stay set on the context after the loop.
        rc.setMaterial(material);
        rc.setMeshSource(mesh);
        return true;
    }

    @Override
    public final void onDestroy() {
        textureCache.clear();
    }

    @Override
    public final void onUnload() {
        synchronized (this) {
            // Moved under the same lock the draw methods hold, so drawContent disposes them later
            // with its render context.
            pendingObjects.addAll(textureCache.values());
            textureCache.clear();
        }
    }

}
