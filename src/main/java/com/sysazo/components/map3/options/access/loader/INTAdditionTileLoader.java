package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.additiontile.request.NTAdditionTileMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.additiontile.request.NTAdditionTileMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.additiontile.request.NTAdditionTileMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.additiontile.request.NTAdditionTileMetaRequestResult;

/**
 * Loader of the addition tiles (heat maps and other tiles laid over the map): the GL context clears its cache when the map options ask for it.
 */
public interface INTAdditionTileLoader {

    void clearCache();

    boolean isLatestMeta(String serial);

    NTAdditionTileMetaRequestResult getMetaCacheData(NTAdditionTileMetaRequestParam param);

    boolean addMetaRequestQueue(NTAdditionTileMetaRequestParam param);

    NTAdditionTileMainRequestResult getMainCacheData(NTAdditionTileMainRequestParam param);

    boolean addMainRequestQueue(NTAdditionTileMainRequestParam param);

    /** Drops the cached tile images of the kind named by key, so they are fetched again. */
    void clearMainDataCache(String key);
}
