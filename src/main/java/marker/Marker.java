package marker;

import android.graphics.PointF;

import com.sysazo.components.map3.render.layer.internal.math.NTVector2;
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;

import java.util.EnumMap;

import app.map.math.Matrix2;
import app.map.math.PositionedSize;
import app.overlay3.Sprite;
import app.traffic.Anchor;
import map.mesh.TouchEvent;
import render.gl.RenderContext;

/**
 * A sprite drawn at a screen position, with one texture per button state, that takes taps and
 * drags and reports them to its listener.
 */
public class Marker {

    public enum ButtonState {
        NORMAL,
        PRESSED,
        SELECTED,
        DISABLED
    }

    /** Touch callbacks of a marker. */
    public interface MarkerListener {
        /** The finger is lifted after a drag. */
        void onSelect(Marker marker);

        /** A tap inside the marker. */
        void onClick(NTVector2 position);

        /** A press was dropped without a tap. */
        void onCancel();

        /** A long press on a draggable marker starts a drag. */
        void onLongPress(Marker marker, NTVector2 position);

        /** The finger moves during a drag. */
        void onDrag(Marker marker, NTVector2 position);

        /** State, visibility or textures changed: the owner redraws. */
        void onChangeStatus();
    }

    private static final java.util.concurrent.atomic.AtomicInteger NEXT_ID = new java.util.concurrent.atomic.AtomicInteger();

    /** Unique per marker: tells the labels that own a marker apart. */
    public final int id = NEXT_ID.incrementAndGet();
    /** Anchor point on the screen, in pixels. */
    public final NTVector2 position;
    /** The same point as position; callers set it and then call updateScreenPosition. */
    public final PointF screenPosition = new PointF();
    public final NTVector2 offset = new NTVector2();
    public MarkerListener listener;
    public ButtonState state = ButtonState.NORMAL;
    public boolean visible = true;
    public boolean enabled = true;
    public boolean clickable = true;
    public boolean draggable = false;
    public float alpha = 1.0f;
    public Anchor gravity = Anchor.CENTER;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    /** Degrees, turned about the anchor point. */
    public float rotation = 0.0f;

    private final EnumMap<ButtonState, Sprite> textures = new EnumMap<>(ButtonState.class);
    private final PositionedSize layout = new PositionedSize(0f, 0f, 0f, 0f);
    private boolean pressed;
    private boolean dragging;

    public Marker(float x, float y) {
        position = new NTVector2(x, y);
        screenPosition.set(x, y);
        updateLayout();
    }

    /** Lays the marker out and tells the listener, after construction or a change of gravity. */
    public void prepare() {
        updateLayout();
        notifyChange(true);
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        setVisible(visible, false);
    }

    public void setVisible(boolean visible, boolean notify) {
        if (this.visible == visible) return;
        this.visible = visible;
        if (!visible) cancelTouch();
        notifyChange(notify);
    }

    public void setClickable(boolean clickable, boolean notify) {
        if (this.clickable == clickable) return;
        this.clickable = clickable;
        if (!clickable) cancelTouch();
        notifyChange(notify);
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public void setGravity(Anchor gravity) {
        this.gravity = gravity;
        updateLayout();
    }

    public void setOffset(NTVector2 offset) {
        this.offset.x = offset.x;
        this.offset.y = offset.y;
        updateLayout();
    }

    public void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        updateLayout();
    }

    public void setPosition(NTVector2 position) {
        setPosition(position.x, position.y);
    }

    public void setPosition(float x, float y) {
        position.x = x;
        position.y = y;
        screenPosition.set(x, y);
        updateLayout();
    }

    /** Moves the marker to screenPosition. */
    public void updateScreenPosition() {
        setPosition(screenPosition.x, screenPosition.y);
    }

    public void setTexture(Sprite texture, ButtonState state) {
        Sprite old = textures.put(state, texture);
        if (old != null && old != texture) old.dispose();
        updateLayout();
    }

    public Sprite getTexture(ButtonState state) {
        return textures.get(state);
    }

    /** The texture of the current state, or the normal one when that state has none. */
    public Sprite getActiveTexture() {
        ButtonState current = enabled ? state : ButtonState.DISABLED;
        Sprite texture = textures.get(current);
        return texture != null ? texture : textures.get(ButtonState.NORMAL);
    }

