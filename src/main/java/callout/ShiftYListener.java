/*
 * Sets the layer's offset to (0, -value) on each update of the bounce's rising phase; for example,
 * 20 gives (0, -20).
 */
package callout;

import anim.ValueAnimator;

public final class ShiftYListener implements ValueAnimator.OpacityCallback {
    public final CalloutLayer owner;

    public ShiftYListener(CalloutLayer owner) {
        this.owner = owner;
    }

    @Override
    public final void onScale(double dy) {
        owner.offset.set(0, (float) -dy);
    }
}
