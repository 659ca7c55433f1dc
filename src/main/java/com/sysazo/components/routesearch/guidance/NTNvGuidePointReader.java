/*
 * Exposes route guidance data, looked up per guide point by an integer index, from a reader that
 * lives in native memory. Every public accessor is a thin synchronized wrapper: it rejects the
 * call once the closed flag is set, passes the handle and the caller's index to the matching
 * private native method, and returns the result. Only two kinds of post-processing occur: list
 * results are made read-only with null turned into an empty list, and road category codes go
 * through NTCarRoadCategory. The handle and the closed flag are the only shared state. Calls must
 * come before close, or before finalize reaches close, since each accessor throws IOException
 * afterwards.
 */
package com.sysazo.components.routesearch.guidance;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.routesearch.route.NTCarRoadCategory;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java view of a guide point reader owned by native code and addressed by a long handle. Each
 * public accessor first checks the closed flag and then forwards to a native method with the
 * handle and a guide point index, under the reader's lock as close runs, so close cannot free
 * the handle between the check and the call. The instance owns the handle and frees it once in
 * close.
 */
public class NTNvGuidePointReader implements Closeable {

    /**
     * Native pointer value received in the constructor and passed as the first argument of every
     * native call. close sets it to zero after destroyReader has run, so a closed reader no longer
     * holds the freed value.
     */
    public long handle;
    /**
     * Starts false and moves to true at most once, through the compareAndSet in close. No code
     * path sets it back, so a closed reader stays closed for good. Accessors read it inside their
     * synchronized body, so the value they see cannot change before their native call returns.
     */
    public final AtomicBoolean closed = new AtomicBoolean(false);

    /**
     * Takes ownership of the handle as given, with no check. A zero or already freed handle is
     * stored unchanged and only fails once a native method uses it.
     */
    public NTNvGuidePointReader(long handle) {
        this.handle = handle;
    }

    /**
     * Releases the native reader. Only close calls it, and the compareAndSet in close limits it to
     * one call per instance.
     */
    @SuppressWarnings("unused")
    private native void destroyReader(long handle);

    @SuppressWarnings("unused")
    private native int getSubRouteIndex(long handle, int index);

    @SuppressWarnings("unused")
    private native int getLinkIndex(long handle, int index);

    @SuppressWarnings("unused")
    private native NTGuideName getIntersectionName(long handle, int index);

    @SuppressWarnings("unused")
    private native NTGeoLocation getLocation(long handle, int index);

    /**
     * Native side may return null instead of a list. getGuidePointTypes2 handles that case.
     */
    @SuppressWarnings("unused")
    private native ArrayList<Integer> getGuidePointTypes(long handle, int index);

    /**
     * Unlike the other per-point queries, this one takes a count argument after the index.
     */
    @SuppressWarnings("unused")
    private native int getRoadAlertLevel(long handle, int index, int count);

    @SuppressWarnings("unused")
    private native int getGatewayType(long handle, int index);

    /**
     * Returns a raw integer category code. getInRoadCategory2 turns it into an NTCarRoadCategory
     * value.
     */
    @SuppressWarnings("unused")
    private native int getInRoadCategory(long handle, int index);

    @SuppressWarnings("unused")
    private native int getOutRoadCategory(long handle, int index);

    @SuppressWarnings("unused")
    private native int getZone30Type(long handle, int index);

    @SuppressWarnings("unused")
    private native int getRoadSignboardId(long handle, int index);

    @SuppressWarnings("unused")
    private native ArrayList<NTGpInfo.MaxSpeedInfo> getMaxSpeedList(long handle, int index);

    @SuppressWarnings("unused")
    private native NTGuideName getExpresswayNumbering(long handle, int index);

    @SuppressWarnings("unused")
    private native boolean isExpressWayGuide(long handle, int index);

    @SuppressWarnings("unused")
    private native boolean isExpressWayGuideNext(long handle, int index);

    @SuppressWarnings("unused")
    private native NTGpInfo.NTTrafficInfo getTrafficInfo(long handle, int index);

    @SuppressWarnings("unused")
    private native NTTrafficRegulationInfo getTrafficRegulationInfo(long handle, int index);

    @SuppressWarnings("unused")
    private native NTGpInfo.NTAccidentPointInfo getAccidentPointInfo(long handle, int index);

