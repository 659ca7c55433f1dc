package map.annotation;

import com.sysazo.components.map3.options.access.loader.common.value.annotation.parse.INTMapAnnotationData;

/**
 * アノテーションデータを持つアイテム。
 */
public interface AnnotationItem {
    /**
     * アノテーションデータを取得します.
     *
     * @return アノテーションデータ
     */
    INTMapAnnotationData getAnnotationData();
}
