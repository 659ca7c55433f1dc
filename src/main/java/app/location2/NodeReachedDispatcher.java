package app.location2;

import app.guide2.NodeReachedAction;
import app.guide2.GuidanceState;
import app.phrase.PhraseEntry;
import app.util.NavigationLogger;

import java.util.Objects;

/**
 * State callback that wraps the stored phrase in a NodeReachedAction and dispatches it to the
 * delivered state's context.
 */
public final class NodeReachedDispatcher implements LibraStateMachine.StateCallback {
    public final PhraseEntry source;

    public NodeReachedDispatcher(PhraseEntry phrase) {
        source = phrase;
    }

    @Override
    public final void invoke(GuidanceState state) {
        Objects.toString(state.state);
        PhraseEntry phrase = source;
        Objects.toString(phrase);
        NavigationLogger logger = NavigationLogger.INSTANCE;
        NodeReachedAction action = new NodeReachedAction(phrase);
        state.context.postNotification(action);
    }
}
