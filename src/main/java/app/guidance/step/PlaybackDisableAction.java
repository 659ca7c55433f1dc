/*
 * Turns off the positioning provider's updates. execute returns false when initialized is already
 * false; otherwise it clears initialized, pauses updates and posts a callback. enter posts a
 * separate callback, and neither callback does anything.
 */
package app.guidance.step;

import com.sysazo.libra.core.LibraContext;

import app.guide2.GuidanceEvent;
import app.location2.AbstractLocationProvider;

/**
 * Defines the action for disabling playback on positioning service.
 */
public final class PlaybackDisableAction implements GuidanceAction {

    @Override
    public final boolean execute(LibraContext controller) {
        AbstractLocationProvider positioning = controller.getPositioningHandler();
        if (!positioning.initialized) {
            // Is already disabled.
            return false;
        }
        // With initialized false, a later PlaybackEnableAction passes its own check and can run.
        positioning.initialized = false;
        positioning.pauseUpdates();
        controller.postNotification(new PlaybackDisableCallback());
        return true;
    }

    @Override
    public final boolean accepts(GuidanceEvent event) {
        return true;
    }

    @Override
    public final void enter(LibraContext controller) {
        controller.postNotification(new PlaybackDisableEnterCallback());
    }

}
