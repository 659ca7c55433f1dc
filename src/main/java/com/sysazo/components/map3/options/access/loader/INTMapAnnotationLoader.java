package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.annotation.NTMapAnnotationKey;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.NTMapAnnotationMetaInfoGroup;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.request.NTMapAnnotationMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.request.NTMapAnnotationMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.request.NTMapAnnotationMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.request.NTMapAnnotationMetaRequestResult;

/**
 * Loader of the map annotations: the GL context clears its cache when the map options ask for it.
 * The annotation manager reads the meta and each mesh's data from the cache and queues what is
 * not there yet.
 */
public interface INTMapAnnotationLoader {

    void clearCache();

    /** Whether the meta held is still the latest one of that key. */
    boolean isLatestMeta(NTMapAnnotationKey key, NTMapAnnotationMetaInfoGroup metaInfoGroup);

    NTMapAnnotationMetaRequestResult getMetaCacheData(NTMapAnnotationMetaRequestParam param);

    boolean addMetaRequestQueue(NTMapAnnotationMetaRequestParam param);

    NTMapAnnotationMainRequestResult getMainCacheData(NTMapAnnotationMainRequestParam param);

    boolean addMainRequestQueue(NTMapAnnotationMainRequestParam param);
}
