/*
 * A Handler bound to the main looper that drives a blinking on and off state. Each run of
 * blinkRunnable flips visible, reports the new value to the listener, and reposts itself to this
 * handler, so the blinking continues until its callbacks are removed.
 */
package app.render2;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class BlinkHandler extends Handler {

    public final Function1<Boolean, Unit> listener;
    public final Runnable blinkRunnable;
    /**
     * These delays are in milliseconds, as passed to postDelayed.
     */
    public long mShowing;
    public long mHiding;
    public boolean visible;

    public BlinkHandler(@NotNull Function1<? super Boolean, Unit> listener) {
        super(Looper.getMainLooper());
        this.listener = (Function1<Boolean, Unit>) listener;
        // Toggles the visibility and reschedules itself with the duration of the new state.
        this.blinkRunnable = new Runnable() {
            @Override
            public void run() {
                // The flip and the listener call happen together under the handler's lock, so a
                // reader holding that lock never sees a value the listener has not yet been told
                // about.
                synchronized (BlinkHandler.this) {
                    BlinkHandler.this.visible = !BlinkHandler.this.visible;
                    BlinkHandler.this.listener.invoke(BlinkHandler.this.visible);
                }

                // The wait chosen depends on the new state. With mShowing 500 and mHiding 300,
                // turning visible schedules the next flip after 300 ms, and turning hidden
                // schedules it after 500 ms.
                if (BlinkHandler.this.visible) {
                    BlinkHandler.this.postDelayed(this, BlinkHandler.this.mHiding);
                } else {
                    BlinkHandler.this.postDelayed(this, BlinkHandler.this.mShowing);
                }
            }
        };
    }
}
