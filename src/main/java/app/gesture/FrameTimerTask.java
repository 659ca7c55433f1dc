package app.gesture;

import app.bridge.GlSurfaceBase;

import java.util.TimerTask;

public final class FrameTimerTask extends TimerTask {
    public final TouchGlSurfaceView view;

    public FrameTimerTask(TouchGlSurfaceView surface) {
        super();
        view = surface;
    }

    // Runs the map update on the timer thread and wakes the render thread when a frame is needed.
    @Override
    public final void run() {
        TouchGlSurfaceView surface = view;
        // frameScheduled gates the work: it is cleared before the update and set again only when
        // no frame was requested, so after a requested frame the ticks do nothing until it is set
        // again, as onResume does.
        if (!surface.frameScheduled) {
            return;
        }
        surface.frameScheduled = false;
        MapSurface.MapSurfaceListener listener = surface.touchListener;
        if (listener != null) {
            System.currentTimeMillis();

            if (((TouchHandler) listener).update()) {
                GlSurfaceBase.RenderThread thread = view.renderThread;
                final GlSurfaceBase.RenderLock renderLock = GlSurfaceBase.RENDER_LOCK;
                synchronized (renderLock) {
                    thread.frameReady = true;
                    renderLock.notifyAll();
                }
                return;
            }
        }
        view.frameScheduled = true; // Let the next tick run an update again.
    }
}
