/*
 * Groups a layer's point and image annotation lists; both start null.
 */
package map.annotation;

import java.util.List;

/**
 * アノテーションのレイヤー情報。
 */
public final class AnnotationLayer {
    public List<PointAnnotation> points;
    public List<ImageAnnotation> images;
}
