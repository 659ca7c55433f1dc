/*
 * Passes its stored CarLocation and GuideStatus to the onRouteMatched method of whichever
 * GuidanceState it is invoked with; StateDispatchTask supplies the current handler and skips the
 * call when there is none.
 */
package app.location2;

import app.guide.CarLocation;
import app.guide2.GuidanceState;

public final class NavigationStateCallback implements LibraStateMachine.StateCallback {

    public final CarLocation navigationListener;
    public final com.sysazo.components.navi.navigation.GuideStatusHolder.GuideStatus navigationCallback;

    public NavigationStateCallback(CarLocation navigationListener, com.sysazo.components.navi.navigation.GuideStatusHolder.GuideStatus navigationCallback) {
        this.navigationListener = navigationListener;
        this.navigationCallback = navigationCallback;
    }

    @Override
    public final void invoke(GuidanceState state) {
        state.onRouteMatched(this.navigationListener, this.navigationCallback);
    }
}
