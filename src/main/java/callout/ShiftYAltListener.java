package callout;

import anim.ValueAnimator;

/** Same as ShiftYListener; used for the second phase of the bounce. */
public final class ShiftYAltListener implements ValueAnimator.OpacityCallback {
    public final CalloutLayer owner;

    public ShiftYAltListener(CalloutLayer owner) {
        this.owner = owner;
    }

    @Override
    public final void onScale(double dy) {
        // Same mapping: as dy falls from the lift back to 0, the offset returns to (0,0).
        owner.offset.set(0, (float) -dy);
    }
}
