/*
 * Zoom lifecycle for a bubble: onLongTap marks it as zooming, and onTap sets the pin's scale back
 * to scaleX on both axes, undoing ZoomScaleListener's x factor.
 */
package callout;

import app.map.control2.MapController;

public final class ZoomAnimListener implements MapController.GestureCallback {
    public final Bubble owner;

    public ZoomAnimListener(Bubble owner) {
        this.owner = owner;
    }

    @Override
    public final void onTap() {
        owner.pinOverlay.setScale(owner.scaleX, owner.scaleX);
    }

    @Override
    public final void onDoubleTap() {

    }

    @Override
    public final void onLongTap() {
        owner.zooming = true;
    }
}
