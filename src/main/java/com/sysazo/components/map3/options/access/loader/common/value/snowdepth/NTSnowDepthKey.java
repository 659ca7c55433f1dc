package com.sysazo.components.map3.options.access.loader.common.value.snowdepth;

/**
 * Key of a snow depth request: the announcement time asked for (null: the latest).
 */
public class NTSnowDepthKey {

    private final String mConvertTime;

    public NTSnowDepthKey() {
        this(null);
    }

    public NTSnowDepthKey(String convertTime) {
        mConvertTime = convertTime;
    }

    public String getConvertTime() {
        return mConvertTime;
    }

    @Override
    public boolean equals(Object object) {
        return object instanceof NTSnowDepthKey && java.util.Objects.equals(mConvertTime, ((NTSnowDepthKey) object).mConvertTime);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(mConvertTime);
    }
}
