package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.trafficregulation.request.NTTrafficRegulationMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.trafficregulation.request.NTTrafficRegulationMainRequestResult;

/**
 * Loader of the traffic regulation data: the manager asks for the cached data of a request (null until it has
 * come) and queues the request (false when it was not taken).
 */
public interface INTTrafficRegulationLoader {

    NTTrafficRegulationMainRequestResult getMainCacheData(NTTrafficRegulationMainRequestParam param);

    boolean addMainRequestQueue(NTTrafficRegulationMainRequestParam param);
}
