/*
 * Holds a bitmap annotation's placement, rotation, region and data, copied from a builder with
 * public fields. Equality and hashing look only at two values from the annotation data: its
 * appearance and its code.
 */
package map.annotation;

import android.graphics.Bitmap;
import android.graphics.Point;

import java.util.Objects;

import com.sysazo.components.map3.options.access.loader.common.value.annotation.parse.INTMapAnnotationData;
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion;

public final class BitmapAnnotation implements AnnotationItem {

    public final INTMapAnnotationData annotationData;
    public final Point position;
    public final float offsetX;
    public final float offsetY;
    public final float rotation;
    public final NTMapRegion region;

    /**
     * This is the only field that can change later. The constructor replaces the null default with
     * the builder's bitmap, and equals and hashCode ignore it.
     */
    public Bitmap bitmap = null;

    public BitmapAnnotation(final BitmapAnnotationBuilder builder) {
        bitmap = builder.bitmap;
        position = builder.position;
        offsetX = builder.offsetX;
        offsetY = builder.offsetY;
        rotation = builder.rotation;
        region = builder.region;
        annotationData = builder.annotationData;
    }

    @Override
    public INTMapAnnotationData getAnnotationData() {
        return this.annotationData;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == null) {
            return false;
        }
        if (!o.getClass().equals(BitmapAnnotation.class)) {
            return false;
        }
        final BitmapAnnotation annotation = (BitmapAnnotation) o;
        if (annotationData.getAppearance() == null && annotation.annotationData.getAppearance() != null) {
            return false;
        }
        if (annotationData.getAppearance() != null
                && !annotationData.getAppearance().equals(annotation.annotationData.getAppearance())) {
            return false;
        }
        return annotationData.getNtjCode() == annotation.annotationData.getNtjCode();
    }

    @Override
    public int hashCode() {
        return Objects.hash(annotationData.getAppearance(), annotationData.getNtjCode());
    }

    /**
     * Unset fields stay null or 0 and pass into the annotation unchecked.
     */
    public static final class BitmapAnnotationBuilder {
        public Bitmap bitmap;
        public Point position;
        public float offsetX;
        public float offsetY;
        public float rotation;
        public NTMapRegion region;
        public INTMapAnnotationData annotationData;
    }
}
