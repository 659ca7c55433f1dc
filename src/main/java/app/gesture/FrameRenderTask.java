/*
 * Timer tick that asks the surface's listener to update and, when it reports a change, requests
 * one GL frame. readyToRender stays false until SurfaceRendererAdapter.onDrawFrame sets it again,
 * so ticks that arrive while a frame is pending do nothing.
 */
package app.gesture;

import java.util.TimerTask;

public final class FrameRenderTask extends TimerTask {

    public final MapGLSurfaceView view;

    public FrameRenderTask(final MapGLSurfaceView v) {
        super();
        this.view = v;
    }

    @Override
    public final void run() {
        final MapGLSurfaceView v = this.view;
        if (!v.readyToRender) {
            return;
        }
        v.readyToRender = false;
        final MapSurface.MapSurfaceListener listener = v.listener;
        if (listener != null) {
            System.currentTimeMillis();
            if (((TouchHandler)listener).update()) {
                v.requestRender();
                return;
            }
        }
        v.readyToRender = true;
    }

}
