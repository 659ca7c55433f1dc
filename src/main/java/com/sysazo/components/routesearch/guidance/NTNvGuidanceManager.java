package com.sysazo.components.routesearch.guidance;

import com.sysazo.components.routesearch.route.NTRoutePosition;
import com.sysazo.components.routesearch.route.RouteResultHolder;

/**
 * The guidance engine's manager of one navigation: it holds the guided route, follows the position
 * on it, and makes the guide phrases. The work is native (the engine's libraries); without a
 * native object (handle 0) every call reports nothing.
 */
public class NTNvGuidanceManager {

    /** Handle of the native instance. */
    public long handle;

    static {
        System.loadLibrary("sqlite3");
        System.loadLibrary("RS6");
        System.loadLibrary("GuidanceEngine");
        System.loadLibrary("NvGuidanceEngine");
    }

    public NTNvGuidanceManager() {
        handle = ndkCreate();
    }

    private native long ndkCreate();

    private native void ndkDestroy(long handle);

    private native boolean ndkSetRoute(long handle, long routeHandle, long guidanceHandle);

    private native void ndkResetRoute(long handle);

    private native boolean ndkSetCurrentPosition(long handle, String positioning, String routeMatch,
                                                 NTGuidanceRouteMatchResult result);

    private native void ndkSetNextGpIndex(long handle, int index);

    private native void ndkSetRoutePosition(long handle, long subRouteIndex, long linkIndex, long coordIndex);

    private native Object[] ndkCreateGuidePhrase(long handle, NTMediaLoader mediaLoader, String geoJson, boolean tts);

    private native Object[] ndkCreateArrivalGuidePhrase(long handle, NTMediaLoader mediaLoader, boolean tts);

    private native Object[] ndkCreateGuidePhraseAtIndex(long handle, NTMediaLoader mediaLoader, boolean tts);

    private native boolean ndkIsDepartureGuidance(long handle, int gpIndex, int gpDistance);

    private native int ndkIsRouteCheckRequestable(long handle);

    private native void ndkSetGuidePhraseEnable(long handle, int phraseId, boolean enable);

    private native void ndkSetVelocityTuningGuidanceEnable(long handle, boolean enable);

    private native void ndkSetRouteCheckCycle(long handle, int seconds);

    private native void ndkSetGuideLanguage(long handle, int languageCode);

    private native void ndkSetWeatherGuidanceType(long handle, int type);

    private static native int ndkGetPhraseVariantKey(int phraseVariant);

    private native void ndkApplyRouteMatchResult(long handle, NTGuidanceRouteMatchResult result);

    private native NTGpInfo.NTLandmarkInfo[] ndkGetLandmarks(long handle, int gpIndex, int gpDistance);

    /** Whether phrases are made for text-to-speech (NTPlayMediaGuideTts) or recorded media (NTPlayMediaGuide). */
    private boolean enableTTS;

    /** Hands the route and its guidance to the engine; false when either has no native object. */
    public synchronized boolean updateRoute(RouteResultHolder holder) {
        if (holder == null || holder.routeResult == null || holder.guidanceResult == null) {
            return false;
        }
        return ndkSetRoute(handle, holder.routeResult.getRouteResultPointer(), holder.guidanceResult.pointer);
    }

    /** Forgets the route and the guide data. */
    public synchronized void resetRouteAndGuideDataPath() {
        ndkResetRoute(handle);
    }

    /** Matches the position on the route and writes the match into result. */
    public synchronized void setCurrentPosition(String positioning, String routeMatch, NTGuidanceRouteMatchResult result) {
        ndkSetCurrentPosition(handle, positioning, routeMatch, result);
    }

    public synchronized void setNextGpIndex(int index) {
        ndkSetNextGpIndex(handle, index);
    }

    /** Moves guidance to a position on the route, such as the start of a floor. */
    public synchronized void setRoutePosition(NTRoutePosition position) {
        ndkSetRoutePosition(handle, position.getSubRouteIndex(), position.getLinkIndex(), position.getCoordIndex());
    }

    public synchronized Object[] createGuidePhrase(NTMediaLoader mediaLoader, String geoJson) {
        return ndkCreateGuidePhrase(handle, mediaLoader, geoJson, enableTTS);
    }

    public synchronized Object[] createArrivalGuidePhrase(NTMediaLoader mediaLoader) {
        return ndkCreateArrivalGuidePhrase(handle, mediaLoader, enableTTS);
    }

    /** The phrase for the next guide point, as seen from the current position. */
    public synchronized Object[] createGuidePhraseAtIndex(NTMediaLoader mediaLoader) {
        return ndkCreateGuidePhraseAtIndex(handle, mediaLoader, enableTTS);
    }

    /** The engine's key of the voice that stands for the arrival voice under the voice search method. */
    public static int getPhraseVariantKey(int phraseVariant) {
        return ndkGetPhraseVariantKey(phraseVariant);
    }

    /** Makes the match the guided progress on the route (the guide point passed, the position reached). */
    public synchronized void applyRouteMatchResult(NTGuidanceRouteMatchResult result) {
        ndkApplyRouteMatchResult(handle, result);
    }

    /** Landmarks around the guide point at the distance; null without. */
    public synchronized NTGpInfo.NTLandmarkInfo[] getLandmarks(int gpIndex, int gpDistance) {
        return ndkGetLandmarks(handle, gpIndex, gpDistance);
    }

    public synchronized boolean isDepatureGuidance(int gpIndex, int gpDistance) {
        return ndkIsDepartureGuidance(handle, gpIndex, gpDistance);
    }

    /** 0: no online route check; 1: check, and offline section search; 2: check with the route result. */
    public synchronized int isRouteCheckRequestable() {
        return ndkIsRouteCheckRequestable(handle);
    }

    public synchronized void setGuidePhraseEnable(int phraseId, boolean enable) {
        ndkSetGuidePhraseEnable(handle, phraseId, enable);
    }

    public synchronized void setVelocityTuningGuidanceEnable(boolean enable) {
        ndkSetVelocityTuningGuidanceEnable(handle, enable);
    }

    public synchronized void setRouteCheckCycle(int seconds) {
        ndkSetRouteCheckCycle(handle, seconds);
    }

    public synchronized void setGuideLanguage(int languageCode) {
        ndkSetGuideLanguage(handle, languageCode);
    }

    public synchronized void setWeatherGuidanceType(int type) {
        ndkSetWeatherGuidanceType(handle, type);
    }

    public synchronized boolean isEnableTTS() {
        return enableTTS;
    }

    public synchronized void setEnableTTS(boolean enable) {
        enableTTS = enable;
    }

    public synchronized void destroy() {
        if (handle != 0L) {
            ndkDestroy(handle);
        }
        handle = 0L;
    }
}
