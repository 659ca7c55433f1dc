/*
 * Holds two booleans fixed at construction and passes them, in order, to the guidance state's
 * onFlagsChanged when the state machine invokes it.
 */
package app.location2;

import app.guide2.GuidanceState;

public final class BooleanPairAction implements LibraStateMachine.StateCallback {
    public final boolean flag1;
    public final boolean flag2;

    public BooleanPairAction(boolean flag1, boolean flag2) {
        this.flag1 = flag1;
        this.flag2 = flag2;
    }

    @Override
    public final void invoke(GuidanceState guidance) {
        guidance.onFlagsChanged(this.flag1, this.flag2);
    }
}
