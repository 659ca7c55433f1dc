/*
 * Holds one palette of a region: its name and a map from language to serial.
 * NTPaletteMetaInfo.getDetail finds a detail by matching this name. Equality covers the name and
 * every map entry.
 */
package com.sysazo.components.map3.options.access.loader.common.value.palette.request;

import java.util.Map;

/**
 * One palette of a region's meta information: its name and the serial of each language.
 */
public class NTPaletteMetaInfoDetail {

    private final String mPaletteName;
    private final Map<String, String> mSerials;

    public NTPaletteMetaInfoDetail(String paletteName, Map<String, String> serials) {
        mPaletteName = paletteName;
        mSerials = serials;
    }

    public String getPaletteName() {
        return mPaletteName;
    }

    public Map<String, String> getSerials() {
        return mSerials;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NTPaletteMetaInfoDetail && mPaletteName.equals(((NTPaletteMetaInfoDetail) o).mPaletteName)
                && mSerials.equals(((NTPaletteMetaInfoDetail) o).mSerials);
    }

    @Override
    public int hashCode() {
        // Name hash times 31 plus map hash; a map's hash depends only on its entries, so maps of
        // different types with the same entries hash alike.
        return mPaletteName.hashCode() * 31 + mSerials.hashCode();
    }
}
