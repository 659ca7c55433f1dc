package app.location2;

import app.guide2.ForwardDAction;
import app.guide2.GuidanceState;
import app.phrase.PhraseEntry;
import app.util.Logger2;

import java.util.Objects;

/**
 * State callback that wraps the stored phrase in a ForwardDAction and dispatches it to the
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
        Logger2 logger = Logger2.INSTANCE;
        ForwardDAction action = new ForwardDAction(phrase);
        state.context.postNotification(action);
    }
}
