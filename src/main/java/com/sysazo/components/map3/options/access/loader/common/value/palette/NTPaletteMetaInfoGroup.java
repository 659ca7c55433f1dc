/*
 * Holds the palette meta information of all regions behind a read-only list view and finds one
 * region's entry by walking that list. The view rejects adds and removes, but changes made later
 * to the list passed in still show through it.
 */
package com.sysazo.components.map3.options.access.loader.common.value.palette;

import java.util.Collections;
import java.util.List;

/**
 * The palette meta information of every region.
 */
public class NTPaletteMetaInfoGroup {

    private final List<NTPaletteMetaInfo> mPaletteMetaInfoList;

    public NTPaletteMetaInfoGroup(List<? extends NTPaletteMetaInfo> paletteMetaInfoList) {
        mPaletteMetaInfoList = Collections.unmodifiableList(paletteMetaInfoList);
    }

    public static NTPaletteMetaInfoGroup createFromMetaInfo(NTPaletteMetaInfo metaInfo) {
        return new NTPaletteMetaInfoGroup(Collections.singletonList(metaInfo));
    }

    public List<NTPaletteMetaInfo> getPaletteMetaInfoList() {
        return mPaletteMetaInfoList;
    }

    /** The meta information of the region, or null. */
    public NTPaletteMetaInfo getMetaInfo(String region) {
        // Compares region strings in list order and returns the first match, so a later entry with
        // a duplicate region is never returned; null means no entry matched.
        for (NTPaletteMetaInfo metaInfo : mPaletteMetaInfoList) {
            if (metaInfo.getRegion().equals(region)) {
                return metaInfo;
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        // Two groups are equal when their lists hold equal entries in the same order.
        return o instanceof NTPaletteMetaInfoGroup
                && mPaletteMetaInfoList.equals(((NTPaletteMetaInfoGroup) o).mPaletteMetaInfoList);
    }

    @Override
    public int hashCode() {
        return mPaletteMetaInfoList.hashCode();
    }
}