    @SuppressWarnings("unused")
    private native ArrayList<NTGpInfo.NTRestrictionRegulationInfo> getRestrictionRegulationInfoList(long handle, int index);

    @SuppressWarnings("unused")
    private native NTGpInfo.NTParkingRestrictionInfo getParkingRestrictionInfo(long handle, int index);

    @SuppressWarnings("unused")
    private native NTGpInfo.NTRestrictionInfo getRestrictionInfo(long handle, int index);

    @SuppressWarnings("unused")
    private native NTGpInfo.NTLaneInfo getLaneInfo(long handle, int index);

    @SuppressWarnings("unused")
    private native NTGpInfo.NTLaneInfo getExpressWayLaneInfo(long handle, int index);

    @SuppressWarnings("unused")
    private native int getGuideDirection(long handle, int index);

    @SuppressWarnings("unused")
    private native NTGpInfo.NTGuideFloorInfo getFloorInfo(long handle, int index);

    @SuppressWarnings("unused")
    private native NTGuideName getDistrictName(long handle, int index);

    @SuppressWarnings("unused")
    private native int getHeight(long handle, int index);

    @SuppressWarnings("unused")
    private native int getNode(long handle, int index);

    @SuppressWarnings("unused")
    private native int getPopularRoadId(long handle, int index);

    @SuppressWarnings("unused")
    private native int getOfficialRoadId(long handle, int index);

    @SuppressWarnings("unused")
    private native NTGuideName getIntersectionNumbering(long handle, int index);

    @SuppressWarnings("unused")
    private native NTGpInfo.NTSAPAInfo getSAPAInfo(long handle, int index);

    @SuppressWarnings("unused")
    private native NTGpInfo.NTGuideImageInfo getGuideImageInfo(long handle, int index);

    @SuppressWarnings("unused")
    private native NTGpInfo.NTIntermittentTrafficInfo getIntermittentTrafficInfo(long handle, int index);

    @SuppressWarnings("unused")
    private native int getGuideRoundAboutExit(long handle, int index);

    @SuppressWarnings("unused")
    private native int getAngleIn(long handle, int index);

    @SuppressWarnings("unused")
    private native int getAngleOut(long handle, int index);

    @SuppressWarnings("unused")
    private native NTGpInfo.NTTollGateInfo getTollGateInfo(long handle, int index);

    @SuppressWarnings("unused")
    private native NTGpInfo.NTTollGateLaneInfo getTollGateLaneInfo(long handle, int index);

    @SuppressWarnings("unused")
    private native NTGpInfo.NTScenicRouteInfo getScenicRouteInfo(long handle, int index);

    @SuppressWarnings("unused")
    private native ArrayList<NTGpInfo.NTCurveInfo> getCurveList(long handle, int index);

    @SuppressWarnings("unused")
    private native NTGpInfo.NTSpeedCameraInfo getSpeedCameraInfo(long handle, int index);

    @SuppressWarnings("unused")
    private native NTGpInfo.NTRailwayCrossingInfo getRailwayCrossingInfo(long handle, int index);

    @SuppressWarnings("unused")
    private native ArrayList<NTGpInfo.NTLandmarkInfo> getLandmarkInfo(long handle, int index);

    @SuppressWarnings("unused")
    private native ArrayList<NTGpInfo.NTStopLineInfo> getStopLineList(long handle, int index);

    @SuppressWarnings("unused")
    private native NTGpInfo.NTRestPlanInfo getRestPlanInfo(long handle, int index);

    @SuppressWarnings("unused")
    private native boolean hasSignal(long handle, int index);

    @SuppressWarnings("unused")
    private native ArrayList<NTGpInfo.NTNoEntryInfo> getNoEntryList(long handle, int index);

    @SuppressWarnings("unused")
    private native NTGpInfo.NTFloodInfo getFloodInfo(long handle, int index);

    @SuppressWarnings("unused")
    private native NTGpInfo.NTPoliceTrapInfo getPoliceTrapInfo(long handle, int index);

    @SuppressWarnings("unused")
    private native ArrayList<NTGeoLocation> getSignalSpotList(long handle, int index);

    @SuppressWarnings("unused")
    private native ArrayList<NTGpInfo.NTCrosswalkInfo> getCrosswalkList(long handle, int index);

    @SuppressWarnings("unused")
    private native NTGpInfo.NTSlopeInfo getSlopeInfo(long handle, int index);

