package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.busroute.request.NTBusRouteMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.busroute.request.NTBusRouteMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.busroute.request.NTBusRouteMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.busroute.request.NTBusRouteMetaRequestResult;

/**
 * Loader of the bus routes: the GL context clears its cache when the map options ask for it.
 * The manager asks for cached results (null until they have come), queues requests (false when
 * not taken) and asks whether a meta serial is still the latest.
 */
public interface INTBusRouteLoader {

    void clearCache();

    boolean isLatestMeta(String serial);

    NTBusRouteMetaRequestResult getMetaCacheData(NTBusRouteMetaRequestParam param);

    boolean addMetaRequestQueue(NTBusRouteMetaRequestParam param);

    NTBusRouteMainRequestResult getMainCacheData(NTBusRouteMainRequestParam param);

    boolean addMainRequestQueue(NTBusRouteMainRequestParam param);
}
