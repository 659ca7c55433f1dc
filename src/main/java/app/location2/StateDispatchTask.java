/*
 * Runnable that looks up the state machine's current handler when it runs, not when it is created,
 * and invokes the callback with that handler.
 */
package app.location2;

import app.guide2.GuidanceState;

public final class StateDispatchTask implements Runnable {

    public final LibraStateMachine stateMachine;
    public final LibraStateMachine.StateCallback callback;

    public StateDispatchTask(LibraStateMachine stateMachine, LibraStateMachine.StateCallback callback) {
        super();
        this.stateMachine = stateMachine;
        this.callback = callback;
    }

    @Override
    public final void run() {
        GuidanceState handler = this.stateMachine.getCurrentStateHandler();
        // When there is no handler, as after destroy, the callback is skipped.
        if (handler != null) {
            this.callback.invoke(handler);
        }
    }
}
