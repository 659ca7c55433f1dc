package app.map.control2;

import app.color.MapPosition;
import app.map.listener.MapEventListener;

/**
 * Posted by the frame update when the camera has changed: hands the camera position, built under
 * the map lock, to the map event listener on the main thread.
 */
public final class ScheduledTask implements Runnable {
    public final MapEventListener listener;
    public final MapPosition position;

    public ScheduledTask(MapEventListener listener, MapPosition position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void run() {
        listener.onChangeMapPosition(position);
    }
}
