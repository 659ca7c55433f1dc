package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.windblow.request.NTWindblowMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.windblow.request.NTWindblowMainRequestResult;

/**
 * Loader of the wind data: the manager asks for the cached data of a request (null until it has
 * come) and queues the request (false when it was not taken).
 */
public interface INTWindblowLoader {

    NTWindblowMainRequestResult getMainCacheData(NTWindblowMainRequestParam param);

    boolean addMainRequestQueue(NTWindblowMainRequestParam param);
}
