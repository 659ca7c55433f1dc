/*
 * Adapts an Android Handler to Executor: each runnable is posted to the handler's looper and runs
 * later on that thread, never inline in the caller.
 */
package tts.playback;

import android.os.Handler;

import java.util.concurrent.Executor;

// Handlerで実行するExecutor
public final class HandlerExecutor implements Executor {

    public final Handler handler;

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        this.handler.post(runnable);
    }
}
