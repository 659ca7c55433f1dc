/*
 * Compares keys by the announcement time alone, with null allowed.
 */
package com.sysazo.components.map3.options.access.loader.common.value.uvRays;

/**
 * Key of a UV request: the announcement time asked for (null: the latest).
 */
public class NTUvRaysKey {

    private final String mConvertTime;

    public NTUvRaysKey() {
        // Delegates with null, so a key built with no argument equals NTUvRaysKey(null).
        this(null);
    }

    public NTUvRaysKey(String convertTime) {
        mConvertTime = convertTime;
    }

    public String getConvertTime() {
        return mConvertTime;
    }

    @Override
    public boolean equals(Object object) {
        return object instanceof NTUvRaysKey && java.util.Objects.equals(mConvertTime, ((NTUvRaysKey) object).mConvertTime);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode returns 0 for a null time, so all null keys hash alike, as equals
        // needs.
        return java.util.Objects.hashCode(mConvertTime);
    }
}
