/*
 * A state callback holding two ints fixed at construction; invoke passes them to
 * GuidanceState.onProgress in stored order, firstValue then secondValue.
 */
package app.location2;

import app.guide2.GuidanceState;

public final class SetTwoIntsCommand implements LibraStateMachine.StateCallback {
    public final int firstValue;
    public final int secondValue;

    public SetTwoIntsCommand(int firstValue, int secondValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final void invoke(GuidanceState state) {
        state.onProgress(firstValue, secondValue);
    }
}
