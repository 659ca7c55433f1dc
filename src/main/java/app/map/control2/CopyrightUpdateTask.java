package app.map.control2;

import app.map.listener.MapEventListener;

import java.util.Set;

/**
 * Posted by CopyrightLayer when the copyrights of the drawn map change: hands them to the map event
 * listener of the controller on the main thread.
 */
public final class CopyrightUpdateTask implements Runnable {
    public final MapRefListener owner;
    public final Set<String> copyrights;

    public CopyrightUpdateTask(MapRefListener owner, Set<String> copyrights) {
        this.owner = owner;
        this.copyrights = copyrights;
    }

    @Override
    public void run() {
        MapEventListener listener = owner.mapView.mapEventListener;
        if (listener != null) {
            listener.onFilterChanged(copyrights);
        }
    }
}
