/*
 * Holds a route section fixed at construction and reports it to the guidance state's
 * onSectionPassed when the state machine invokes this callback.
 */
package app.location2;

import app.guide2.GuidanceState;
import com.sysazo.components.routesearch.search.NTRouteSection;

public final class RouteSectionAction implements LibraStateMachine.StateCallback {
    public final NTRouteSection section;

    public RouteSectionAction(NTRouteSection section) {
        this.section = section;
    }

    @Override
    public final void invoke(GuidanceState guidance) {
        guidance.onSectionPassed(this.section);
    }
}
