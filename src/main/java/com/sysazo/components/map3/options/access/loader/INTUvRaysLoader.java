package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.uvRays.request.NTUvRaysMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.uvRays.request.NTUvRaysRequestResult;

/**
 * Loader of the UV rays data: the manager asks for the cached data of a request (null until it has
 * come) and queues the request (false when it was not taken).
 */
public interface INTUvRaysLoader {

    NTUvRaysRequestResult getMainCacheData(NTUvRaysMainRequestParam param);

    boolean addMainRequestQueue(NTUvRaysMainRequestParam param);
}
