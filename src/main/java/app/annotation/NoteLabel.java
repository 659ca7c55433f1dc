package app.annotation;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.render.layer.internal.math.NTVector2;

import marker.Marker;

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

    public final RenderState renderCallback = new RenderState();
    public AnnotationStatus status;
    public Marker.MarkerListener listener;
    /**
     * Set by SymbolOverlayLayer when it places an icon: density over the icon width / 22.
     */
    public float scale = 1.0f;
    public boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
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
