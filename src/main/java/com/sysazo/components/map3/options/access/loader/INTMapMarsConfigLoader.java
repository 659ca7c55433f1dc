package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.config.request.NTMapMarsConfigMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.config.request.NTMapMarsConfigMainRequestResult;

/**
 * Loader of the map's configuration; the GL context hands it to the configuration manager, which
 * reads the configuration from its cache and queues a request when it is not there.
 */
public interface INTMapMarsConfigLoader {

    NTMapMarsConfigMainRequestResult getMainCacheData(NTMapMarsConfigMainRequestParam param);

    boolean addMainRequestQueue(NTMapMarsConfigMainRequestParam param);
}
