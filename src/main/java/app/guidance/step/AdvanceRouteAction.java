/*
 * Handles the GuideRoad event by stopping any pending route simulation and asking the current
 * navigation state to pause. On entry it posts a callback built with 1000 or 1003, depending on
 * whether navigation is paused.
 */
package app.guidance.step;

import com.sysazo.libra.core.LibraContext;

import app.guide2.GuidanceEvent;

/**
 * Defines the action for advancing route.
 */
public final class AdvanceRouteAction implements GuidanceAction {

    @Override
    public final boolean execute(LibraContext controller) {
        // A running simulation is destroyed; an idle one only has its pending state cleared.
        if (controller.isPendingActive()) {
            if (controller.getRouteSimulationHandler().isRunning()) {
                controller.getRouteSimulationHandler().destroyEngine();
            } else {
                controller.clearPendingState();
            }
        }
        controller.getNavigationHandler().navigation.currentState.onPauseRequest();
        return true;
    }

    @Override
    public final boolean accepts(GuidanceEvent event) {
        return (event == GuidanceEvent.GuideRoad);
    }

    @Override
    public final void enter(LibraContext controller) {
        final int reason = controller.getNavigationHandler().paused ? 1000 : 1003;
        controller.postNotification(new AdvanceRouteCallback(reason));
    }

}
