package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.crowdinfo.request.NTCrowdInfoMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.crowdinfo.request.NTCrowdInfoMainRequestResult;

/**
 * Loader of the crowd data: the manager asks for the cached data of a request (null until it has
 * come) and queues the request (false when it was not taken).
 */
public interface INTCrowdInfoLoader {

    NTCrowdInfoMainRequestResult getMainCacheData(NTCrowdInfoMainRequestParam param);

    boolean addMainRequestQueue(NTCrowdInfoMainRequestParam param);
}
