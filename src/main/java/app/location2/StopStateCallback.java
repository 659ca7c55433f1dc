/*
 * Calls onExit on the GuidanceState passed to invoke.
 */
package app.location2;

import app.guide2.GuidanceState;

public final class StopStateCallback implements LibraStateMachine.StateCallback {

    public StopStateCallback() {
    }

    @Override
    public final void invoke(GuidanceState state) {
        state.onExit();
    }
}
