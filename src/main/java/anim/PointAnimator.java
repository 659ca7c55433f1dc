/*
 * Moves a screen point in a straight line and hands each interpolated position to the callback.
 */
package anim;

import android.graphics.PointF;

/** Animates a screen point from one position to another. */
public class PointAnimator extends Animation {
    public interface PositionCallback {
        void onPositionSet(PointF point);
    }

    public final PointF from;
    public final PointF to;
    public PositionCallback updateListener;

    /**
     * Copies are kept, so later changes to the caller's points don't move the ends.
     */
    public PointAnimator(PointF from, PointF to) {
        this.from = new PointF(from.x, from.y);
        this.to = new PointF(to.x, to.y);
    }

    @Override
    protected void apply(double ratio) {
        if (updateListener == null) return;
        // At ratio 0.5 from (0, 0) to (100, 40) it reports (50, 20).
        updateListener.onPositionSet(new PointF(
                (float) (from.x + (to.x - from.x) * ratio),
                (float) (from.y + (to.y - from.y) * ratio)));
    }
}
