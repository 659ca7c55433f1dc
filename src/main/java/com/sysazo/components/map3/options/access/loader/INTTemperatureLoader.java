package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.temperature.request.NTTemperatureMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.temperature.request.NTTemperatureMainRequestResult;

/**
 * Loader of the temperature data: the manager asks for the cached data of a request (null until
 * it has come) and queues the request (false when it was not taken).
 */
public interface INTTemperatureLoader {

    NTTemperatureMainRequestResult getMainCacheData(NTTemperatureMainRequestParam param);

    boolean addMainRequestQueue(NTTemperatureMainRequestParam param);
}
