/*
 * Wraps one fixed state object whose type is StateBase, the empty abstract class nested here.
 */
package app.location2;

public final class StateHolder {
    public final StateBase state;

    public StateHolder(StateBase state) {
        this.state = state;
    }

    public static abstract class StateBase {
    }
}
