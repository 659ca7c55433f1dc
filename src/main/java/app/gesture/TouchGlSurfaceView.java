package app.gesture;

import android.content.Context;
import android.view.MotionEvent;

import app.bridge.EglConfigChooser;
import app.bridge.GlSurfaceBase;

import java.util.Timer;

/**
 * Drives frames from a Timer: each FrameTimerTask tick calls TouchHandler.update, and the render
 * thread is woken only when that returns true.
 */
public final class TouchGlSurfaceView extends GlSurfaceBase implements MapSurface {

    public MapSurfaceListener touchListener;
    public long frameDelayMs = 17L; // About 60 fps
    public boolean frameScheduled;
    public Timer timer;

    public TouchGlSurfaceView(Context context, TouchHandler listener) {
        super(context);

        touchListener = listener;
        frameScheduled = false;

        // Create an OpenGL ES 3.0 context.
        super.setEGLContextClientVersion(3);
        super.setEGLConfigChooser(new EglConfigChooser());

        super.setRenderer(new RendererBinding(this));
        setRenderMode(0);
    }

    // Implement the MapSurface interface.
    @Override
    public final void detach() {
        // After detaching, touches return false and timer ticks skip the update.
        this.touchListener = null;
    }

    @Override
    public final void onPause() {
        // Cancel the timer that triggers renders.
        if (timer != null) {
            // The timer is stopped first so no new update ticks wake the render thread while it
            // pauses.
            timer.cancel();
            timer = null;
        }

        // Instruct the RenderThread to enter the paused state, and make sure it is paused before
        // continuing.
        RenderThread thread = renderThread;
        final RenderLock renderLock = RENDER_LOCK;
        synchronized (renderLock) {
            thread.pauseRequested = true;
            renderLock.notifyAll();

            // Waits until the render thread has exited or reports its surface lost.
            while (!thread.exited && !thread.surfaceLost) {
                try {
                    RENDER_LOCK.wait();
                } catch (InterruptedException e) {
                    // Restore the interrupted state so that a caller further up
                    // the stack can respond if it wants to.
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    @Override
    public final void onResume() {
        // Notify the RenderThread that it shall resume execution.
        RenderThread thread = renderThread;
        final RenderLock renderLock = RENDER_LOCK;
        synchronized (renderLock) {
            thread.pauseRequested = false;
            // frameReady makes the render thread draw once right after resuming.
            thread.frameReady = true;
            thread.resumeDone = false;
            renderLock.notifyAll();

            // Only waits while the surface is lost, until the render thread reports resumeDone or
            // exits.
            while (!thread.exited && thread.surfaceLost && !thread.resumeDone) {
                try {
                    RENDER_LOCK.wait();
                } catch (InterruptedException e) {
                    // Restore the interrupted state so that a caller further up
                    // the stack can respond if it wants to.
                    Thread.currentThread().interrupt();
                }
            }
        }

        // Armed before the timer starts, so its first tick, which has no delay, runs an update.
        frameScheduled = true;

        // Restart the timer to get periodic redraws.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        timer = new Timer();
        timer.scheduleAtFixedRate(
                new FrameTimerTask(this), 0, frameDelayMs);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Ignore touch events once detached.
        if (touchListener == null) {
            return false;
        }
        return ((TouchHandler) touchListener).handleTouch(motionEvent);
    }

    @Override
    public void setFrameRate(int fps) {
        // Integer division: 60 fps gives 16 ms. fps must be 1..1000; 0 throws ArithmeticException
        // and larger values give a zero period, which scheduleAtFixedRate rejects.
        frameDelayMs = 1000 / fps;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        timer = new Timer();
        timer.scheduleAtFixedRate(
                new FrameTimerTask(this), 0, frameDelayMs);
    }
}
