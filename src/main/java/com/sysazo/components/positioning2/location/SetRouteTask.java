/*
 * Runs under the holder's write lock to install a new route. It releases the previous route,
 * clears any recorded via-spot passage, retains the new route and loads it into the matcher, then
 * posts it to the state handler. The route must be non-null because it is retained right away.
 */
package com.sysazo.components.positioning2.location;

import android.os.Handler;
import handler.WriteLockGuard;

public final class SetRouteTask implements WriteLockGuard.Block {

    public final RouteMatchHolder holder;
    public final NTPositioningRoute route;

    public SetRouteTask(RouteMatchHolder holder, NTPositioningRoute route) {
        this.holder = holder;
        this.route = route;
    }

    @Override
    public final Object invoke() {
        // Release old route.
        if (holder.route != null) {
            // The old reference is overwritten right below, so it is released here before it is
            // lost.
            holder.route.release();
        }
        // Reset passed via spot.
        if (holder.passedViaSpotTime != Long.MAX_VALUE) {
            holder.nvRouteMatch.resetCheckPassViaSpot();
            holder.passedViaSpotTime = Long.MAX_VALUE;
        }
        // Retain new route.
        holder.route = route;
        // This retain is balanced by the release done when this route is later replaced here or
        // cleared by ClearRouteTask.
        holder.route.retain();
        // Set new route.
        if (holder.route.isDefaultRoutePositionIndex()) {
            holder.nvRouteMatch.setRoute(
                    holder.route.getRoutePointer(),
                    holder.route.getRouteMFormatVersion());
        } else {
            holder.nvRouteMatch.setRoute(
                    holder.route.getRoutePointer(),
                    holder.route.getRouteMFormatVersion(),
                    holder.route.getSubRouteIndex(),
                    holder.route.getLinkArrayIndex(),
                    holder.route.getCoordBIndex());
        }
        // Send route set message.
        if (holder.state != null && !route.isFollowRoad()) {
            Handler handler = holder.state.handler;
            // MSG_TYPE_CACHE_UPDATE carries the route. Follow-road routes are not announced.
            handler.sendMessage(handler.obtainMessage(PositioningHandler.MSG_TYPE_CACHE_UPDATE, route));
        }
        return null;
    }
}