    @SuppressWarnings("unused")
    private native int getHighwayUpDown(long handle, int index);

    @SuppressWarnings("unused")
    private native NTGpInfo.NTHookTurnInfo getHookTurnInfo(long handle, int index);

    @SuppressWarnings("unused")
    private native int getEtcSignImageId(long handle, int index);

    @SuppressWarnings("unused")
    private native int getStairUpDown(long handle, int index);

    @SuppressWarnings("unused")
    private native int getNarrowRoadType(long handle, int index);

    @SuppressWarnings("unused")
    private native NTGuideName getOfficialRoadName(long handle, int index);

    @SuppressWarnings("unused")
    private native NTGuideName getPopularRoadName(long handle, int index);

    @SuppressWarnings("unused")
    private native int getPreviousDistance(long handle, int index);

    @SuppressWarnings("unused")
    private native int getPreviousTravelTime(long handle, int index);

    @SuppressWarnings("unused")
    private native boolean isShow(long handle, int index);

    @SuppressWarnings("unused")
    private native boolean isIndoor(long handle, int index);

    @SuppressWarnings("unused")
    private native boolean isTarget(long handle, int index);

    @SuppressWarnings("unused")
    private native ArrayList<NTGpInfo.NTWeatherDisasterInfo> getWeatherDisasterList(long handle, int index);

    /**
     * Takes only the handle, with no index, so it gives one value for the whole reader rather than
     * per guide point.
     */
    @SuppressWarnings("unused")
    private native int getGuidePointCount(long handle);

    @SuppressWarnings("unused")
    private native ArrayList<NTGpInfo.NTLiveCameraInfo> getLiveCameraList(long handle, int index);

    @SuppressWarnings("unused")
    private native boolean isWrongEntryPoint(long handle, int index);

    /**
     * Template for every accessor below. The lock on this instance is held from the closed check
     * through the native call. The public name carries a 2 suffix, while the unsuffixed name is
     * the private native method it calls.
     */
    public final synchronized int getSubRouteIndex2(int index) throws IOException {
        // Checked inside the synchronized method. A check made before taking the lock would let
        // close free the handle between the check and the native call.
        if (closed.get()) {
            throw new IOException("Guide point reader is closed");
        }
        // The index goes through with no range check on the Java side. Whatever the native method
        // does with an out-of-range index reaches the caller unchanged.
        return getSubRouteIndex(handle, index);
    }

    public final synchronized int getLinkIndex2(int index) throws IOException {
        if (closed.get()) {
            throw new IOException("Guide point reader is closed");
        }
        return getLinkIndex(handle, index);
    }

    public final synchronized NTGuideName getIntersectionName2(int index) throws IOException {
        if (closed.get()) {
            throw new IOException("Guide point reader is closed");
        }
        return getIntersectionName(handle, index);
    }

    public final synchronized NTGeoLocation getLocation2(int index) throws IOException {
        if (closed.get()) {
            throw new IOException("Guide point reader is closed");
        }
        return getLocation(handle, index);
    }

    /**
     * Returns a view rather than the raw ArrayList, so callers cannot change what the native side
     * built. Calling add on the result throws UnsupportedOperationException.
     */
    public final synchronized List<Integer> getGuidePointTypes2(int index) throws IOException {
        if (closed.get()) {
            throw new IOException("Guide point reader is closed");
        }
        ArrayList<Integer> pointTypes = getGuidePointTypes(handle, index);
        // Trace: a native null gives Collections.emptyList(), so callers can iterate without a
        // null check. A native list of 3 and 5 gives a read-only view of those same two elements,
        // in order.
        return pointTypes != null ? Collections.unmodifiableList(pointTypes) : Collections.<Integer>emptyList();
    }

    public final synchronized int getGatewayType2(int index) throws IOException {
        if (closed.get()) {
            throw new IOException("Guide point reader is closed");
        }
        return getGatewayType(handle, index);
    }

    /**
     * Same lock and closed check as the other accessors. This one also converts the raw incoming
     * road category code before returning it.
     */
    public final synchronized NTCarRoadCategory getInRoadCategory2(int index) throws IOException {
        if (closed.get()) {
            throw new IOException("Guide point reader is closed");
        }
        // The int from the native side is looked up through NTCarRoadCategory.getName. Whatever
        // that lookup returns for a code, including an unknown one, is passed straight back to the
        // caller.
        return NTCarRoadCategory.getName(getInRoadCategory(handle, index));
    }

