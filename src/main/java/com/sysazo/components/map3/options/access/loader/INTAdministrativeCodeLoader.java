package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.administrativecode.request.NTAdministrativeCodeMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.administrativecode.request.NTAdministrativeCodeMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.administrativecode.request.NTAdministrativeCodeMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.administrativecode.request.NTAdministrativeCodeMetaRequestResult;

/**
 * Loader of the administrative codes; the GL context hands it to the administrative code manager,
 * which reads the meta and each mesh's codes from its cache and queues what is not there.
 */
public interface INTAdministrativeCodeLoader {

    /** Whether the meta of that serial is still the latest one. */
    boolean isLatestMeta(String serial);

    NTAdministrativeCodeMetaRequestResult getMetaCacheData(NTAdministrativeCodeMetaRequestParam param);

    boolean addMetaRequestQueue(NTAdministrativeCodeMetaRequestParam param);

    NTAdministrativeCodeMainRequestResult getMainCacheData(NTAdministrativeCodeMainRequestParam param);

    boolean addMainRequestQueue(NTAdministrativeCodeMainRequestParam param);
}
