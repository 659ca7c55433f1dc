package map.mesh;

import com.sysazo.components.map3.render.layer.internal.math.NTVector2;

/**
 * A touch on the map as the map view hands it to its layers' handleGesture: where (screen pixels;
 * null for CLEAR) and what happened.
 */
public final class TouchEvent {

    public enum TouchAction {
        TOUCH_DOWN,
        TOUCH_DRAG,
        TOUCH_UP,
        TOUCH_LONG_PRESS,
        /** Not a touch: the layers drop their touch state (selection, pressed item). */
        CLEAR
    }

    public final NTVector2 point;
    public final TouchAction action;

    public TouchEvent(NTVector2 point, TouchAction action) {
        this.point = point;
        this.action = action;
    }
}
