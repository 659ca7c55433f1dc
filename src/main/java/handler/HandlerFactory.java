/*
 * Creates a Handler for the calling thread's Looper, or for the main Looper when the thread has
 * none.
 */
package handler;

import android.os.Handler;
import android.os.Looper;

public final class HandlerFactory {
    public static Handler newHandler() {
        try {
            return new Handler();
        } catch (RuntimeException e) {
            return new Handler(Looper.getMainLooper());
        }
    }
}
