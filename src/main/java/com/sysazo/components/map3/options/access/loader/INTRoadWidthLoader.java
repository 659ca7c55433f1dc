package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.roadwidth.request.NTRoadWidthMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.roadwidth.request.NTRoadWidthMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.roadwidth.request.NTRoadWidthMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.roadwidth.request.NTRoadWidthMetaRequestResult;

/**
 * Loader of the road widths: the GL context clears its cache when the map options ask for it.
 * The manager asks for cached results (null until they have come), queues requests (false when
 * not taken) and asks whether a meta serial is still the latest.
 */
public interface INTRoadWidthLoader {

    void clearCache();

    boolean isLatestMeta(String serial);

    NTRoadWidthMetaRequestResult getMetaCacheData(NTRoadWidthMetaRequestParam param);

    boolean addMetaRequestQueue(NTRoadWidthMetaRequestParam param);

    NTRoadWidthMainRequestResult getMainCacheData(NTRoadWidthMainRequestParam param);

    boolean addMainRequestQueue(NTRoadWidthMainRequestParam param);
}
