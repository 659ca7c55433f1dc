/*
 * Forwards GLSurfaceView's renderer callbacks to the map engine of the surface listener's owner.
 * Each callback is skipped once the listener is detached, and the listener must be a TouchHandler.
 */
package app.gesture;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class SurfaceRendererAdapter implements GLSurfaceView.Renderer {

    public final MapGLSurfaceView view;

    public SurfaceRendererAdapter(final MapGLSurfaceView v) {
        super();
        this.view = v;
    }

    @Override
    public final void onDrawFrame(GL10 gl) {
        final MapGLSurfaceView v = this.view;
        // Cleared while drawing and set again at the end, so a FrameRenderTask tick that runs
        // meanwhile requests no frame; once it is set, the next tick may request another.
        v.readyToRender = false;
        final MapSurface.MapSurfaceListener listener = v.listener;
        if (listener != null) {
            ((TouchHandler)listener).owner.mapEngine.onDrawFrame(null);
        }
        v.readyToRender = true;
    }

    @Override
    public final void onSurfaceChanged(GL10 gl, int width, int height) {
        final MapSurface.MapSurfaceListener listener = this.view.listener;
        if (listener != null) {
            ((TouchHandler)listener).owner.mapEngine.onSurfaceChanged(null, width, height);
        }
    }

    @Override
    public final void onSurfaceCreated(final GL10 gl, final EGLConfig config) {
        final MapSurface.MapSurfaceListener listener = this.view.listener;
        if (listener != null) {
            ((TouchHandler)listener).owner.mapEngine.onSurfaceCreated(null, config);
        }
    }

}
