/*
 * Turns the positioning provider's updates back on. execute refuses when initialized is already
 * true. Otherwise it pauses updates, moves any startSetting into defaultSetting, sets initialized,
 * restarts updates with defaultSetting and posts a callback. enter posts another callback, and
 * both callbacks are empty.
 */
package app.guidance.step;

import com.sysazo.libra.core.LibraContext;

import app.guide2.GuidanceEvent;
import app.location2.AbstractLocationProvider;

/**
 * Defines the action for enabling playback on positioning server.
 */
public final class PlaybackEnableAction implements GuidanceAction {

    @Override
    public final boolean execute(LibraContext controller) {
        AbstractLocationProvider positioning = controller.getPositioningHandler();
        if (positioning.initialized) {
            // Already enabled.
            return false;
        }
        positioning.pauseUpdates();
        // startSetting is used once: it replaces defaultSetting and is set to null, so later
        // enables restart with that same defaultSetting.
        if (positioning.startSetting != null) {
            positioning.defaultSetting = positioning.startSetting;
            positioning.startSetting = null;
        }
        positioning.initialized = true;
        positioning.startUpdates(positioning.defaultSetting);
        controller.postNotification(new PlaybackEnableCallback());
        return true;
    }

    @Override
    public final boolean accepts(GuidanceEvent event) {
        return true;
    }

    @Override
    public final void enter(LibraContext controller) {
        controller.postNotification(new PlaybackEnableEnterCallback());
    }

}
