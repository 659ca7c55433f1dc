package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.typhoon.request.NTTyphoonMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.typhoon.request.NTTyphoonMainRequestResult;

/**
 * Loader of the typhoon data: the manager asks for the cached data of a request (null until it has
 * come) and queues the request (false when it was not taken).
 */
public interface INTTyphoonLoader {

    NTTyphoonMainRequestResult getMainCacheData(NTTyphoonMainRequestParam param);

    boolean addMainRequestQueue(NTTyphoonMainRequestParam param);
}
