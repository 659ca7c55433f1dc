/*
 * Ties a registration to a ListenerHub. Construction adds this object to the hub's listeners, and
 * unregister empties the hub's pending list and then every listener, not only this one.
 */
package app.location2;

import events.ListenerHub;

import java.util.ArrayList;
import java.util.Iterator;

public final class ListenerRegistration {

    public final ListenerHub feature;

    public ListenerRegistration(ListenerHub duties) {
        this.feature = duties;

        // Adds under the listeners monitor, the same lock unregister takes to clear the list, so
        // an add and a clear cannot interleave.
        synchronized (duties.listeners) {
            duties.listeners.add(this);
        }
    }

    public final void unregister() {
        final ListenerHub impl = feature;
        ArrayList eraser = impl.pending;
        Iterator iterator = eraser.iterator();
        if (iterator.hasNext()) {
            // any pending listener makes this fail
            iterator.next();
            throw null;
        }
        eraser.clear();
        synchronized (impl.listeners) {
            impl.listeners.clear();
        }
    }
}
