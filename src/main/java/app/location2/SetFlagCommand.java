/*
 * A LibraStateMachine.StateCallback that holds one int fixed at construction; whoever invokes it
 * supplies the GuidanceState.
 */
package app.location2;

import app.guide2.GuidanceState;

/**
 * Forwards its stored value to GuidanceState.onIndexChanged.
 */
public final class SetFlagCommand implements LibraStateMachine.StateCallback {
    public final int value;

    public SetFlagCommand(int value) {
        this.value = value;
    }

    @Override
    public final void invoke(GuidanceState state) {
        state.onIndexChanged(value);
    }
}
