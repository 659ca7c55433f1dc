package app.gesture;

import java.util.TimerTask;

public final class FlagTimerTask extends TimerTask {
    public final MapView target;

    public FlagTimerTask(MapView mapView) {
        super();
        target = mapView;
    }

    // Marks an interaction as pending so that the next update requests a frame.
    @Override
    public final void run() {
        // Cleared again by TouchHandler.update, which then returns true once.
        target.interactionPending = true;
    }
}
