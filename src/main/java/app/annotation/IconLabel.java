package app.annotation;

import com.sysazo.components.map3.render.layer.internal.math.NTVector2;

import note.IconObject;

/**
 * The icon of an annotation POI, placed by SymbolOverlayLayer at its cell size. A tap reports the
 * POI to the click listener.
 */
public final class IconLabel extends AnnotationItem {

    public final IconObject icon;

    public IconLabel(IconObject icon) {
        super(icon);
        this.icon = icon;
    }

    @Override
    public DrawType getDrawType() {
        return DrawType.POI_ICON;
    }

    @Override
    public int getAngle2() {
        return 0;
    }

    @Override
    public boolean isClickable() {
        return clickListener != null;
    }

    @Override
    public void notifyClick(NTVector2 onTouchPoint) {
        if (clickListener == null) return;
        clickListener.onAnnotationPOIClick(poi.getProperty(), poi.getLocation(), onTouchPoint);
    }
}
