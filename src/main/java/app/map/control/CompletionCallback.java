/*
 * Gesture callback that reacts only to a long tap, asking the owner's gesture controller to
 * recenter the map from the owner's map width and this callback's id, while tap and double tap do
 * nothing.
 */
package app.map.control;

import app.map.gesture.MapGestureController;
import app.map.manager.MapManagerView;

public final class CompletionCallback implements MapGestureController.GestureCallback {

    public final int callbackId;
    public final MapController owner;


    public CompletionCallback(MapController owner, int callbackId) {
        this.owner = owner;
        this.callbackId = callbackId;
    }

    @Override
    public void onLongTap() {
        MapManagerView managerView = owner.mapApis.getMapManagerView();
        int mapWidth = owner.getMapWidth();
        MapGestureController controller = managerView.gestureController;
        // The manager view may have no gesture controller, and in that case the long tap is
        // silently ignored.
        if (controller != null) {
            controller.setMapCenter(mapWidth, this.callbackId, true);
        }
    }

    @Override
    public void onDoubleTap() {
    }

    @Override
    public void onTap() {
    }

}
