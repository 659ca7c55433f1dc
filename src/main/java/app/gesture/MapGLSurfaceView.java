/*
 * A GLSurfaceView that draws on demand. While it is resumed, a Timer runs FrameRenderTask every
 * frameIntervalMs, and that task calls requestRender when the listener reports an update. Touches
 * go straight to the listener. readyToRender is shared with FrameRenderTask and
 * SurfaceRendererAdapter and lets only one frame be pending at a time.
 */
package app.gesture;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

import java.util.Timer;

import app.bridge.EglConfigChooser;

public final class MapGLSurfaceView extends GLSurfaceView implements MapSurface {

    /**
     * 17 ms between ticks, about 59 per second; setFrameRate replaces it.
     */
    public long frameIntervalMs = 0x11L;
    public boolean readyToRender;
    public MapSurfaceListener listener;
    public Timer renderTimer;

    public MapGLSurfaceView(final Context context, final TouchHandler listener) {
        super(context);
        this.listener = listener;
        // False until onResume, so a timer started earlier by setFrameRate skips its ticks.
        this.readyToRender = false;
        this.setEGLContextClientVersion(3);
        this.setEGLConfigChooser(new EglConfigChooser());
        this.setRenderer(new SurfaceRendererAdapter(this));
        // Mode 0 is RENDERMODE_WHEN_DIRTY, so a frame is drawn only after requestRender.
        this.setRenderMode(0);
    }

    @Override
    public final void detach() {
        this.listener = null;
    }

    @Override
    public final void onPause() {
        if (this.renderTimer != null) {
            this.renderTimer.cancel();
            this.renderTimer = null;
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.readyToRender = true;
        if (this.renderTimer != null) {
            this.renderTimer.cancel();
            this.renderTimer = null;
        }
        this.renderTimer = new Timer();
        this.renderTimer.scheduleAtFixedRate(new FrameRenderTask(this), 0L, this.frameIntervalMs);
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent event) {
        final MapSurfaceListener listener = this.listener;
        if (listener == null) {
            return false;
        }
        return ((TouchHandler)listener).handleTouch(event);
    }

    @Override
    public void setFrameRate(final int rate) {
        // Integer division: a rate of 60 gives 16 ms, and 0 throws ArithmeticException. A new
        // Timer with this period replaces any running one.
        this.frameIntervalMs = 1000 / rate;
        if (this.renderTimer != null) {
            this.renderTimer.cancel();
            this.renderTimer = null;
        }
        this.renderTimer = new Timer();
        this.renderTimer.scheduleAtFixedRate(new FrameRenderTask(this), 0L, this.frameIntervalMs);
    }

}
