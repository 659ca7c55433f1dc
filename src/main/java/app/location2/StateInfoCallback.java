/*
 * Posts a new NoOpAction to the context of the GuidanceState it is invoked with; the state's text
 * form is computed but not kept.
 */
package app.location2;

import java.util.Objects;

import app.guide2.GuidanceState;
import app.guide2.NoOpAction;
import app.util.NavigationLogger;

public final class StateInfoCallback implements LibraStateMachine.StateCallback {

    public StateInfoCallback() {
    }

    @Override
    public final void invoke(GuidanceState state) {
        NavigationLogger logger = NavigationLogger.INSTANCE;
        Objects.toString(state.state);
        state.context.postNotification(new NoOpAction());
    }
}
