package app.guidance.step;

import com.sysazo.components.navi.navigation.NavigationController;
import com.sysazo.components.navi.navigation.NavigationCallback;
import com.sysazo.components.positioning.location.NTNvRs6RouteMatchFacade;
import com.sysazo.libra.core.LibraContext;
import com.sysazo.libra.exception.LibraServiceInvalidException;

import app.guide2.GuidanceEvent;
import app.location2.GuidanceController;
import app.location2.ResultCallbackHolder;

/**
 * Defines the action for resetting route matching.
 */
public final class FinishGuidanceAction implements GuidanceAction {

    @Override
    public final boolean execute(LibraContext controller) {
        // Same route-match reset as StopNavigationAction, but with no followRoad or initialized check and
        // no callback queued. It always returns true.
        NavigationController navigation = controller.getNavigationHandler().navigation;
        NavigationCallback callback = navigation.navigationCallback;
        if (callback != null) {
            // A LibraServiceInvalidException from the owner's context is swallowed, so currentState.startNavigation() still
            // runs.
            ResultCallbackHolder holder = (ResultCallbackHolder) ((GuidanceController) callback).host;
            try {
                holder.service.getContext().getPositioningHandler().stopUpdates();
            } catch (LibraServiceInvalidException e) {
                // The service is gone; nothing to reset.
            }
        } else {
            NTNvRs6RouteMatchFacade.resetRouteMatch();
        }
        navigation.currentState.startNavigation();
        return true;
    }

    @Override
    public final boolean accepts(GuidanceEvent event) {
        return (event == GuidanceEvent.GuideRoad || event == GuidanceEvent.GuidePause);
    }

    @Override
    public final void enter(LibraContext controller) {
        controller.postNotification(new FinishGuidanceCallback());
    }

}
