package com.sysazo.components.map3.options.access.loader.offline.palette;

import com.sysazo.components.map3.options.access.loader.common.value.palette.NTPaletteKey;
import com.sysazo.components.map3.options.access.loader.common.value.palette.NTPaletteMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.palette.request.NTDomesticPaletteMainRequestParam;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the loaders of the domestic palette kept on the device, which the hybrid palette loader
 * falls back to when the network gives none: it loads the palette of a key from storage and follows
 * the hybrid loader's lifecycle.
 */
public abstract class NTAbstractOfflineDomesticPaletteLoader {

    /** The palette of the key from storage, or null when storage holds none. */
    public abstract NTPaletteMainInfo loadStorage(NTPaletteKey key, NTDomesticPaletteMainRequestParam param);

    public abstract void clearCache();

    public abstract void resetPaletteOnMemoryCache();

    /** The requests to load from storage, one a key (the first request of each key). */
    public Map<NTPaletteKey, NTDomesticPaletteMainRequestParam> createRequestableMainParamMap(List<NTDomesticPaletteMainRequestParam> params) {
        Map<NTPaletteKey, NTDomesticPaletteMainRequestParam> map = new LinkedHashMap<>();
        for (NTDomesticPaletteMainRequestParam param : params) {
            if (!map.containsKey(param.getKey())) {
                map.put(param.getKey(), param);
            }
        }
        return map;
    }

    public void onPreUpdate() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
