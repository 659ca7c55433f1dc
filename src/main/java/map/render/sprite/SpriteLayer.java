/*
 * Draws annotation sprites per map region as batches of textured triangles. Other code fills
 * regionItems under its lock and calls updateItems or removeItems. Each drawContent call copies
 * every region's list and drops points that fall outside an enlarged view. It then fills
 * per-sprite arrays in parallel with SpriteUpdateTask on a thread pool sized to the CPU count. A
 * CountDownLatch makes the frame wait for all slices before NTNvGLSpriteBatchBuilder turns the
 * arrays into vertices and texture coordinates. These become a mesh drawn with the region's sprite
 * texture.
 */
package map.render.sprite;

import android.content.Context;

import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion;
import com.sysazo.components.map3.render.ndk.gl.NTNvGLCamera;
import com.sysazo.components.map3.render.ndk.gl.NTNvGLSpriteBatchBuilder;

import java.nio.FloatBuffer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.map.Environment;
import app.map.GLCamera;
import app.map.NavMapRenderer;

import app.overlay3.BitmapTile;
import app.overlay3.TextureHandle;

import render.gl.BufferUtils;
import render.gl.GlMesh;
import render.gl.GlRenderContext;
import render.gl.GlVertexBuffer;
import render.gl.PrimitiveType;
import render.gl.VertexBuffer;

import map.mesh.TouchEvent;

import ui.BaseUiElement;

public final class SpriteLayer extends BaseUiElement {

    public final Context context;

    /**
     * A private camera, copied from the renderer's camera for each region so its client size can
     * be enlarged without touching the renderer's own.
     */
    public final NTNvGLCamera camera;

    /**
     * Guarded by synchronizing on itself; drawContent works on a copy.
     */
    public final HashMap<NTMapRegion, List<PointData>> regionItems;
    /**
     * Regions with no entry here are skipped when drawing.
     */
    public final HashMap<NTMapRegion, BitmapTile> textureByRegion = new HashMap<>();

    /**
     * One worker per available processor; each region's points are split into this many slices.
     */
    public final int threadCount;
    public final ExecutorService executor;

    public SpriteLayer(Context context, Environment environment) {
        super(environment);
        this.context = context;
        this.camera = new NTNvGLCamera();
        this.threadCount = Runtime.getRuntime().availableProcessors();
        this.executor = Executors.newFixedThreadPool(threadCount);
        this.regionItems = new HashMap<>();
    }

    @Override
    public void update(GlRenderContext context) {

    }

