package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.annotationpoi.request.NTAnnotationPOIMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.annotationpoi.request.NTAnnotationPOIMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.annotationpoi.request.NTAnnotationPOIMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.annotationpoi.request.NTAnnotationPOIMetaRequestResult;

/**
 * Loader of the POI annotations: the GL context clears its cache when the map options ask for it.
 * The manager asks for cached results (null until they have come), queues requests (false when
 * not taken) and asks whether a language's meta serial is still the latest.
 */
public interface INTAnnotationPOILoader {

    void clearCache();

    boolean isLatestMeta(String lang, String serial);

    NTAnnotationPOIMetaRequestResult getMetaCacheData(NTAnnotationPOIMetaRequestParam param);

    boolean addMetaRequestQueue(NTAnnotationPOIMetaRequestParam param);

    NTAnnotationPOIMainRequestResult getMainCacheData(NTAnnotationPOIMainRequestParam param);

    boolean addMainRequestQueue(NTAnnotationPOIMainRequestParam param);
}
