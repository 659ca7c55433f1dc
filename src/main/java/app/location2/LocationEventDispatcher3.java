package app.location2;

import app.guide2.ForwardCAction;
import app.guide2.GuidanceState;
import app.phrase.PhraseEntry;
import app.util.Logger2;

import java.util.Objects;

/**
 * State callback that wraps the stored phrase in a ForwardCAction and dispatches it to the
 * delivered state's context.
 */
public final class LocationEventDispatcher3 implements LibraStateMachine.StateCallback {
    public final PhraseEntry source;

    public LocationEventDispatcher3(PhraseEntry phrase) {
        source = phrase;
    }

    @Override
    public final void invoke(GuidanceState state) {
        Objects.toString(state.state);
        PhraseEntry phrase = source;
        Objects.toString(phrase);
        Logger2 logger = Logger2.INSTANCE;
        ForwardCAction action = new ForwardCAction(phrase);
        state.context.postNotification(action);
    }
}
