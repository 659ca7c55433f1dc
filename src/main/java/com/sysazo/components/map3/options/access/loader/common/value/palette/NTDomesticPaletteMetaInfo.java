package com.sysazo.components.map3.options.access.loader.common.value.palette;

import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion;
import com.sysazo.components.map3.options.access.loader.common.value.palette.request.NTPaletteMetaInfoDetail;

import java.util.Collections;
import java.util.Map;

/**
 * Meta information of the domestic region: one palette, of one serial for every language.
 */
public class NTDomesticPaletteMetaInfo extends NTPaletteMetaInfo {

    private NTDomesticPaletteMetaInfo(String paletteName, Map<String, String> serials) {
        super(NTMapRegion.createDefaultRegion().getRegion(),
                Collections.singletonList(new NTPaletteMetaInfoDetail(paletteName, serials)));
    }

    /** The default palette, of no known serial. */
    public static NTDomesticPaletteMetaInfo createDomesticMetaInfo() {
        return new NTDomesticPaletteMetaInfo(NTPaletteKey.DEFAULT_NAME, Collections.<String, String>emptyMap());
    }

    /** The palette of that name and serial. */
    public static NTDomesticPaletteMetaInfo createDomesticMetaInfo(String serial, String paletteName) {
        return new NTDomesticPaletteMetaInfo(paletteName, Collections.singletonMap("", serial));
    }
}
