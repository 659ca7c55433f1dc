/*
 * Holds the vehicle values that restrictions are checked against. All fields are final, so an
 * instance never changes after it is built. equals and hashCode compare all eight fields, so two
 * instances with the same values are equal.
 */
package com.sysazo.components.map3.render.manager.soldavo;

/**
 * 規制を判定する車両の状態を保持する。
 */
public class NTSoldaVoVehicleParam {
    // 車種.
    private final int mCarType;
    // 料金種別.
    private final int mTollType;
    // 長さ
    private final int mLength;
    // 幅
    private final int mWidth;
    // 高さ
    private final int mHeight;
    // 重さ
    private final int mWeight;
    // 最大積載量
    private final int mMaxLoad;
    // 危険物指定
    private final Boolean mHasDangerousGoods;

    /**
     * The boolean is boxed into mHasDangerousGoods, so an instance built this way never holds null
     * there.
     */
    public NTSoldaVoVehicleParam(int carType, int tollType, int length, int width, int height, int weight, int maxLoad, boolean hasDangerousGoods) {
        mCarType = carType;
        mTollType = tollType;
        mLength = length;
        mWidth = width;
        mHeight = height;
        mWeight = weight;
        mMaxLoad = maxLoad;
        mHasDangerousGoods = hasDangerousGoods;
    }

    /**
     * The cast gives the argument the static type NTSoldaVoVehicleParam, so the call goes to the
     * private field-by-field overload rather than calling this method again.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj instanceof NTSoldaVoVehicleParam) {
            return equals((NTSoldaVoVehicleParam) obj);
        }

        return false;
    }

    /**
     * Copies every field; a null argument throws a NullPointerException.
     */
    public NTSoldaVoVehicleParam(NTSoldaVoVehicleParam vehicleParam) {
        mCarType = vehicleParam.mCarType;
        mTollType = vehicleParam.mTollType;
        mLength = vehicleParam.mLength;
        mWidth = vehicleParam.mWidth;
        mHeight = vehicleParam.mHeight;
        mWeight = vehicleParam.mWeight;
        mMaxLoad = vehicleParam.mMaxLoad;
        mHasDangerousGoods = vehicleParam.mHasDangerousGoods;
    }

    /**
     * The primitive fields are compared with ==, and the dangerous-goods flag with Boolean.equals.
     */
    private boolean equals(NTSoldaVoVehicleParam rhr) {
        return mCarType == rhr.mCarType
                && mTollType == rhr.mTollType
                && mLength == rhr.mLength
                && mWidth == rhr.mWidth
                && mHeight == rhr.mHeight
                && mWeight == rhr.mWeight
                && mMaxLoad == rhr.mMaxLoad
                && mHasDangerousGoods.equals(rhr.mHasDangerousGoods);
    }

    public int getCarType() {
        return mCarType;
    }

    public int getHeight() {
        return mHeight;
    }

    public int getLength() {
        return mLength;
    }

    public int getMaxLoad() {
        return mMaxLoad;
    }

    public int getTollType() {
        return mTollType;
    }

    public int getWeight() {
        return mWeight;
    }

    public int getWidth() {
        return mWidth;
    }

    /**
     * Unboxes the stored Boolean.
     */
    public boolean hasDangerousGoods() {
        return mHasDangerousGoods;
    }

    /**
     * XORs all the fields, so equal instances always get equal hashes. Equal values cancel each
     * other: a car type of 3 and a toll type of 3 add 3 ^ 3 = 0 to the hash.
     */
    @Override
    public int hashCode() {
        return mCarType ^
                mTollType ^
                mLength ^
                mWidth ^
                mHeight ^
                mWeight ^
                mMaxLoad ^
                mHasDangerousGoods.hashCode();
    }
}
