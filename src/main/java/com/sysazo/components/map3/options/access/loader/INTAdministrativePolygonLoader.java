package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.administrativepolygon.request.NTAdministrativePolygonMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.administrativepolygon.request.NTAdministrativePolygonMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.administrativepolygon.request.NTAdministrativePolygonMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.administrativepolygon.request.NTAdministrativePolygonMetaRequestResult;

/**
 * Loader of the administrative area polygons: the GL context clears its cache when the map options ask for it.
 * The manager asks for the cached meta (the serial of the data) and the cached polygon binary of an
 * area code (null until they have come), queues requests (false when not taken) and asks whether a
 * serial is still the latest.
 */
public interface INTAdministrativePolygonLoader {

    void clearCache();

    boolean isLatestMeta(String serial);

    NTAdministrativePolygonMetaRequestResult getMetaCacheData(NTAdministrativePolygonMetaRequestParam param);

    boolean addMetaRequestQueue(NTAdministrativePolygonMetaRequestParam param);

    NTAdministrativePolygonMainRequestResult getMainCacheData(NTAdministrativePolygonMainRequestParam param);

    boolean addMainRequestQueue(NTAdministrativePolygonMainRequestParam param);
}
