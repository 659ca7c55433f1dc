/*
 * State callback that ends guidance: each invoke builds a new StopGuideAction and posts it through
 * the context held by the given GuidanceState.
 */
package app.location2;

import app.guide2.GuidanceState;
import app.guide2.StopGuideAction;
import app.util.NavigationLogger;

import java.util.Objects;

public final class FinishAction implements LibraStateMachine.StateCallback {

    @Override
    public final void invoke(final GuidanceState state) {
        Objects.toString(state.state);
        NavigationLogger logger = NavigationLogger.INSTANCE;

        StopGuideAction command = new StopGuideAction();
        state.context.postNotification(command);
    }
}
