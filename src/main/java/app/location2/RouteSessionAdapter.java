/*
 * Adapts a RoadType session to a state callback: each invoke starts guidance on the given state
 * with that session.
 */
package app.location2;

import app.guide2.GuidanceState;

public final class RouteSessionAdapter implements LibraStateMachine.StateCallback {
    public final RoadType session;

    public RouteSessionAdapter(RoadType session) {
        this.session = session;
    }

    @Override
    public final void invoke(GuidanceState state) {
        state.startGuidance(session);
    }
}
