package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.elevation.request.NTElevationMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.elevation.request.NTElevationMainRequestResult;

/**
 * Loader of the elevation data: the manager asks for the cached data of a request (null until it has
 * come) and queues the request (false when it was not taken).
 */
public interface INTElevationLoader {

    NTElevationMainRequestResult getMainCacheData(NTElevationMainRequestParam param);

    boolean addMainRequestQueue(NTElevationMainRequestParam param);
}
