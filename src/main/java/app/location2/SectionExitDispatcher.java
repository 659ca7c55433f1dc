package app.location2;

import app.guide2.SectionExitAction;
import app.guide2.GuidanceState;
import app.phrase.PhraseEntry;
import app.util.NavigationLogger;

import java.util.Objects;

/**
 * State callback that wraps the stored phrase part in a SectionExitAction and posts it to the
 * delivered state's context.
 */
public final class SectionExitDispatcher implements LibraStateMachine.StateCallback {
    public final PhraseEntry.MediaFile source;

    public SectionExitDispatcher(PhraseEntry.MediaFile phrase) {
        source = phrase;
    }

    @Override
    public final void invoke(GuidanceState state) {
        Objects.toString(state.state);
        PhraseEntry.MediaFile phrase = source;
        Objects.toString(phrase);
        NavigationLogger logger = NavigationLogger.INSTANCE;
        SectionExitAction action = new SectionExitAction(phrase);
        state.context.postNotification(action);
    }
}
