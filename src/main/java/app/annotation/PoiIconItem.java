package app.annotation;

import com.sysazo.components.map3.render.layer.internal.math.NTVector2;

import note.IconObject;

/**
 * The icon of an annotation POI as a label: placed among the POI icons, clickable while a click
 * listener is set, which is told the POI's property and location.
 */
public final class PoiIconItem extends AnnotationItem {

    /** The POI this label shows, as its icon (the layer sizes the label from it). */
    public final IconObject icon;

    public PoiIconItem(IconObject iconObject) {
        super(iconObject);
        this.icon = iconObject;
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
        if (clickListener == null) {
            return;
        }
        clickListener.onAnnotationPOIClick(poi.getProperty(), poi.getLocation(), onTouchPoint);
    }
}
