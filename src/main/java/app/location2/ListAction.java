/*
 * Wraps a list given at construction and passes that same list object to the guidance state's
 * onWeatherListUpdated when invoked.
 */
package app.location2;

import app.guide2.GuidanceState;

import java.util.ArrayList;

public final class ListAction implements LibraStateMachine.StateCallback {
    public final ArrayList list;

    public ListAction(ArrayList list) {
        this.list = list;
    }

    @Override
    public final void invoke(GuidanceState guidance) {
        guidance.onWeatherListUpdated(this.list);
    }
}
