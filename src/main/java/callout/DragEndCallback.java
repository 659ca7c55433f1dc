/*
 * Listener of the bounce played after a drag released on the map: onLongTap posts the layer's
 * onPause, which MarkerItem reports as onMarkerDragEnd, to the layer's handler.
 */
package callout;

import app.map.control2.MapController;

public final class DragEndCallback implements MapController.GestureCallback {
    public final CalloutLayer owner;

    public DragEndCallback(CalloutLayer owner) {
        this.owner = owner;
    }

    @Override
    public final void onTap() {

    }

    @Override
    public final void onDoubleTap() {

    }

    @Override
    public final void onLongTap() {
        owner.handler.post(new Runnable() {
            @Override
            public final void run() {
                owner.onPause();
            }
        });
    }
}
