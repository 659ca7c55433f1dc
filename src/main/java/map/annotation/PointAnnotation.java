/*
 * Holds a point annotation from a builder: position, offsets, rotation, region, a text label and
 * the annotation data. It also keeps a TextureSprite icon slot that starts empty.
 */
package map.annotation;

import android.graphics.Point;

import app.overlay3.TextureSprite;

import com.sysazo.components.map3.options.access.loader.common.value.annotation.parse.INTMapAnnotationData;
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion;

/**
 * Does not override equals or hashCode, so two instances are equal only if they are the same
 * object.
 */
public final class PointAnnotation implements AnnotationItem {

    public final INTMapAnnotationData annotationData;
    public final Point position;
    public final float offsetX;
    public final float offsetY;
    public final float rotation;
    public final NTMapRegion region;
    public final String label;
    /**
     * Starts null and is not set by the constructor; it is the only mutable field.
     */
    public TextureSprite icon = null;

    public PointAnnotation(final PointAnnotationBuilder builder) {
        position = builder.position;
        offsetX = builder.offsetX;
        offsetY = builder.offsetY;
        rotation = builder.rotation;
        region = builder.region;
        annotationData = builder.annotationData;
        label = builder.label;
    }

    @Override
    public INTMapAnnotationData getAnnotationData() {
        return annotationData;
    }

    /**
     * Unset fields stay null or 0 and are copied unchecked.
     */
    public static final class PointAnnotationBuilder {
        public Point position;
        public float offsetX;
        public float offsetY;
        public float rotation;
        public NTMapRegion region;
        public INTMapAnnotationData annotationData;
        public String label;
    }
}
