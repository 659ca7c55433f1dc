package com.sysazo.components.map3.options.access.loader.common.value.common.type;

import android.text.TextUtils;

/**
 * The region (country code) that a piece of map data (palette, annotation) belongs to. Regions
 * are compared by their code, so they serve as map keys. The default region is Japan ("jp"); the
 * empty region ("") stands for data without a region.
 */
public final class NTMapRegion {

    private static final String DEFAULT_REGION = "jp";
    private static final String EMPTY_REGION = "";
    private static final String WORLDWIDE_REGION = "worldwide";

    /** The default region (Japan). */
    public static final NTMapRegion DEFAULT = createDefaultRegion();

    private final String mRegion;

    public NTMapRegion(String region) {
        mRegion = region == null ? EMPTY_REGION : region;
    }

    public static NTMapRegion createDefaultRegion() {
        return new NTMapRegion(DEFAULT_REGION);
    }

    public static NTMapRegion createEmptyRegion() {
        return new NTMapRegion(EMPTY_REGION);
    }

    public static NTMapRegion createWorldwideRegion() {
        return new NTMapRegion(WORLDWIDE_REGION);
    }

    public String getRegion() {
        return mRegion;
    }

    public boolean isDefault() {
        return TextUtils.equals(mRegion, DEFAULT_REGION);
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(mRegion);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NTMapRegion && mRegion.equals(((NTMapRegion) o).mRegion);
    }

    @Override
    public int hashCode() {
        return mRegion.hashCode();
    }
}
