/*
 * Holds an image annotation taken from a builder: a bitmap with its size, an anchor, a priority,
 * and visible and selectable flags. It keeps a slot for a TextureSprite icon.
 */
package map.annotation;

import android.graphics.Bitmap;
import android.graphics.PointF;

import app.overlay3.TextureSprite;

import com.sysazo.components.map3.options.access.loader.common.value.annotation.parse.INTMapAnnotationData;

public final class ImageAnnotation implements AnnotationItem {

    public final INTMapAnnotationData annotationData;

    public final PointF anchor;
    public final int width;
    public final int height;
    public final int priority;
    public final boolean visible;
    public final boolean selectable;

    /**
     * Both fields can be reassigned. width and height keep the original bitmap's size even if
     * bitmap is later replaced, and the constructor never sets icon.
     */
    public Bitmap bitmap = null;
    public TextureSprite icon = null;

    /**
     * Reads the size from builder.bitmap right away, so a builder with a null bitmap throws
     * NullPointerException here.
     */
    public ImageAnnotation(final ImageAnnotationBuilder builder) {
        bitmap = builder.bitmap;
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        anchor = builder.anchor;
        priority = builder.priority;
        visible = builder.visible;
        selectable = builder.selectable;
        annotationData = builder.annotationData;
    }

    @Override
    public INTMapAnnotationData getAnnotationData() {
        return this.annotationData;
    }

    public static final class ImageAnnotationBuilder {
        public Bitmap bitmap;
        public PointF anchor;
        public int priority;
        public boolean visible;
        public boolean selectable;
        public INTMapAnnotationData annotationData;
    }
}
