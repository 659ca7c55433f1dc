/*
 * An icon-drawn annotation backed by a PointAnnotation. On click it builds an NTAnnotationData
 * from the point's parsed data, adds the point's own label, and hands it to the click listener
 * with the touch point.
 */
package app.annotation;

import com.sysazo.components.map3.options.access.loader.common.value.annotation.parse.INTMapAnnotationData;
import com.sysazo.components.map3.render.layer.internal.math.NTVector2;
import com.sysazo.components.map3.render.manager.annotation.NTAnnotationData;

import map.annotation.AnnotationItem;
import map.annotation.PointAnnotation;

public final class IconAnnotation extends BaseAnnotation {
    @Override
    public final void notifyClick(NTVector2 onTouchPoint) {
        // With no listener, the method returns before any cast or data access.
        if (clickListener == null) return;

        // The backing item must be a PointAnnotation. Any other AnnotationItem fails this cast
        // with a ClassCastException.
        PointAnnotation annotation = (PointAnnotation) this.mapAnnotationObject;
        INTMapAnnotationData annotationData = annotation.annotationData;
        // The label comes from the PointAnnotation's label field, not from the parsed data.
        // TextAnnotation uses the data's appearance string instead.
        clickListener.onAnnotationClick(
                NTAnnotationData.builder()
                        .type(annotationData.getType())
                        .location(annotationData.getLat(), annotationData.getLon())
                        .label(annotation.label)
                        .nodeId(annotationData.getNodeId())
                        .build(),
                onTouchPoint);
    }

    @Override
    public final DrawType getDrawType() {
        return DrawType.ICON;
    }

    @Override
    public AnnotationItem getMapAnnotationObject() {
        // The cast only checks the type. The caller gets the same object, still typed as
        // AnnotationItem.
        return (PointAnnotation) mapAnnotationObject;
    }

    public IconAnnotation(AnnotationItem item) {
        super(item);
    }
}
