/*
 * Hosts a MapView inside three stacked FrameLayouts, hands out its controller through getMap,
 * passes visibility on to it, and tears its engine down in destroy. destroy frees the engine's GL
 * and native resources while holding the engine's monitor. It then, outside that lock, drops
 * pending handler messages and cancels the scheduler timer. mapView is the shared piece of state,
 * and destroy, getMap and setVisibility each check it for null first.
 */
package app.gesture;

import android.app.Activity;
import android.opengl.GLES20;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Timer;

import app.map.NavMapRenderer;
import app.map.control2.MapController;
import app.map.control2.MapViewController;
import app.map.layer.indoor.MapLock;

import map.mesh.MeshArrayCache;
import map.mesh.SingletonHolder;

import render.gl.AbstractRenderTarget;
import render.gl.GlRenderContext;
import render.gl.MeshCache;
import render.gl.Gles3RenderTarget;

public final class MapContainer extends FrameLayout implements MapHolder {

    public final FrameLayout mapLayer;
    public final FrameLayout baseLayer;
    public final FrameLayout topLayer;
    /**
     * Null until assigned from outside; until then getMap returns null, destroy does nothing and
     * setVisibility changes only the container.
     */
    public MapView mapView;
    public boolean isPaused;
    public boolean isDestroyed;
    /** Set by the hosting fragment: true between its onResume and onPause. */
    public boolean resumed;
    /** Set by the hosting fragment: true between its onStart and onStop. */
    public boolean started;

    public MapContainer(final Activity activity) {
        super(activity, null);
        this.isPaused = false;
        this.isDestroyed = false;
        this.mapLayer = new FrameLayout(this.getContext());
        this.baseLayer = new FrameLayout(this.getContext());
        this.topLayer = new FrameLayout(this.getContext());
        // Stacked in this order: the map view goes into mapLayer, and topLayer, the map view's touch
        // overlay, lies over the rest.
        this.addView(this.mapLayer);
        this.addView(this.baseLayer);
        this.addView(this.topLayer);
    }

    /**
     * Holding the engine's monitor keeps its other synchronized users out while its GL objects,
     * layers, cameras and mesh caches are freed. The handlers and timer are stopped only after
     * that block ends.
     */
    public final void destroy() {
        final MapView holder = this.mapView;
        if (holder != null) {
            holder.sendClearEvent();
            final NavMapRenderer mapEngine = holder.mapEngine;
            synchronized (mapEngine) {
                mapEngine.glContext.destroy();
                mapEngine.rootLayerGroup.onDestroy();
                mapEngine.sparseLayerHolder.entries.clear();
                mapEngine.camera.dispose();
                // The indoor mesh loader is destroyed under its own lock as well, nested inside
                // the engine lock.
                final MapLock mapLock = mapEngine.indoorLoaderManager;
                synchronized (mapLock) {
                    mapLock.meshLoader.destroy();
                }
                final MeshArrayCache meshCache = mapEngine.meshParams;
                meshCache.getCameraTemplate().destroy();
                meshCache.getWorkingCamera().destroy();
                mapEngine.polygonReductor.destroy();
                final SingletonHolder singleton;
                // Lazily creates the shared SingletonHolder under the class lock, so destroy may
                // be the first caller to create it.
                synchronized (SingletonHolder.class) {
                    if (SingletonHolder.instance == null) {
                        final SingletonHolder created = new SingletonHolder();
                        new HashSet<>();
                        SingletonHolder.instance = created;
                    }
                    singleton = SingletonHolder.instance;
                }
                synchronized (singleton) {
                    // Waits until no other thread holds the shared instance.
                }
                final GlRenderContext context = mapEngine.glState;
                context.frameStack.clear();
                // frameState is null when no offscreen target exists, and then there is nothing to
                // delete.
                final AbstractRenderTarget.FrameBufferRenderTarget offscreen = context.frameState;
                if (offscreen != null) {
                    // glDelete* takes an id array and an offset, so each id is wrapped in a
                    // one-element array: the color texture is disposed, then the depth
                    // renderbuffer and the framebuffer are deleted.
                    final int[] frameBuffers = new int[1];
                    final int[] renderBuffers = new int[1];
                    final Gles3RenderTarget frameBuffer = offscreen.getFrameBuffer();
                    frameBuffer.getColorTexture().dispose();
                    renderBuffers[0] = frameBuffer.getDepthBuffer();
                    GLES20.glDeleteRenderbuffers(1, renderBuffers, 0);
                    frameBuffers[0] = frameBuffer.getFramebuffer();
                    GLES20.glDeleteFramebuffers(1, frameBuffers, 0);
                }
                final MeshCache meshPair = context.cache;
                // Each cached camera is passed to setMeshSource and then its slot is nulled, first
                // the main camera and then the top camera, so the cache holds neither afterwards.
                context.setMeshSource(meshPair.getCamera());
                meshPair.setCamera(null);
                context.setMeshSource(meshPair.getTopCamera());
                meshPair.setTopCamera(null);
                context.nativeContext.destroy();
            }
            final MapViewController mapController = holder.mapController;
            // The controller's event dispatcher is the map's GL context; its worker is the clock
            // whose ticks fire the timer events, stopped by dropping its pending tick.
            mapController.mapComponents.glContext.frameClock.handler.removeCallbacksAndMessages(null);
            // Passing null to removeCallbacksAndMessages removes every pending callback and
            // message, whatever its token.
            mapController.mainHandler.removeCallbacksAndMessages(null);
            final Timer timer = holder.scheduler;
            // The timer is cancelled and the field nulled, so a second destroy skips this step.
            if (timer != null) {
                timer.cancel();
                holder.scheduler = null;
            }
        }
    }

    @Override
    public MapController getMap() {
        if (this.mapView != null) {
            final MapView holder = this.mapView;
            // Each call wraps the view's controller in a new MapController. Returns null until
            // mapView is set.
            return new MapController(holder.mapController);
        }
        return null;
    }

    @Override
    public void setVisibility(int visibility) {
        // The map view receives the same visibility value as the container.
        super.setVisibility(visibility);
        if (this.mapView != null) {
            this.mapView.setVisibility(visibility);
        }
    }

}
