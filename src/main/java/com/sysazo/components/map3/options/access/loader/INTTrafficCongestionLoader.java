package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.trafficcongestion.request.NTTrafficCongestionMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.trafficcongestion.request.NTTrafficCongestionMainRequestResult;

/**
 * Loader of the traffic congestion data: the manager asks for the cached data of a request (null until it has
 * come) and queues the request (false when it was not taken).
 */
public interface INTTrafficCongestionLoader {

    NTTrafficCongestionMainRequestResult getMainCacheData(NTTrafficCongestionMainRequestParam param);

    boolean addMainRequestQueue(NTTrafficCongestionMainRequestParam param);
}
