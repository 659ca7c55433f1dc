package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.frozenroad.request.NTGridFrozenRoadMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.frozenroad.request.NTGridFrozenRoadMainRequestResult;

/**
 * Loader of the frozen road data: the manager asks for the cached data of a request (null until
 * it has come) and queues the request (false when it was not taken).
 */
public interface INTGridFrozenRoadLoader {

    NTGridFrozenRoadMainRequestResult getMainCacheData(NTGridFrozenRoadMainRequestParam param);

    boolean addMainRequestQueue(NTGridFrozenRoadMainRequestParam param);
}
