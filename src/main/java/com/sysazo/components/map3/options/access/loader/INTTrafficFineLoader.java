package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.trafficfine.request.NTTrafficFineMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.trafficfine.request.NTTrafficFineMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.trafficfine.request.NTTrafficFineMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.trafficfine.request.NTTrafficFineMetaRequestResult;

/**
 * Loader of the fine traffic information: the GL context clears its cache when the map options
 * ask for it. The fine helper asks for cached results (null until they have come), queues
 * requests (false when not taken) and asks whether a meta serial is still the latest.
 */
public interface INTTrafficFineLoader {

    void clearCache();

    boolean isLatestMeta(String serial);

    NTTrafficFineMetaRequestResult getMetaCacheData(NTTrafficFineMetaRequestParam param);

    boolean addMetaRequestQueue(NTTrafficFineMetaRequestParam param);

    NTTrafficFineMainRequestResult getMainCacheData(NTTrafficFineMainRequestParam param);

    boolean addMainRequestQueue(NTTrafficFineMainRequestParam param);
}
