package app.annotation;

import android.graphics.PointF;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.render.layer.internal.math.NTVector2;

import anim.Animation;
import anim.ValueAnimator;
import app.map.Environment;
import app.map.NavMapRenderer;
import marker.Marker;
import render.gl.RenderContext;

/**
 * A label that SymbolOverlayLayer places on the map: the map annotations (BaseAnnotation) and the
 * POI items (AnnotationItem). Placement sorts by draw type, fixed flag, priority, code and draw
 * order.
 */
public abstract class NoteLabel {

    /**
     * The ordinals are read by SymbolOverlayLayer.placeItem: 0 TextAnnotation, 1 IconAnnotation,
     * 2 TextLabel, 3 PoiIconItem.
     */
    public enum DrawType {
        TEXT,
        ICON,
        POI_TEXT,
        POI_ICON
    }

    public enum AnnotationStatus {
        COMPLETE
    }

    /**
     * The value an opacity animation or a gesture last gave the label.
     */
    public static final class RenderState {
        public float transform = 1.0f;
    }

    /**
     * The owner of the label (its annotation manager): it runs the label's fade-in on the map and
     * redraws when the label's opacity changes.
     */
    public interface NoteLabelListener {
        void onDrawStart(Animation animation);

        void onChangeStatus();
    }

    /** Length of the fade-in of an animated label, in milliseconds. */
    private static final long FADE_IN_DURATION = 300L;

    public final RenderState renderCallback = new RenderState();
    public AnnotationStatus status;
    public NoteLabelListener noteLabelListener;
    /**
     * The label on the screen: its textures, where it is placed, its anchor and angle; a tap on it
     * is reported through notifyClick.
     */
    public final Marker marker = new Marker(0.0f, 0.0f);
    /** Fades in the first time it is drawn. */
    public boolean animated;
    private boolean fadeStarted;
    /**
     * Set by SymbolOverlayLayer when it places an icon: density over the icon width / 22.
     */
    public float scale = 1.0f;
    public boolean enabled;

    {
        marker.listener = new AnnotationTouchListener(this);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setClickable(boolean clickable) {
        marker.setClickable(clickable, true);
    }

    /** Where the label is drawn from its placed point, in pixels. */
    public PointF getOffset() {
        return new PointF(marker.offset.x, marker.offset.y);
    }

    public void setOffset(PointF offset) {
        marker.setOffset(new NTVector2(offset.x, offset.y));
    }

    /**
     * Draws the label at its placed position, at its scale and current opacity. An animated label
     * first hands its fade-in to its listener.
     */
    public void draw(RenderContext context, Environment environment) {
        if (animated && !fadeStarted && noteLabelListener != null) {
            fadeStarted = true;
            renderCallback.transform = 0.0f;
            ValueAnimator fadeIn = new ValueAnimator(0.0, 1.0);
            fadeIn.setDuration(FADE_IN_DURATION);
            fadeIn.updateListener = new OpacityListener(this);
            fadeIn.animationListener = new AnimationListener(this);
            noteLabelListener.onDrawStart(fadeIn);
        }
        marker.alpha = renderCallback.transform;
        marker.setScale(scale, scale);
        marker.draw(context, ((NavMapRenderer) environment).camera);
    }

    public abstract NTGeoLocation getLocation();

    public abstract DrawType getDrawType();

    public abstract int getPriority3();

    public abstract int getCode();

    public abstract int getAngle2();

    public abstract boolean isClickable();

    public abstract void notifyClick(NTVector2 onTouchPoint);

    public int getDrawOrder() {
        return 0;
    }

    public boolean isFixed() {
        return false;
    }
}
