package app.annotation;

import com.sysazo.components.map3.render.layer.internal.math.NTVector2;

import note.TextObject;

/**
 * The name of an annotation POI as a label: placed among the POI texts, clickable while a click
 * listener is set, which is told the POI's property and location.
 */
public final class TextLabel extends AnnotationItem {

    public NoteLabel.NoteLabelListener noteLabelListener;

    /** The POI this label shows, as its text (the layer places the label by its offset and origin). */
    public final TextObject text;

    public TextLabel(TextObject textObject) {
        super(textObject);
        this.text = textObject;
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
        if (clickListener == null) {
            return;
        }
        clickListener.onAnnotationPOIClick(poi.getProperty(), poi.getLocation(), onTouchPoint);
    }
}
