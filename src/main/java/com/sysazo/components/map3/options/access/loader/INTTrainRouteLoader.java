package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.map3.options.access.loader.common.value.trainroute.request.NTTrainRouteMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.trainroute.request.NTTrainRouteMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.trainroute.request.NTTrainRouteMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.trainroute.request.NTTrainRouteMetaRequestResult;

/**
 * Loader of the train routes: the GL context clears its cache when the map options ask for it and
 * hands it the datum of the map. The manager asks for the cached meta (the serial of the data) and
 * the cached routes of a mesh (null until they have come), queues requests (false when not taken)
 * and asks whether a serial is still the latest.
 */
public interface INTTrainRouteLoader {

    void clearCache();

    void setDatum(NTDatum datum);

    boolean isLatestMeta(String serial);

    NTTrainRouteMetaRequestResult getMetaCacheData(NTTrainRouteMetaRequestParam param);

    boolean addMetaRequestQueue(NTTrainRouteMetaRequestParam param);

    NTTrainRouteMainRequestResult getMainCacheData(NTTrainRouteMainRequestParam param);

    boolean addMainRequestQueue(NTTrainRouteMainRequestParam param);
}
