package com.sysazo.components.map3.render.ndk.gl.typhoon;

import com.sysazo.components.common.location.NTGeoLocation;

import java.util.ArrayList;
import java.util.List;

/**
 * 台風予報円（中心の予報円と暴風警戒域）NDK版のラッパークラス。The circles are also kept on the
 * Java side, so the typhoon renderer can give its bounding rect.
 */
public class NTNvTyphoonForecast {

    static {
        System.loadLibrary("NvShared");
        System.loadLibrary("NvRenderer");
    }

    private final long mInstance = ndkCreate();

    /** Centers of the circles set so far, with their radii in metres at the same index. */
    final List<NTGeoLocation> mCenters = new ArrayList<>();
    final List<Integer> mRadii = new ArrayList<>();

    /** 予報円を設定する。radius is in metres. */
    public synchronized void setCenterArea(NTGeoLocation center, int radius) {
        ndkSetCenterArea(mInstance, center.getLatitudeMillSec(), center.getLongitudeMillSec(), radius);
        mCenters.add(new NTGeoLocation(center));
        mRadii.add(radius);
    }

    /** 暴風警戒域を設定する。radius is in metres. */
    public synchronized void setStormArea(NTGeoLocation center, int radius) {
        ndkSetStormArea(mInstance, center.getLatitudeMillSec(), center.getLongitudeMillSec(), radius);
        mCenters.add(new NTGeoLocation(center));
        mRadii.add(radius);
    }

    long getNative() {
        return mInstance;
    }

    private native long ndkCreate();

    private native boolean ndkSetCenterArea(long instance, int latitudeMs, int longitudeMs, int radius);

    private native boolean ndkSetStormArea(long instance, int latitudeMs, int longitudeMs, int radius);
}
