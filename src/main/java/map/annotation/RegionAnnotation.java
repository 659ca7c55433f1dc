/*
 * Holds a region annotation from a builder: position, offsets, region and annotation data. Unlike
 * PointAnnotation, it has no rotation, label or icon.
 */
package map.annotation;

import android.graphics.Point;

import com.sysazo.components.map3.options.access.loader.common.value.annotation.parse.INTMapAnnotationData;
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion;

/**
 * Equality is by object identity, since equals is not overridden.
 */
public final class RegionAnnotation implements AnnotationItem {

    public final INTMapAnnotationData annotationData;
    public final Point position;
    public final float offsetX;
    public final float offsetY;
    public final NTMapRegion region;

    public RegionAnnotation(final RegionAnnotationBuilder builder) {
        position = builder.position;
        offsetX = builder.offsetX;
        offsetY = builder.offsetY;
        region = builder.region;
        annotationData = builder.annotationData;
    }

    @Override
    public INTMapAnnotationData getAnnotationData() {
        return annotationData;
    }

    /**
     * Unset fields stay null or 0 and are copied unchecked.
     */
    public static final class RegionAnnotationBuilder {
        public Point position;
        public float offsetX;
        public float offsetY;
        public NTMapRegion region;
        public INTMapAnnotationData annotationData;
    }
}
