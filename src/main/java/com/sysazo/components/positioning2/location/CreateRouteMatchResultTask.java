/*
 * Runs under the holder's write lock to turn one positioning fix into a route match result. It
 * returns null when the matcher has no route or matching yields nothing. Otherwise it stamps the
 * result with the route's original pointer and, unless the route follows the road, posts a copy to
 * the state handler.
 */
package com.sysazo.components.positioning2.location;

import com.sysazo.components.positioning.location.NTRouteMatchResult;

import android.os.Handler;
import handler.WriteLockGuard;

public final class CreateRouteMatchResultTask implements WriteLockGuard.Block {

    public final RouteMatchHolder holder;
    public final NTPositioningResult positioningResult;

    public CreateRouteMatchResultTask(RouteMatchHolder holder, NTPositioningResult positioningResult) {
        this.holder = holder;
        this.positioningResult = positioningResult;
    }

    @Override
    public final Object invoke() {
        NTRouteMatchResult routeMatchResult = null;
        if (holder.nvRouteMatch.hasRoute()) {
            routeMatchResult = holder.nvRouteMatch.createRouteMatchResult(positioningResult);
            if (routeMatchResult != null) {
                // Cloned before setRouteId, so the copy sent with MSG_TYPE_ROUTE_MATCH_RESULT_UPDATE is taken from the
                // unmodified result.
                final NTRouteMatchResult sendTelemetryRouteMatchResult = routeMatchResult
                        .clone();
                // holder.route is dereferenced without a check, so this relies on holder.route
                // being set whenever the matcher has a route, as SetRouteTask does.
                routeMatchResult.setRouteId(holder.route.getOriginalRoutePointer());
                if (holder.state != null && !holder.route.isFollowRoad()) {
                    Handler handler = holder.state.handler;
                    handler.sendMessage(handler.obtainMessage(PositioningHandler.MSG_TYPE_ROUTE_MATCH_RESULT_UPDATE, sendTelemetryRouteMatchResult));
                }
            }
        }
        return routeMatchResult;
    }
}
