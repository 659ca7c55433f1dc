package app.guidance.step;

import com.sysazo.components.positioning2.location.NTPositioningResult;
import com.sysazo.components.positioning.location.NTRouteMatchResult;
import com.sysazo.components.positioning.location.NTPositioningData;
import com.sysazo.libra.core.LibraContext;

import app.guide2.GuidanceEvent;
import app.location2.GuidanceController;

/**
 * Defines the action for passing a position update to navigation.
 */
public final class PositionUpdateAction implements GuidanceAction {

    /**
     * Both results are read into NTPositioningData.create as given. Neither is checked for null here.
     */
    public final NTPositioningResult positioningResult;

    public final NTRouteMatchResult routeMatch;

    public PositionUpdateAction(NTPositioningResult positioningResult, NTRouteMatchResult routeMatch) {
        this.positioningResult = positioningResult;
        this.routeMatch = routeMatch;
    }

    @Override
    public final boolean execute(LibraContext controller) {
        GuidanceController navigation = controller.getNavigationHandler();
        // Locks on the GuidanceController from getNavigationHandler(), so this position update cannot run concurrently with
        // other code synchronized on that object.
        synchronized (navigation) {
            NTPositioningData callback = NTPositioningData.create(positioningResult.getOrgGpsData(),
                    positioningResult.getLatitude(), positioningResult.getLongitude(),
                    (int) positioningResult.getDirection(), (long) positioningResult.getVelocity(),
                    positioningResult.hasMapMatchResult() ? positioningResult.getMapMatchResult() : null,
                    positioningResult.getMovingState() == NTPositioningResult.MovingState.STOP, routeMatch);
            navigation.navigation.onPositioningUpdate(callback);
        }
        return true;
    }

    @Override
    public final boolean accepts(GuidanceEvent event) {
        return true;
    }

    @Override
    public final void enter(LibraContext controller) {
        // Nothing to do
    }

}
