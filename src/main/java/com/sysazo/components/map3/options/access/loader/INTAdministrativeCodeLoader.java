package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.administrativecode.request.NTAdministrativeCodeMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.administrativecode.request.NTAdministrativeCodeMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.administrativecode.request.NTAdministrativeCodeMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.administrativecode.request.NTAdministrativeCodeMetaRequestResult;

/**
 * Loader of the administrative codes; the GL context hands it to the administrative code manager,
 * which asks for the cached meta (the serial of the data) and the cached codes of a mesh (null until
 * they have come), queues requests (false when not taken) and asks whether a serial is still the
 * latest.
 */
public interface INTAdministrativeCodeLoader {

    boolean isLatestMeta(String serial);

    NTAdministrativeCodeMetaRequestResult getMetaCacheData(NTAdministrativeCodeMetaRequestParam param);

    boolean addMetaRequestQueue(NTAdministrativeCodeMetaRequestParam param);

    NTAdministrativeCodeMainRequestResult getMainCacheData(NTAdministrativeCodeMainRequestParam param);

    boolean addMainRequestQueue(NTAdministrativeCodeMainRequestParam param);
}
