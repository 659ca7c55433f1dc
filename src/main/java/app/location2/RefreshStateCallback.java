/*
 * Calls onRerouteRequest with its stored GuidanceMode on the GuidanceState it is invoked with.
 */
package app.location2;

import app.guide2.GuidanceState;

public final class RefreshStateCallback implements LibraStateMachine.StateCallback {

    public final GuidanceMode mode;

    public RefreshStateCallback(GuidanceMode mode) {
        super();
        this.mode = mode;
    }

    @Override
    public final void invoke(GuidanceState state) {
        state.onRerouteRequest(this.mode);
    }
}
