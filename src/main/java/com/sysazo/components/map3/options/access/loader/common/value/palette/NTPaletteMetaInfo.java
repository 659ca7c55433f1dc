package com.sysazo.components.map3.options.access.loader.common.value.palette;

import com.sysazo.components.map3.options.access.loader.common.value.palette.request.NTPaletteMetaInfoDetail;

import java.util.List;

/**
 * Meta information of the palettes of one region: the palettes there are (the first is the
 * default) with the serial of each language.
 */
public class NTPaletteMetaInfo {

    private final String mRegion;
    private final List<NTPaletteMetaInfoDetail> mDetails;

    public NTPaletteMetaInfo(String region, List<NTPaletteMetaInfoDetail> details) {
        mRegion = region;
        mDetails = details;
    }

    public String getRegion() {
        return mRegion;
    }

    public List<NTPaletteMetaInfoDetail> getDetails() {
        return mDetails;
    }

    /** The detail of the palette of that name, or null. */
    public NTPaletteMetaInfoDetail getDetail(String paletteName) {
        for (NTPaletteMetaInfoDetail detail : mDetails) {
            if (detail.getPaletteName().equals(paletteName)) {
                return detail;
            }
        }
        return null;
    }

    public NTPaletteMetaInfoDetail getDefaultDetail() {
        return mDetails.get(0);
    }

    /** Whether the region has a palette of that name besides the default one. */
    public boolean hasCustomPalette(String paletteName) {
        return getDetail(paletteName) != null && getDefaultDetail() != getDetail(paletteName);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NTPaletteMetaInfo && mRegion.equals(((NTPaletteMetaInfo) o).mRegion)
                && mDetails.equals(((NTPaletteMetaInfo) o).mDetails);
    }

    @Override
    public int hashCode() {
        return mRegion.hashCode() * 31 + mDetails.hashCode();
    }
}
