/*
 * Wraps a map AnnotationItem as a NoteLabel. Location, priority, code and angle are read from the
 * item's annotation data on every call, so they follow any later change to that data. Subclasses
 * supply the draw type and the click dispatch.
 */
package app.annotation;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.render.layer.internal.math.NTVector2;
import com.sysazo.components.map3.render.manager.annotation.NTAnnotationData;

import map.annotation.AnnotationItem;

public abstract class BaseAnnotation extends NoteLabel {
    /**
     * This field is public and the constructor leaves it null. The subclasses' notifyClick drops
     * every click until a caller sets it.
     */
    public BaseAnnotation.OnAnnotationClickListener clickListener;
    public final AnnotationItem mapAnnotationObject;

    public BaseAnnotation(AnnotationItem mapAnnotationObject) {
        this.mapAnnotationObject = mapAnnotationObject;
    }

    @Override
    public final NTGeoLocation getLocation() {
        AnnotationItem annotation = this.mapAnnotationObject;
        // Builds a new location on each call, passing latitude first and longitude second.
        return new NTGeoLocation(
                annotation.getAnnotationData().getLat(),
                annotation.getAnnotationData().getLon());
    }

    /**
     * The default is neither clickable nor selected. TextAnnotation overrides both from its item's
     * flags.
     */
    @Override
    public boolean isClickable() {
        return false;
    }

    public boolean isSelected() {
        return false;
    }

    @Override
    public final int getPriority3() {
        return mapAnnotationObject.getAnnotationData().getPriority();
    }

    @Override
    public final int getCode() {
        // The code is cast to int, so a value outside the int range does not come through
        // unchanged.
        return (int) mapAnnotationObject.getAnnotationData().getNtjCode();
    }

    @Override
    public final int getAngle2() {
        return mapAnnotationObject.getAnnotationData().getAngle();
    }

    public AnnotationItem getMapAnnotationObject() {
        return mapAnnotationObject;
    }

    /**
     * Receives the annotation data built at click time together with the screen point that was
     * touched.
     */
    public interface OnAnnotationClickListener {
        void onAnnotationClick(
                NTAnnotationData annotationData, NTVector2 onTouchPoint);
    }
}
