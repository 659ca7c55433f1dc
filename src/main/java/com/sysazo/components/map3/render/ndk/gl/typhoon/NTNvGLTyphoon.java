package com.sysazo.components.map3.render.ndk.gl.typhoon;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTGeoRect;
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;

import java.util.ArrayList;
import java.util.List;

import render.gl.RenderContext;

/**
 * 台風（移動履歴、暴風域、強風域、予報円）レンダラNDK版のラッパークラス。The bounding rect of what
 * it draws is worked out on the Java side from the points and circles given to it.
 */
public class NTNvGLTyphoon {

    static {
        System.loadLibrary("NvShared");
        System.loadLibrary("NvRenderer");
    }

    /** Metres in one degree of latitude. */
    private static final double METERS_PER_DEGREE = 111320.0;
    private static final double MILLISECONDS_PER_DEGREE = 3600000.0;

    private long mInstance;
    private final List<NTNvTyphoonForecast> mForecasts = new ArrayList<>();
    private final NTGeoRect mBoundingRect = new NTGeoRect();
    private boolean mHasBounds;

    public NTNvGLTyphoon(NTGeoLocation center) {
        mInstance = ndkCreate(center.getLatitudeMillSec(), center.getLongitudeMillSec());
        include(center, 0);
    }

    public synchronized void setLineWidth(float width) {
        ndkSetLineWidth(mInstance, width);
    }

    /** 移動履歴の点を追加する。 */
    public synchronized void addSweptPath(NTGeoLocation location) {
        if (location == null) {
            return;
        }
        ndkAddSweptPath(mInstance, location.getLatitudeMillSec(), location.getLongitudeMillSec());
        include(location, 0);
    }

    /** 暴風域を設定する。radius is in metres. */
    public synchronized void setStormArea(NTGeoLocation center, int radius) {
        ndkSetStormArea(mInstance, center.getLatitudeMillSec(), center.getLongitudeMillSec(), radius);
        include(center, radius);
    }

    /** 強風域を設定する。radius is in metres. */
    public synchronized void setGaleArea(NTGeoLocation center, int radius) {
        ndkSetGaleArea(mInstance, center.getLatitudeMillSec(), center.getLongitudeMillSec(), radius);
        include(center, radius);
    }

    /** 予報円を追加する。The renderer owns the forecast from here on. */
    public synchronized void addForecast(NTNvTyphoonForecast forecast) {
        ndkAddForecast(mInstance, forecast.getNative());
        mForecasts.add(forecast);
        for (int i = 0; i < forecast.mCenters.size(); i++) {
            include(forecast.mCenters.get(i), forecast.mRadii.get(i));
        }
    }

    /** The smallest rect that holds every point and circle given so far. */
    public synchronized NTGeoRect getBoundingRect() {
        return new NTGeoRect(mBoundingRect.getMinLocation(), mBoundingRect.getMaxLocation());
    }

    public synchronized void render(RenderContext context, NTNvProjectionCamera camera) {
        if (context == null || camera == null) {
            return;
        }
        ndkRender(mInstance, context.getNative().getInstance(), camera.getNative());
    }

    /** Frees the native renderer with the forecasts it owns; it draws nothing afterwards. */
    public synchronized void destroy() {
        ndkDestroy(mInstance);
        mInstance = 0;
    }

    /**
     * Grows the bounding rect to hold a circle; a radius of 0 is a point. For example, 111320 m
     * is one degree of latitude, and one degree of longitude divided by cos(latitude).
     */
    private void include(NTGeoLocation center, int radius) {
        double dLat = radius / METERS_PER_DEGREE * MILLISECONDS_PER_DEGREE;
        double cos = Math.cos(Math.toRadians(center.getLatitude()));
        double dLon = cos > 0.0 ? dLat / cos : dLat;
        int minLat = (int) (center.getLatitudeMillSec() - dLat);
        int maxLat = (int) (center.getLatitudeMillSec() + dLat);
        int minLon = (int) (center.getLongitudeMillSec() - dLon);
        int maxLon = (int) (center.getLongitudeMillSec() + dLon);
        if (mHasBounds) {
            NTGeoLocation min = mBoundingRect.getMinLocation();
            NTGeoLocation max = mBoundingRect.getMaxLocation();
            minLat = Math.min(minLat, min.getLatitudeMillSec());
            minLon = Math.min(minLon, min.getLongitudeMillSec());
            maxLat = Math.max(maxLat, max.getLatitudeMillSec());
            maxLon = Math.max(maxLon, max.getLongitudeMillSec());
        }
        mBoundingRect.setMinLocation(new NTGeoLocation(minLat, minLon));
        mBoundingRect.setMaxLocation(new NTGeoLocation(maxLat, maxLon));
        mHasBounds = true;
    }

    private native long ndkCreate(int latitudeMs, int longitudeMs);

    private native boolean ndkDestroy(long instance);

    private native boolean ndkSetLineWidth(long instance, float width);

    private native boolean ndkAddSweptPath(long instance, int latitudeMs, int longitudeMs);

    private native boolean ndkSetStormArea(long instance, int latitudeMs, int longitudeMs, int radius);

    private native boolean ndkSetGaleArea(long instance, int latitudeMs, int longitudeMs, int radius);

    private native boolean ndkAddForecast(long instance, long forecast);

    private native boolean ndkRender(long instance, long context, long camera);
}
