/*
 * Groups animations that start together and share each frame time. The set's own duration, delay,
 * interpolator and apply are unused, because advance is overridden without calling super.
 */
package anim;

import java.util.ArrayList;
import java.util.List;

/** Runs its animations together on the same frame time; it ends when all of them have ended. */
public class AnimationSet extends Animation {
    public final List<Animation> animations = new ArrayList<>();
    private boolean started;

    public void add(Animation animation) { animations.add(animation); }

    @Override
    public void cancel() {
        if (finished) return;
        for (Animation a : animations) a.cancel();
        super.cancel();
    }

    @Override
    public void advance(long frameTimeMillis) {
        if (finished) return;
        if (!started) {
            started = true;
            if (animationListener != null) animationListener.onTap();
        }
        // An empty set finishes on its first frame, since all stays true. A finished child returns
        // at once from advance but still counts as done.
        boolean all = true;
        for (Animation a : animations) {
            a.advance(frameTimeMillis);
            all &= a.finished;
        }
        if (all) {
            finished = true;
            if (animationListener != null) animationListener.onLongTap();
        }
    }

    @Override
    protected void apply(double ratio) {}
}
