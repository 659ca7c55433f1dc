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
 * Defines the action for stopping navigation session.
 */
public final class StopNavigationAction implements GuidanceAction {

    @Override
    public final boolean execute(LibraContext controller) {
        // Returns false, with no callback queued, when navigation.followRoad is already false.
        if (!controller.getNavigationHandler().navigation.followRoad) {
            return false;
        }
        NavigationController navigation = controller.getNavigationHandler().navigation;
        // Clearing n first makes a repeated call return false at the check above.
        navigation.followRoad = false;
        navigation.setFollowRoadOptions(null);
        // The route-match reset runs only when initialized; otherwise only followRoad and the options change.
        if (controller.getNavigationHandler().initialized) {
            NavigationController current = controller.getNavigationHandler().navigation;
            // With a host (navigationCallback) the reset goes through its owner's context. Without one,
            // NTNvRs6RouteMatchFacade.resetRouteMatch() is called instead.
            NavigationCallback callback = current.navigationCallback;
            if (callback != null) {
                ResultCallbackHolder holder = (ResultCallbackHolder) ((GuidanceController) callback).host;
                try {
                    holder.service.getContext().getPositioningHandler().stopUpdates();
                } catch (LibraServiceInvalidException e) {
                    // The service is gone; nothing to reset.
                }
            } else {
                NTNvRs6RouteMatchFacade.resetRouteMatch();
            }
            current.currentState.startNavigation();
        }
        // Queued even when not initialized.
        controller.postNotification(new StopNavigationStopCallback());
        return true;
    }

    @Override
    public final boolean accepts(GuidanceEvent event) {
        return true;
    }

    @Override
    public final void enter(LibraContext controller) {
        // onStop comes only from a successful execute.
        controller.postNotification(new StopNavigationPauseCallback());
    }

}
