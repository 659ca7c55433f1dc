package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.rainfall.request.NTRainfallMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.rainfall.request.NTRainfallMainRequestResult;

/**
 * Loader of the rainfall data: the manager asks for the cached data of a request (null until it has
 * come) and queues the request (false when it was not taken).
 */
public interface INTRainfallLoader {

    NTRainfallMainRequestResult getMainCacheData(NTRainfallMainRequestParam param);

    boolean addMainRequestQueue(NTRainfallMainRequestParam param);
}
