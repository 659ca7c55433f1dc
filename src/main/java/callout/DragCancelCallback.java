/*
 * Listener of the slide back after a drag released outside the map: onLongTap posts the layer's
 * onResume, which MarkerItem reports as onMarkerDragCancel, to the layer's handler.
 */
package callout;

import app.map.control2.MapController;

public final class DragCancelCallback implements MapController.GestureCallback {
    public final CalloutLayer owner;

    public DragCancelCallback(CalloutLayer owner) {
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
                owner.onResume();
            }
        });
    }
}
