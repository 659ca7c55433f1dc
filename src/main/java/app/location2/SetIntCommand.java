/*
 * A state callback that passes an int, fixed at construction, to GuidanceState.onAnnounce on each
 * invoke.
 */
package app.location2;

import app.guide2.GuidanceState;

public final class SetIntCommand implements LibraStateMachine.StateCallback {
    public final int value;

    public SetIntCommand(int value) {
        this.value = value;
    }

    @Override
    public final void invoke(GuidanceState state) {
        state.onAnnounce(value);
    }
}
