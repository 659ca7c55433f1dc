/*
 * Copies each point from the slide-back animator into the layer's offset, moving the marker from
 * the release point back to its location.
 */
package callout;

import android.graphics.PointF;

import anim.PointAnimator;

public final class PositionListener implements PointAnimator.PositionCallback {
    public final CalloutLayer owner;

    public PositionListener(CalloutLayer owner) {
        this.owner = owner;
    }

    @Override
    public final void onPositionSet(PointF point) {
        owner.offset.set(point);
    }
}
