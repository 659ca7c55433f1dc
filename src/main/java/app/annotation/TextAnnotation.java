/*
 * A text-drawn annotation backed by an ImageAnnotation. Clickability and selection come from the
 * item's selectable and visible flags. A click builds an NTAnnotationData whose label is the
 * data's appearance string.
 */
package app.annotation;

import com.sysazo.components.map3.render.layer.internal.math.NTVector2;
import com.sysazo.components.map3.render.manager.annotation.NTAnnotationData;

import map.annotation.AnnotationItem;
import map.annotation.ImageAnnotation;

public final class TextAnnotation extends BaseAnnotation {
    @Override
    public final boolean isClickable() {
        // The backing item must be an ImageAnnotation. Any other AnnotationItem throws a
        // ClassCastException here.
        return ((ImageAnnotation)mapAnnotationObject).selectable;
    }

    @Override
    public final boolean isSelected() {
        // Selection reports the item's visible flag, so any visible item counts as selected.
        return ((ImageAnnotation)mapAnnotationObject).visible;
    }

    @Override
    public final void notifyClick(NTVector2 onTouchPoint) {
        // A click with no listener set is dropped.
        if (clickListener == null) return;

        AnnotationItem annotation = this.mapAnnotationObject;
        // Every field is read from the annotation data, and the label is the appearance string.
        // IconAnnotation uses the point's own label field instead.
        clickListener.onAnnotationClick(
                NTAnnotationData.builder()
                        .type(annotation.getAnnotationData().getType())
                        .location(annotation.getAnnotationData().getLat(), annotation.getAnnotationData().getLon())
                        .label(annotation.getAnnotationData().getAppearance())
                        .nodeId(annotation.getAnnotationData().getNodeId())
                        .build(),
                onTouchPoint);
    }

    @Override
    public final DrawType getDrawType() {
        return DrawType.TEXT;
    }

    @Override
    public AnnotationItem getMapAnnotationObject() {
        // The cast checks that the item is an ImageAnnotation and returns the same object.
        return (ImageAnnotation) mapAnnotationObject;
    }

    public TextAnnotation(AnnotationItem item) {
        super(item);
    }
}
