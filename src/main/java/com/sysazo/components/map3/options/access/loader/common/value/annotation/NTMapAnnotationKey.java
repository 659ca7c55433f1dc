package com.sysazo.components.map3.options.access.loader.common.value.annotation;

import java.util.Locale;

/**
 * Key of the map annotations: the language of their text, whether a region's default language
 * stands in where that language is missing, and whether the worldwide map is on. A key made from a
 * language alone prefers the default language and leaves the worldwide map off.
 */
public class NTMapAnnotationKey {

    private final String mLang;
    private final boolean mPreferDefault;
    private final boolean mWorldwideEnable;

    public NTMapAnnotationKey(String lang) {
        this(lang, true, false);
    }

    public NTMapAnnotationKey(String lang, boolean preferDefault, boolean worldwideEnable) {
        mLang = lang == null ? "" : lang;
        mPreferDefault = preferDefault;
        mWorldwideEnable = worldwideEnable;
    }

    /** The key of the device's language. */
    public static NTMapAnnotationKey createDefaultKey() {
        return new NTMapAnnotationKey(Locale.getDefault().getLanguage());
    }

    public String getLang() {
        return mLang;
    }

    public boolean isPreferDefault() {
        return mPreferDefault;
    }

    public boolean isWorldwideEnable() {
        return mWorldwideEnable;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTMapAnnotationKey)) {
            return false;
        }
        NTMapAnnotationKey other = (NTMapAnnotationKey) o;
        return mLang.equals(other.mLang) && mPreferDefault == other.mPreferDefault
                && mWorldwideEnable == other.mWorldwideEnable;
    }

    @Override
    public int hashCode() {
        return (mLang.hashCode() * 31 + (mPreferDefault ? 1 : 0)) * 31 + (mWorldwideEnable ? 1 : 0);
    }
}
