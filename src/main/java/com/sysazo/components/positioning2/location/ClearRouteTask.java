package com.sysazo.components.positioning2.location;

import handler.WriteLockGuard;

public final class ClearRouteTask implements WriteLockGuard.Block {

    public final RouteMatchHolder holder;

    public ClearRouteTask(RouteMatchHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        // Send route cleared message.
        if (holder.state != null) {
            // MSG_TYPE_ROUTE_CLEAR is sent before the route is deleted. No message is sent when the holder
            // has no state.
            holder.state.handler.sendEmptyMessage(PositioningHandler.MSG_TYPE_ROUTE_CLEAR);
        }
        // Clear route.
        holder.nvRouteMatch.deleteRoute();
        // Release old route.
        if (holder.route != null) {
            holder.route.release();
            // Cleared after release, so a later SetRouteTask does not release the same route
            // again.
            holder.route = null;
        }
        // Reset passed via spot.
        if (holder.passedViaSpotTime != Long.MAX_VALUE) {
            holder.nvRouteMatch.resetCheckPassViaSpot();
            holder.passedViaSpotTime = Long.MAX_VALUE;
        }
        return null;
    }
}
