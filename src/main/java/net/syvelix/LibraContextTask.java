/*
 * Guidance action that tries to start route guidance from a RouteResultStore when executed. The
 * guidance controller keeps its hold on the store only if guidance actually starts. The action
 * accepts only the Normal and FollowRoad events, and entering it destroys the store.
 */
package net.syvelix;

import android.content.Context;

import com.android.volley.toolbox.Volley;
import com.sysazo.libra.core.LibraContext;

import app.guidance.step.GuidanceAction;
import app.guide2.GuidanceEvent;
import app.location2.GuidanceController;
import app.routesearch.async.RouteResultStore;

public final class LibraContextTask implements GuidanceAction {
    public final Object target;

    public LibraContextTask(Context context) {
        target = Volley.newRequestQueue(context);
    }

    public LibraContextTask(RouteResultStore route) {
        target = route;
    }

    @Override
    public boolean execute(LibraContext context) {
        RouteResultStore route = (RouteResultStore) target;
        // Holds the store for the length of this call; the finally block releases it on every exit
        // path.
        route.retain(this);
        try {
            if (route.withGuidance && route.hasRouteResult()
                    && context.getNavigationHandler().navigation.guidanceEnabled) {
                GuidanceController guidance = context.getNavigationHandler();
                route.retain(guidance);
                boolean started;
                // If applying settings or starting guidance throws, the controller's route and its
                // hold on the store are undone before the exception is rethrown.
                try {
                    guidance.applySettings();
                    guidance.currentRoute = route;
                    started = guidance.navigation.startGuidance(
                            route.findRouteResult(route.currentIdentifier), route.currentIdentifier, null);
                } catch (Throwable e) {
                    guidance.currentRoute = null;
                    route.release(guidance);
                    throw e;
                }
                // A refused start also undoes the controller's hold on the store; when guidance
                // starts, that hold stays in place.
                if (!started) {
                    guidance.currentRoute = null;
                    route.release(guidance);
                }
                if (started) {
                    return true;
                }
            }
            return false;
        } finally {
            route.release(this);
        }
    }

    @Override
    public boolean accepts(GuidanceEvent state) {
        return state == GuidanceEvent.Normal || state == GuidanceEvent.FollowRoad;
    }

    @Override
    public void enter(LibraContext context) {
        RouteResultStore route = (RouteResultStore) target;
        route.destroy();
    }
}
