package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.map3.options.access.loader.common.value.trainroute.request.NTTrainRouteMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.trainroute.request.NTTrainRouteMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.trainroute.request.NTTrainRouteMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.trainroute.request.NTTrainRouteMetaRequestResult;

/**
 * Loader of the train routes: the GL context clears its cache when the map options ask for it and
 * hands it the datum of the map; the train route manager reads the meta and each mesh's routes
 * from its cache and queues what is not there.
 */
public interface INTTrainRouteLoader {

    void clearCache();

    void setDatum(NTDatum datum);

    /** Whether the meta of that serial is still the latest one. */
    boolean isLatestMeta(String serial);

    NTTrainRouteMetaRequestResult getMetaCacheData(NTTrainRouteMetaRequestParam param);

    boolean addMetaRequestQueue(NTTrainRouteMetaRequestParam param);

    NTTrainRouteMainRequestResult getMainCacheData(NTTrainRouteMainRequestParam param);

    boolean addMainRequestQueue(NTTrainRouteMainRequestParam param);
}
