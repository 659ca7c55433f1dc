package com.sysazo.components.map3.options.access.loader.common.value.rainfall;

/**
 * Key of a rainfall request: the announcement time asked for (null: the latest) and whether the
 * detailed intensity scale is asked for.
 */
public class NTRainfallKey {

    private final String mConvertTime;
    private final boolean mIsDetail;

    public NTRainfallKey() {
        this(null, false);
    }

    public NTRainfallKey(String convertTime, boolean isDetail) {
        mConvertTime = convertTime;
        mIsDetail = isDetail;
    }

    public String getConvertTime() {
        return mConvertTime;
    }

    public boolean isDetail() {
        return mIsDetail;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof NTRainfallKey)) {
            return false;
        }
        NTRainfallKey other = (NTRainfallKey) object;
        return mIsDetail == other.mIsDetail
                && (mConvertTime == null ? other.mConvertTime == null : mConvertTime.equals(other.mConvertTime));
    }

    @Override
    public int hashCode() {
        return (mConvertTime == null ? 0 : mConvertTime.hashCode()) * 31 + (mIsDetail ? 1 : 0);
    }
}