    /** Disposes every texture; they are built again on the next draw. */
    public void release() {
        for (Sprite texture : textures.values()) {
            texture.dispose();
        }
        textures.clear();
        updateLayout();
    }

    /** Drops the textures and any touch in progress, back to the normal state. */
    public void reset() {
        cancelTouch();
        state = ButtonState.NORMAL;
        release();
    }

    /** Recomputes the screen rectangle from position, gravity, offset, scale and texture size. */
    public void updateLayout() {
        Sprite texture = getActiveTexture();
        float width = texture == null ? 0f : texture.getWidth() * scaleX;
        float height = texture == null ? 0f : texture.getHeight() * scaleY;
        PointF anchor = texture == null ? new PointF() : texture.anchorOffset(gravity);
        layout.position.x = position.x + offset.x - anchor.x * scaleX;
        layout.position.y = position.y + offset.y - anchor.y * scaleY;
        layout.width = width;
        layout.height = height;
    }

    public PositionedSize getBounds() {
        updateLayout();
        return layout;
    }

    public boolean hitTest(TouchEvent event) {
        if (event == null || event.point == null || !visible) return false;
        PositionedSize r = getBounds();
        float x = event.point.x;
        float y = event.point.y;
        return x >= r.position.x && x <= r.position.x + r.width
                && y >= r.position.y && y <= r.position.y + r.height;
    }

    /**
     * Down inside presses the marker, a long press starts a drag when it is draggable, moves go
     * to the drag, and up ends the drag or reports a tap. Returns whether the marker took it.
     */
    public boolean handleTouch(TouchEvent event) {
        if (event == null) return false;
        switch (event.action) {
            case TOUCH_DOWN:
                if (!enabled || !clickable || !hitTest(event)) return false;
                pressed = true;
                setState(ButtonState.PRESSED);
                return true;
            case TOUCH_LONG_PRESS:
                if (!pressed || !draggable) return pressed;
                dragging = true;
                if (listener != null) listener.onLongPress(this, event.point);
                return true;
            case TOUCH_DRAG:
                if (dragging) {
                    if (listener != null) listener.onDrag(this, event.point);
                    return true;
                }
                if (pressed && !hitTest(event)) {
                    cancelTouch();
                    return false;
                }
                return pressed;
            case TOUCH_UP:
                if (dragging) {
                    dragging = false;
                    pressed = false;
                    setState(ButtonState.NORMAL);
                    if (listener != null) listener.onSelect(this);
                    return true;
                }
                if (!pressed) return false;
                pressed = false;
                setState(ButtonState.NORMAL);
                if (hitTest(event) && listener != null) listener.onClick(event.point);
                return true;
            default:
                cancelTouch();
                return false;
        }
    }

    /** Draws the active texture at its screen position in 2D projection. */
    public void draw(RenderContext rc, NTNvProjectionCamera camera) {
        Sprite texture = getActiveTexture();
        if (!visible || texture == null || rc == null || camera == null) return;
        PointF anchor = texture.anchorOffset(gravity);
        camera.setProjectionOrtho2D();
        Matrix2 matrix = rc.getIdentityMatrix();
        matrix.reset();
        matrix.translate(position.x + offset.x, position.y + offset.y);
        if (rotation != 0.0f) matrix.rotateZ(rotation, -1.0f);
        matrix.translate(-anchor.x * scaleX, -anchor.y * scaleY);
        matrix.scale(scaleX, scaleY, 1.0f);
        texture.setAlpha(alpha);
        texture.draw(rc, camera, matrix);
    }

    private void setState(ButtonState state) {
        if (this.state == state) return;
        this.state = state;
        updateLayout();
        notifyChange(true);
    }

    private void cancelTouch() {
        boolean wasPressed = pressed || dragging;
        pressed = false;
        dragging = false;
        if (!wasPressed) return;
        setState(ButtonState.NORMAL);
        if (listener != null) listener.onCancel();
    }

    private void notifyChange(boolean notify) {
        if (notify && listener != null) listener.onChangeStatus();
    }
}
