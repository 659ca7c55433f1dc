/*
 * High-priority route task for one section. A successful result is posted to the LibraService as a
 * ResumeRouteAction for the target road. Each guide point is dispatched as a state callback that
 * sets the target together with its distance.
 */
package app.location2;

import app.guidance.step.ResumeRouteAction;
import app.guide2.GuidanceState;
import app.routesearch.async.GuidanceRouteTask;
import app.routesearch.async.RouteResultStore;
import app.routesearch.async.SearchTask;
import com.sysazo.components.routesearch.search.NTRouteSection;
import com.sysazo.libra.exception.LibraServiceInvalidException;

public final class RouteSectionNotifier extends GuidanceRouteTask {

    public final LibraService dispatcher;
    public final RoadType target;

    public RouteSectionNotifier(LibraService dispatcher, NTRouteSection section, RoadType index) {
        super(section);
        this.dispatcher = dispatcher;
        this.target = index;
    }

    @Override
    public final SearchTask.Priority getPriority() {
        return SearchTask.Priority.HIGH;
    }

    @Override
    public final void onSuccess(RouteResultStore route) {
        try {
            ResumeRouteAction notification = new ResumeRouteAction(target, route);
            dispatcher.post(notification);
        }
        catch (LibraServiceInvalidException e) {
            route.destroy();
        }
    }

    @Override
    public final void onGuidePoint(final NTRouteSection nextSection, final int distance) {
        // The anonymous callback captures distance and reads target only when it runs, so it
        // applies to whichever GuidanceState the service passes in.
        LibraStateMachine.StateCallback projection = new LibraStateMachine.StateCallback() {
            @Override
            public final void invoke(GuidanceState state) {
                state.onSetIndexWithRoute(RouteSectionNotifier.this.target, distance);
            }
        };
        LibraService.dispatch(dispatcher, projection);
    }

    @Override
    public final void onNoGuidance() {
    }
}
