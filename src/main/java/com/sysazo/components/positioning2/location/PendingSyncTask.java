/*
 * A PositioningHandler pending task that keeps only the handler it was built with.
 */
package com.sysazo.components.positioning2.location;

import com.sysazo.components.positioning.location.NTRouteMatchResult;

public final class PendingSyncTask implements PositioningHandler.PendingTask {

    public final PositioningHandler mHandler;

    public PendingSyncTask(PositioningHandler handler, NTPositioningResult positioningResult, NTRouteMatchResult routeMatchResult) {
        mHandler = handler;
    }

    @Override
    public final void execute() {
    }
}