    /**
     * Mirror of getInRoadCategory2 for the outgoing road, using the same code lookup.
     */
    public final synchronized NTCarRoadCategory getOutRoadCategory2(int index) throws IOException {
        if (closed.get()) {
            throw new IOException("Guide point reader is closed");
        }
        return NTCarRoadCategory.getName(getOutRoadCategory(handle, index));
    }

    public final synchronized int getRoadSignboardId2(int index) throws IOException {
        if (closed.get()) {
            throw new IOException("Guide point reader is closed");
        }
        return getRoadSignboardId(handle, index);
    }

    /**
     * Same null-to-empty and read-only wrapping as getGuidePointTypes2, applied to the max speed
     * entries for the point.
     */
    public final synchronized List<NTGpInfo.MaxSpeedInfo> getMaxSpeedList2(int index) throws IOException {
        if (closed.get()) {
            throw new IOException("Guide point reader is closed");
        }
        // Can be null when the native side reports no speed data. The next line maps that case to
        // an empty list.
        ArrayList<NTGpInfo.MaxSpeedInfo> list = getMaxSpeedList(handle, index);
        return list != null ? Collections.unmodifiableList(list) : Collections.<NTGpInfo.MaxSpeedInfo>emptyList();
    }

    public final synchronized NTGuideName getExpresswayNumbering2(int index) throws IOException {
        if (closed.get()) {
            throw new IOException("Guide point reader is closed");
        }
        return getExpresswayNumbering(handle, index);
    }

    /**
     * A closed reader throws here instead of returning false. Callers can therefore tell "not an
     * expressway guide" apart from "reader no longer usable".
     */
    public final synchronized boolean isExpressWayGuide2(int index) throws IOException {
        if (closed.get()) {
            throw new IOException("Guide point reader is closed");
        }
        return isExpressWayGuide(handle, index);
    }

    /**
     * Returns the native object as is. If the native side returns null, the caller gets null, with
     * no empty default like the list accessors provide.
     */
    public final synchronized NTGpInfo.NTTrafficInfo getTrafficInfo2(int index) throws IOException {
        if (closed.get()) {
            throw new IOException("Guide point reader is closed");
        }
        return getTrafficInfo(handle, index);
    }

    /**
     * Return type is the top-level NTTrafficRegulationInfo, not one of the NTGpInfo nested types,
     * but it follows the same forward-only pattern.
     */
    public final synchronized NTTrafficRegulationInfo getTrafficRegulationInfo2(int index) throws IOException {
        if (closed.get()) {
            throw new IOException("Guide point reader is closed");
        }
        return getTrafficRegulationInfo(handle, index);
    }

    public final synchronized NTGpInfo.NTAccidentPointInfo getAccidentPointInfo2(int index) throws IOException {
        if (closed.get()) {
            throw new IOException("Guide point reader is closed");
        }
        return getAccidentPointInfo(handle, index);
    }

    public final synchronized NTGpInfo.NTRestrictionInfo getRestrictionInfo2(int index) throws IOException {
        if (closed.get()) {
            throw new IOException("Guide point reader is closed");
        }
        return getRestrictionInfo(handle, index);
    }

    public final synchronized NTGpInfo.NTLaneInfo getLaneInfo2(int index) throws IOException {
        if (closed.get()) {
            throw new IOException("Guide point reader is closed");
        }
        return getLaneInfo(handle, index);
    }

    /**
     * Same NTLaneInfo type as getLaneInfo2, but filled by a separate native query, so the two can
     * differ for one index.
     */
    public final synchronized NTGpInfo.NTLaneInfo getExpressWayLaneInfo2(int index) throws IOException {
        if (closed.get()) {
            throw new IOException("Guide point reader is closed");
        }
        return getExpressWayLaneInfo(handle, index);
    }

    /**
     * Direction code is returned as the raw int from native code, with no conversion step like the
     * road category accessors have.
     */
    public final synchronized int getGuideDirection2(int index) throws IOException {
        if (closed.get()) {
            throw new IOException("Guide point reader is closed");
        }
        return getGuideDirection(handle, index);
    }

    public final synchronized NTGpInfo.NTGuideFloorInfo getFloorInfo2(int index) throws IOException {
        if (closed.get()) {
            throw new IOException("Guide point reader is closed");
        }
        return getFloorInfo(handle, index);
    }

