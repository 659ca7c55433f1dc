package anim;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The running animations of the map; the frame loop advances them all with the same frame time and
 * drops each one that has finished. Copy-on-write, so they can be removed while it iterates.
 */
public class AnimationScheduler {
    public final List<Animation> animations = new CopyOnWriteArrayList<>();

    public void schedule(Animation animation) {
        animations.add(animation);
    }

    /** Cancels and drops the running animations of the type. */
    public void cancelType(AnimationType type) {
        for (Animation animation : animations) {
            if (animation.type == type) {
                animation.cancel();
                animations.remove(animation);
            }
        }
    }
}
