/*
 * Delivers a finished task's outcome to its listener on the Android main thread. PlaybackThread
 * wraps each non-null result in a CompletionRunnable and hands it to this executor. The runnable
 * calls onComplete or onError and then takes the task out of its queue's pending set.
 */
package tts.playback;

import android.os.Handler;
import android.os.Looper;

// リスナーのコールバックを通知
public final class CallbackDispatcher {

    /**
     * Bound to a main-looper Handler, so listener callbacks run on the UI thread whichever worker
     * produced the result.
     */
    public final HandlerExecutor executor;

    public CallbackDispatcher() {
        Handler handler = new Handler(Looper.getMainLooper());
        this.executor = new HandlerExecutor(handler);
    }

    // リスナーに再生結果を通知
    public static final class CompletionRunnable implements Runnable {
        public final PlaybackTask task;
        public final PlaybackResult result;

        public CompletionRunnable(PlaybackTask task, PlaybackResult result) {
            this.task = task;
            this.result = result;
        }

        @Override
        public final void run() {
            PlaybackTask task = this.task;
            try {
                PlaybackResult result = this.result;
                if (result.success) {
                    PlaybackCallback listener = task.listener;
                    if (listener != null) {
                        listener.onComplete(task.session);
                    }
                } else {
                    int code = result.code;
                    PlaybackCallback listener = task.listener;
                    if (listener != null) {
                        listener.onError(task.session, code);
                    }
                }
            } finally {
                // Detaching in finally removes the task from the pending set even if the listener
                // throws.
                task.detach();
            }
        }
    }
}
