package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.snowdepth.request.NTSnowDepthMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.snowdepth.request.NTSnowDepthMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.snowdepth.request.NTSnowDepthMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.snowdepth.request.NTSnowDepthMetaRequestResult;

/**
 * Loader of the snow depth data: the latest announcement (meta) and the data of each mesh. The
 * manager asks for cached results (null until they have come), queues requests (false when not
 * taken) and asks whether an announcement time is still the latest.
 */
public interface INTSnowDepthLoader {

    boolean isLatestMeta(String convertTime);

    NTSnowDepthMetaRequestResult getMetaCacheData(NTSnowDepthMetaRequestParam param);

    boolean addMetaRequestQueue(NTSnowDepthMetaRequestParam param);

    NTSnowDepthMainRequestResult getMainCacheData(NTSnowDepthMainRequestParam param);

    boolean addMainRequestQueue(NTSnowDepthMainRequestParam param);
}
