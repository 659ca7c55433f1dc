package app.gesture;

import app.bridge.GlSurfaceBase;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Constructed by TouchGlSurfaceView and handed to its setRenderer call. Forwards the GL callbacks
 * to the map engine of the listener's owner, as SurfaceRendererAdapter does for MapGLSurfaceView;
 * does nothing once detach clears the listener.
 */
public final class RendererBinding implements GlSurfaceBase.RendererListener {

    public final TouchGlSurfaceView renderer;

    public RendererBinding(TouchGlSurfaceView renderer) {
        this.renderer = renderer;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        final MapSurface.MapSurfaceListener listener = renderer.touchListener;
        if (listener != null) {
            ((TouchHandler) listener).owner.mapEngine.onSurfaceCreated(null, config);
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        final MapSurface.MapSurfaceListener listener = renderer.touchListener;
        if (listener != null) {
            ((TouchHandler) listener).owner.mapEngine.onSurfaceChanged(null, width, height);
        }
    }

    /** The timer ticks run updates again once the frame is drawn. */
    @Override
    public void onDrawFrame(GL10 gl) {
        final MapSurface.MapSurfaceListener listener = renderer.touchListener;
        if (listener != null) {
            ((TouchHandler) listener).owner.mapEngine.onDrawFrame(null);
        }
        renderer.frameScheduled = true;
    }
}
