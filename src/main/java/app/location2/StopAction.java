package app.location2;

import app.guide2.GuidanceState;
import app.guide2.StopNoopAction;
import app.util.NavigationLogger;

public final class StopAction implements LibraStateMachine.StateCallback {

    /**
     * The arguments are not kept. execute always posts a new StopNoopAction.
     */
    public StopAction(int i, String title) {
    }

    @Override
    public final void invoke(final GuidanceState state) {
        NavigationLogger logger = NavigationLogger.INSTANCE;

        StopNoopAction notification = new StopNoopAction();
        state.context.postNotification(notification);
    }
}
