package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.thunder.request.NTThunderMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.thunder.request.NTThunderMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.thunder.request.NTThunderMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.thunder.request.NTThunderMetaRequestResult;

/**
 * Loader of the thunder data: the latest announcement (meta) and the data of each mesh. The
 * manager asks for cached results (null until they have come), queues requests (false when not
 * taken) and asks whether an announcement time is still the latest.
 */
public interface INTThunderLoader {

    boolean isLatestMeta(String convertTime);

    NTThunderMetaRequestResult getMetaCacheData(NTThunderMetaRequestParam param);

    boolean addMetaRequestQueue(NTThunderMetaRequestParam param);

    NTThunderMainRequestResult getMainCacheData(NTThunderMainRequestParam param);

    boolean addMainRequestQueue(NTThunderMainRequestParam param);
}
