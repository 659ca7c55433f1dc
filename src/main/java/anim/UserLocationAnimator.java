package anim;

/** The animations that follow the current location (the camera's follow moves and the marker's). */
public class UserLocationAnimator extends AnimationScheduler {
    public void start(Animation animation) {
        schedule(animation);
    }
}
