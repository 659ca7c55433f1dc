package app.annotation;

import com.sysazo.components.map3.render.layer.internal.math.NTVector2;

import note.TextObject;

/**
 * The text of an annotation POI, placed by SymbolOverlayLayer from its palette origin and offset;
 * its size is its texture's. A tap reports the POI to the click listener.
 */
public final class TextLabel extends AnnotationItem {

    public final TextObject text;

    public TextLabel(TextObject text) {
        super(text);
        this.text = text;
    }

    @Override
    public DrawType getDrawType() {
        return DrawType.POI_TEXT;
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