    public final synchronized NTGuideName getDistrictName2(int index) throws IOException {
        if (closed.get()) {
            throw new IOException("Guide point reader is closed");
        }
        return getDistrictName(handle, index);
    }

    public final synchronized NTGuideName getIntersectionNumbering2(int index) throws IOException {
        if (closed.get()) {
            throw new IOException("Guide point reader is closed");
        }
        return getIntersectionNumbering(handle, index);
    }

    public final synchronized NTGpInfo.NTSAPAInfo getSAPAInfo2(int index) throws IOException {
        if (closed.get()) {
            throw new IOException("Guide point reader is closed");
        }
        return getSAPAInfo(handle, index);
    }

    public final synchronized NTGpInfo.NTGuideImageInfo getGuideImageInfo2(int index) throws IOException {
        if (closed.get()) {
            throw new IOException("Guide point reader is closed");
        }
        return getGuideImageInfo(handle, index);
    }

    public final synchronized NTGpInfo.NTIntermittentTrafficInfo getIntermittentTrafficInfo2(int index) throws IOException {
        if (closed.get()) {
            throw new IOException("Guide point reader is closed");
        }
        return getIntermittentTrafficInfo(handle, index);
    }

    /**
     * Angle values pass through unchanged. Units and range are whatever the native method
     * produces.
     */
    public final synchronized int getAngleIn2(int index) throws IOException {
        if (closed.get()) {
            throw new IOException("Guide point reader is closed");
        }
        return getAngleIn(handle, index);
    }

    /**
     * Outgoing counterpart of getAngleIn2, with the same pass-through of the native int.
     */
    public final synchronized int getAngleOut2(int index) throws IOException {
        if (closed.get()) {
            throw new IOException("Guide point reader is closed");
        }
        return getAngleOut(handle, index);
    }

    public final synchronized NTGpInfo.NTTollGateInfo getTollGateInfo2(int index) throws IOException {
        if (closed.get()) {
            throw new IOException("Guide point reader is closed");
        }
        return getTollGateInfo(handle, index);
    }

    public final synchronized NTGpInfo.NTTollGateLaneInfo getTollGateLaneInfo2(int index) throws IOException {
        if (closed.get()) {
            throw new IOException("Guide point reader is closed");
        }
        return getTollGateLaneInfo(handle, index);
    }

    public final synchronized NTGpInfo.NTSpeedCameraInfo getSpeedCameraInfo2(int index) throws IOException {
        if (closed.get()) {
            throw new IOException("Guide point reader is closed");
        }
        return getSpeedCameraInfo(handle, index);
    }

    public final synchronized NTGpInfo.NTRailwayCrossingInfo getRailwayCrossingInfo2(int index) throws IOException {
        if (closed.get()) {
            throw new IOException("Guide point reader is closed");
        }
        return getRailwayCrossingInfo(handle, index);
    }

    /**
     * Third list accessor, with the same read-only wrapping and the same empty list for a native
     * null.
     */
    public final synchronized List<NTGpInfo.NTLandmarkInfo> getLandmarkInfo2(int index) throws IOException {
        if (closed.get()) {
            throw new IOException("Guide point reader is closed");
        }
        // Captured in a local so the null test and the wrapping both use the single result of one
        // native call.
        ArrayList<NTGpInfo.NTLandmarkInfo> list = getLandmarkInfo(handle, index);
        return list != null ? Collections.unmodifiableList(list) : Collections.<NTGpInfo.NTLandmarkInfo>emptyList();
    }

    public final synchronized NTGpInfo.NTRestPlanInfo getRestPlanInfo2(int index) throws IOException {
        if (closed.get()) {
            throw new IOException("Guide point reader is closed");
        }
        return getRestPlanInfo(handle, index);
    }

    /**
     * Like isExpressWayGuide2, a closed reader throws rather than returning false.
     */
    public final synchronized boolean hasSignal2(int index) throws IOException {
        if (closed.get()) {
            throw new IOException("Guide point reader is closed");
        }
        return hasSignal(handle, index);
    }

    public final synchronized NTGpInfo.NTFloodInfo getFloodInfo2(int index) throws IOException {
        if (closed.get()) {
            throw new IOException("Guide point reader is closed");
        }
        return getFloodInfo(handle, index);
    }

