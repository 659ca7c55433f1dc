package app.location2;

import app.guide2.RouteClearedAction;
import app.guide2.GuidanceState;
import app.util.NavigationLogger;
import app.phrase.PhraseEntry;

import java.util.Objects;

/**
 * State callback that posts the phrase entry to the guidance context, wrapped in a
 * RouteClearedAction notification.
 */
public final class ComponentAction implements LibraStateMachine.StateCallback {
    public final PhraseEntry component;

    public ComponentAction(PhraseEntry component) {
        this.component = component;
    }

    @Override
    public final void invoke(GuidanceState guidance) {
        Objects.toString(guidance.state);
        Objects.toString(component);
        NavigationLogger logger = NavigationLogger.INSTANCE;
        guidance.context.postNotification(new RouteClearedAction(component));
    }
}
