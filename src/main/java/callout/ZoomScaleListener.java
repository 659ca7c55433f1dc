/*
 * Stores each value in scaleY and scales the pin's x by scaleX times that value, keeping y at
 * scaleX; with scaleX 1 and value 0.5, the pin scale is (0.5, 1).
 */
package callout;

import anim.ValueAnimator;

public final class ZoomScaleListener implements ValueAnimator.OpacityCallback {
    public final Bubble owner;

    public ZoomScaleListener(Bubble owner) {
        this.owner = owner;
    }

    @Override
    public final void onScale(double scale) {
        float scaleX = (float) scale;
        owner.scaleY = scaleX;
        owner.pinOverlay.setScale(owner.scaleX * scaleX, owner.scaleX);
    }
}
