package com.sysazo.components.map3.options.access.loader.common.value.palette;

import java.util.Locale;

/**
 * Key of a palette: the display density it is made for, its language, its name and whether the
 * worldwide map is on. The default key asks for the default palette in the device's language at
 * density 1.
 */
public class NTPaletteKey {

    /** Name of the default palette. */
    public static final String DEFAULT_NAME = "e3_default";

    private final float mDensity;
    private final String mLang;
    private final String mName;
    private final boolean mWorldwideEnable;

    public NTPaletteKey(float density, String lang, String name, boolean worldwideEnable) {
        mDensity = density;
        mLang = lang == null ? "" : lang;
        mName = name == null ? "" : name;
        mWorldwideEnable = worldwideEnable;
    }

    public static NTPaletteKey createDefaultKey() {
        return new NTPaletteKey(1.0f, Locale.getDefault().getLanguage(), DEFAULT_NAME, false);
    }

    public float getDensity() {
        return mDensity;
    }

    public String getLang() {
        return mLang;
    }

    public String getName() {
        return mName;
    }

    public boolean isWorldwideEnable() {
        return mWorldwideEnable;
    }

    /** A palette key always lets a region's default language stand in where its own is missing. */
    public boolean isPreferDefault() {
        return true;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTPaletteKey)) {
            return false;
        }
        NTPaletteKey other = (NTPaletteKey) o;
        return Float.compare(mDensity, other.mDensity) == 0 && mLang.equals(other.mLang)
                && mName.equals(other.mName) && mWorldwideEnable == other.mWorldwideEnable;
    }

    @Override
    public int hashCode() {
        return ((Float.hashCode(mDensity) * 31 + mLang.hashCode()) * 31 + mName.hashCode()) * 31
                + (mWorldwideEnable ? 1 : 0);
    }
}
