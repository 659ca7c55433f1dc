/*
 * Holds an integer code and a message fixed at construction, and forwards both unchanged to the
 * guidance state's onMessage when invoked as a state callback.
 */
package app.location2;

import app.guide2.GuidanceState;

public final class IntStringAction implements LibraStateMachine.StateCallback {
    public final int code;
    public final String message;

    public IntStringAction(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public final void invoke(GuidanceState guidance) {
        guidance.onMessage(this.code, this.message);
    }
}
