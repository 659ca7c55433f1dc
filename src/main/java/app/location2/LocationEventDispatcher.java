package app.location2;

import app.guide2.RouteDeviatedAction;
import app.guide2.GuidanceState;
import app.phrase.PhraseEntry;
import app.util.NavigationLogger;

import java.util.Objects;

/**
 * State callback that wraps the stored phrase in a RouteDeviatedAction and dispatches it to the
 * delivered state's context.
 */
public final class LocationEventDispatcher implements LibraStateMachine.StateCallback {
    public final PhraseEntry source;

    public LocationEventDispatcher(PhraseEntry phrase) {
        source = phrase;
    }

    @Override
    public final void invoke(GuidanceState state) {
        Objects.toString(state.state);
        PhraseEntry phrase = source;
        Objects.toString(phrase);
        NavigationLogger logger = NavigationLogger.INSTANCE;
        RouteDeviatedAction action = new RouteDeviatedAction(phrase);
        state.context.postNotification(action);
    }
}
