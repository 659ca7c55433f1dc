package anim;

import app.map.control2.MapController;
import com.sysazo.components.common.location.NTGeoLocation;

/** Builds the map's animations with the duration and easing curve of a tween. */
public final class AnimationFactory {
    private AnimationFactory() {
    }

    public static LocationAnimation createLocation(NTGeoLocation from, NTGeoLocation to, Tween tween,
            LocationAnimation.Callback callback, MapController.GestureCallback listener) {
        LocationAnimation animation = new LocationAnimation(from, to);
        animation.updateListener = callback;
        animation.animationListener = listener;
        return time(animation, tween);
    }

    public static ValueAnimator createValue(float from, float to, Tween tween, ValueAnimator.OpacityCallback callback) {
        ValueAnimator animation = new ValueAnimator(from, to);
        animation.updateListener = callback;
        return time(animation, tween);
    }

    /**
     * A heading in degrees, turned the short way round: from 350 to 10 it passes 360, not 180.
     * Each value is handed on folded into [0, 360).
     */
    public static ValueAnimator createHeading(float from, float to, Tween tween, ValueAnimator.OpacityCallback callback) {
        float start = from;
        float end = to;
        if (start - end > 180f) {
            end += 360f;
        } else if (end - start > 180f) {
            start += 360f;
        }
        return createValue(start, end, tween, value -> callback.onScale(((value % 360.0) + 360.0) % 360.0));
    }

    private static <T extends Animation> T time(T animation, Tween tween) {
        animation.setDuration(tween.duration);
        animation.interpolator = tween.createInterpolator();
        return animation;
    }
}
