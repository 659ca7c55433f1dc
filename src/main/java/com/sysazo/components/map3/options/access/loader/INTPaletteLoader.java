package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.palette.NTPaletteMetaInfoGroup;
import com.sysazo.components.map3.options.access.loader.common.value.palette.request.NTPaletteMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.palette.request.NTPaletteMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.palette.request.NTPaletteMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.palette.request.NTPaletteMetaRequestResult;

/**
 * Loader of the map's palettes (the colours and styles of the map) and of their meta information:
 * cached data of a request (null until it has come), queueing of a request (false when it was not
 * taken), whether the meta information held is the newest, and the clearing of its caches.
 */
public interface INTPaletteLoader {

    NTPaletteMainRequestResult getMainCacheData(NTPaletteMainRequestParam param);

    boolean addMainRequestQueue(NTPaletteMainRequestParam param);

    NTPaletteMetaRequestResult getMetaCacheData(NTPaletteMetaRequestParam param);

    boolean addMetaRequestQueue(NTPaletteMetaRequestParam param);

    boolean isLatestSerial(NTPaletteMetaInfoGroup metaInfoGroup);

    void resetPaletteOnMemoryCache();

    void clearCache();
}