    @Override
    public void drawContent(GlRenderContext context, Environment environment) {
        if (textureByRegion == null) {
            return;
        }

        // Copying each list keeps the lock short and lets the view filter below remove points
        // without changing the shared lists.
        HashMap<NTMapRegion, List<PointData>> tmp = new HashMap<>();
        synchronized (regionItems) {
            for (Map.Entry<NTMapRegion, List<PointData>> entry : regionItems.entrySet()) {
                tmp.put(entry.getKey(), new LinkedList<>(entry.getValue()));
            }
        }

        final GLCamera currentCamera = ((NavMapRenderer) parent).camera;
        int maxIndex = 0, point = 0;
        for (Map.Entry<NTMapRegion, List<PointData>> entry : tmp.entrySet()) {

            final BitmapTile zoomInfo = textureByRegion.get(entry.getKey());
            if (zoomInfo == null) continue;

            camera.set(currentCamera);
            // Enlarges the client area by the tile's width and height before the view test below.
            camera.setClientSize((float) (camera.getClientWidth() + zoomInfo.width), (float) (camera.getClientHeight() + zoomInfo.height));

            for (final Iterator i = entry.getValue().iterator(); i.hasNext(); ) {
                final PointData pointData = (PointData) i.next();
                if (!camera.isLocationInView(pointData.location))
                    i.remove();
            }

            final List<PointData> pointDataList = entry.getValue();
            final int count = pointDataList.size();
            // Regions whose points all fall outside the view produce no mesh.
            if (count <= 0) continue;

            final int[] xs = new int[count];
            final int[] ys = new int[count];
            final int[] lons = new int[count];
            final int[] lats = new int[count];
            final float[] angles = new float[count];
            final float[] scales = new float[count];
            final float angleOffset = currentCamera.getDirection();
            // Fractional part of the tile zoom plus one, e.g. 12.3 gives 1.3 and a whole level
            // gives 1.
            final float scaleFactor = 1.0f + (currentCamera.getTileZoomLevel() - (int) currentCamera.getTileZoomLevel());

            // Split the items into one slice per worker thread
            final int div = count / threadCount + 1;
            // With 10 points and 4 threads, div is 3, giving ranges 0-3, 3-6, 6-9 and 9-10 once
            // ends are clamped to count. div times threadCount is always above count, so every
            // index is covered.
            final CountDownLatch latch = new CountDownLatch(threadCount);
            for (int i = 0; i < threadCount; i++) {
                if (!executor.isShutdown()) {
                    maxIndex = div * (i + 1);
                    executor.execute(new SpriteUpdateTask(this, div * i, maxIndex <= count ? maxIndex : count,
                            pointDataList, angleOffset, xs, ys, lons, lats, angles, scales, scaleFactor, zoomInfo, latch));
                }
            }
            try {
                latch.await();
            } catch (InterruptedException e) {
                // On interrupt, this region is skipped without drawing.
                continue;
            }

            final NTNvGLSpriteBatchBuilder spriteBatchBuilder = new NTNvGLSpriteBatchBuilder(count, true,
                    zoomInfo.scaleX, zoomInfo.scaleY, zoomInfo.width, zoomInfo.height);
            spriteBatchBuilder.setTexArray(xs, ys)
                    .setLocationArray(lons, lats)
                    .setAngleArray(angles)
                    .setScaleArray(scales);

            // Room for six vertices (two triangles) per sprite: three floats per position and two
            // per texture coordinate.
            final float[] vertices = new float[count * 6 * 3];
            final float[] texCoords = new float[count * 6 * 2];
            // The returned count, not count itself, sizes the vertex buffer below at six vertices
            // per sprite.
            point = spriteBatchBuilder.build(currentCamera, vertices, texCoords);
            spriteBatchBuilder.destroy();
            currentCamera.setProjectionPerspective();

            // Converts the filled arrays into FloatBuffers for the GL vertex attributes.
            final FloatBuffer vertexBuffer = BufferUtils.toFloatBuffer(vertices);
            final FloatBuffer texCoordBuffer = BufferUtils.toFloatBuffer(texCoords);

            final GlVertexBuffer buffer = context.createGlVertexBuffer(
                    point * 6,
                    new VertexBuffer.PositionAttribute(vertexBuffer),
                    new VertexBuffer.TexCoordAttribute(texCoordBuffer, 0)
            );

            final GlMesh mesh = context.createMaterial(PrimitiveType.TRIANGLES, buffer);

            // Without a sprite texture, nothing is drawn, but the mesh is still set as the source.
            final TextureHandle sprite = zoomInfo.sprite;
            if (sprite != null) {
                sprite.draw(context, currentCamera, null, mesh);
            }
            context.setMeshSource(mesh);
        }
    }

    @Override
    public void onDestroy() {
        // Queued tasks still run; later frames submit nothing, because each submission checks
        // isShutdown.
        executor.shutdown();
    }

    @Override
    public void onUnload() {

    }

    @Override
    public boolean handleGesture(TouchEvent e) {
        return false;
    }

    /**
     * Asks for a redraw after items were added to regionItems.
     */
    public void updateItems() {
        notifyChanged();
    }

    /**
     * Removes the given items from the lists of their regions, then calls notifyChanged.
     */
    public void removeItems(final LinkedList<PointData> removeItems) {
        // Points whose region has no list are ignored. List.remove matches by equals, which
        // PointData does not override, so only the same instance is removed.
        synchronized (regionItems) {
            for (PointData removeItem : removeItems) {
                final NTMapRegion region = removeItem.source.region;
                if (regionItems.containsKey(region)) {
                    regionItems.get(region).remove(removeItem);
                }
            }
        }
        notifyChanged();
    }
}
