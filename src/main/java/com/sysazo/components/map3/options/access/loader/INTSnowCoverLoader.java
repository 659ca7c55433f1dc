package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.snowcover.request.NTSnowCoverMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.snowcover.request.NTSnowCoverMainRequestResult;

/**
 * Loader of the snow cover data: the manager asks for the cached data (null until it has come)
 * and queues the request (false when it was not taken).
 */
public interface INTSnowCoverLoader {

    NTSnowCoverMainRequestResult getMainCacheData(NTSnowCoverMainRequestParam param);

    boolean addMainRequestQueue(NTSnowCoverMainRequestParam param);
}
