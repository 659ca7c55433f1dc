/*
 * State callback that holds a phrase entry until the state machine supplies the current guidance
 * state, then hands the entry to that state's context.
 */
package app.location2;

import app.guide2.SectionEnterAction;
import app.guide2.GuidanceState;
import app.util.NavigationLogger;
import app.phrase.PhraseEntry;

import java.util.Objects;

/**
 * Works like ComponentAction, but posts the phrase entry wrapped in a SectionEnterAction
 * notification instead.
 */
public final class MapComponentAction implements LibraStateMachine.StateCallback {
    public final PhraseEntry component;

    public MapComponentAction(PhraseEntry component) {
        this.component = component;
    }

    @Override
    public final void invoke(GuidanceState guidance) {
        Objects.toString(guidance.state);
        Objects.toString(component);
        NavigationLogger logger = NavigationLogger.INSTANCE;
        // The entry is passed on exactly as received at construction; nothing here checks it for
        // null.
        guidance.context.postNotification(new SectionEnterAction(component));
    }
}
