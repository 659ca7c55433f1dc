/*
 * Adapts an Android Handler to Executor: each command is posted to the handler's looper thread and
 * runs there later, in posting order.
 */
package app.routesearch.async;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {

    public final Handler handler;

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable command) {
        handler.post(command);
    }

}
