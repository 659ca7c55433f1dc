package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.administrativepolygon.request.NTAdministrativePolygonMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.administrativepolygon.request.NTAdministrativePolygonMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.administrativepolygon.request.NTAdministrativePolygonMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.administrativepolygon.request.NTAdministrativePolygonMetaRequestResult;

/**
 * Loader of the administrative area polygons: the GL context clears its cache when the map options
 * ask for it; the polygon manager reads the meta and each area's polygon from its cache and queues
 * what is not there.
 */
public interface INTAdministrativePolygonLoader {

    void clearCache();

    /** Whether the meta of that serial is still the latest one. */
    boolean isLatestMeta(String serial);

    NTAdministrativePolygonMetaRequestResult getMetaCacheData(NTAdministrativePolygonMetaRequestParam param);

    boolean addMetaRequestQueue(NTAdministrativePolygonMetaRequestParam param);

    NTAdministrativePolygonMainRequestResult getMainCacheData(NTAdministrativePolygonMainRequestParam param);

    boolean addMainRequestQueue(NTAdministrativePolygonMainRequestParam param);
}
