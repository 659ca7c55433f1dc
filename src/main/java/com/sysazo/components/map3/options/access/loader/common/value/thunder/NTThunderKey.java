/*
 * Keys a thunder request by its announcement time, where null asks for the latest. The no-argument
 * constructor builds that null key. Equality and hashing go through java.util.Objects, so two null
 * keys are equal and hash alike.
 */
package com.sysazo.components.map3.options.access.loader.common.value.thunder;

/**
 * Key of a thunder request: the announcement time asked for (null: the latest).
 */
public class NTThunderKey {

    private final String mConvertTime;

    public NTThunderKey() {
        this(null);
    }

    public NTThunderKey(String convertTime) {
        mConvertTime = convertTime;
    }

    public String getConvertTime() {
        return mConvertTime;
    }

    @Override
    public boolean equals(Object object) {
        return object instanceof NTThunderKey && java.util.Objects.equals(mConvertTime, ((NTThunderKey) object).mConvertTime);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(mConvertTime);
    }
}