    public final synchronized NTGpInfo.NTPoliceTrapInfo getPoliceTrapInfo2(int index) throws IOException {
        if (closed.get()) {
            throw new IOException("Guide point reader is closed");
        }
        return getPoliceTrapInfo(handle, index);
    }

    public final synchronized NTGpInfo.NTSlopeInfo getSlopeInfo2(int index) throws IOException {
        if (closed.get()) {
            throw new IOException("Guide point reader is closed");
        }
        return getSlopeInfo(handle, index);
    }

    /**
     * Integer code from the native side, returned unchanged.
     */
    public final synchronized int getHighwayUpDown2(int index) throws IOException {
        if (closed.get()) {
            throw new IOException("Guide point reader is closed");
        }
        return getHighwayUpDown(handle, index);
    }

    public final synchronized int getEtcSignImageId2(int index) throws IOException {
        if (closed.get()) {
            throw new IOException("Guide point reader is closed");
        }
        return getEtcSignImageId(handle, index);
    }

    public final synchronized int getStairUpDown2(int index) throws IOException {
        if (closed.get()) {
            throw new IOException("Guide point reader is closed");
        }
        return getStairUpDown(handle, index);
    }

    public final synchronized int getNarrowRoadType2(int index) throws IOException {
        if (closed.get()) {
            throw new IOException("Guide point reader is closed");
        }
        return getNarrowRoadType(handle, index);
    }

    /**
     * Names come back as NTGuideName objects built by native code. A null from native code reaches
     * the caller as null.
     */
    public final synchronized NTGuideName getOfficialRoadName2(int index) throws IOException {
        if (closed.get()) {
            throw new IOException("Guide point reader is closed");
        }
        return getOfficialRoadName(handle, index);
    }

    public final synchronized NTGuideName getPopularRoadName2(int index) throws IOException {
        if (closed.get()) {
            throw new IOException("Guide point reader is closed");
        }
        return getPopularRoadName(handle, index);
    }

    /**
     * Distance for the point as the native method reports it. No summing or conversion happens
     * here.
     */
    public final synchronized int getPreviousDistance2(int index) throws IOException {
        if (closed.get()) {
            throw new IOException("Guide point reader is closed");
        }
        return getPreviousDistance(handle, index);
    }

    /**
     * Time value as the native method reports it, with no unit conversion in this class.
     */
    public final synchronized int getPreviousTravelTime2(int index) throws IOException {
        if (closed.get()) {
            throw new IOException("Guide point reader is closed");
        }
        return getPreviousTravelTime(handle, index);
    }

    public final synchronized boolean isShow2(int index) throws IOException {
        if (closed.get()) {
            throw new IOException("Guide point reader is closed");
        }
        return isShow(handle, index);
    }

    public final synchronized boolean isIndoor2(int index) throws IOException {
        if (closed.get()) {
            throw new IOException("Guide point reader is closed");
        }
        return isIndoor(handle, index);
    }

    /**
     * Last of the boolean accessors. All of them share the closed check and the lock, so none can
     * run during close.
     */
    public final synchronized boolean isTarget2(int index) throws IOException {
        if (closed.get()) {
            throw new IOException("Guide point reader is closed");
        }
        return isTarget(handle, index);
    }

    /**
     * Safety net for readers that are never closed explicitly. When the object is collected, close
     * frees the native reader.
     */
    @Override
    public final void finalize() throws Throwable {
        try {
            // close does nothing on a reader that is already closed, so finalizing an explicitly
            // closed reader never frees the handle twice.
            close();
        } finally {
            // Runs even if close throws, so the superclass finalization is not skipped.
            super.finalize();
        }
    }

    /**
     * Synchronized with the accessors, so it waits until any native call in progress finishes
     * before freeing the handle. Repeated calls are harmless.
     */
    @Override
    public final synchronized void close() throws IOException {
        // Example: the first close sees false, sets true and frees the handle. A second close, or
        // the finalizer afterwards, sees true and returns at once. The flag is set before
        // destroyReader runs, so if destroyReader fails it is not retried by a later close.
        if (closed.compareAndSet(false, true)) {
            // Runs while the handle still holds the value from the constructor. Zeroing it first
            // would pass zero to the native destroy.
            destroyReader(handle);
            // Cleared only after the native release, so later reads of the handle see zero instead
            // of a pointer to freed memory.
            handle = 0L;
        }
    }

}
