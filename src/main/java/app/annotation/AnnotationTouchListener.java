/*
 * Passes marker clicks, with their touch point, to the wrapped label's notifyClick. Selection,
 * cancel, long-press, drag and status-change events do nothing here.
 */
package app.annotation;

import com.sysazo.components.map3.render.layer.internal.math.NTVector2;

import marker.Marker;

public final class AnnotationTouchListener implements Marker.MarkerListener {
    public final NoteLabel annotation;

    public AnnotationTouchListener(NoteLabel annotation) {
        this.annotation = annotation;
    }

    @Override
    public final void onSelect(Marker marker) {}

    @Override
    public final void onCancel() {}

    @Override
    public final void onLongPress(Marker marker, NTVector2 position) {}

    @Override
    public final void onDrag(Marker marker, NTVector2 position) {}

    @Override
    public final void onClick(NTVector2 onTouchPoint) {
        // What happens next depends on the label's subclass. In IconAnnotation and TextAnnotation,
        // the call does nothing when no click listener is set.
        annotation.notifyClick(onTouchPoint);
    }

    @Override
    public final void onChangeStatus() {}
}
