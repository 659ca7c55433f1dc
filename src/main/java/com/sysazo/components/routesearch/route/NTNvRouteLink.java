/*
 * Exposes one route link held by native code: each getter passes the stored handle to a native
 * method on every call, so nothing but binaryMeshIndex is held on the Java side. Instances come
 * from NTNvSubRoute, which sets binaryMeshIndex right after construction from the sub-route's data
 * for the same link position.
 */
package com.sysazo.components.routesearch.route;

import android.graphics.Point;

import com.sysazo.components.common.location.NTFloorData;
import com.sysazo.components.common.location.NTGeoLocation;


public class NTNvRouteLink {

    public final long handle;
    /**
     * Stays 0 unless the creating sub-route assigns it; it is not read from the link handle
     * itself.
     */
    public long binaryMeshIndex;

    public NTNvRouteLink(long handle) {
        this.handle = handle;
    }

    public final int getCoordNum() {
        return ndkNvRouteLinkGetCoordNum(this.handle);
    }

    /**
     * No bounds check is made here; index goes straight to native code, as in getCoord.
     */
    public final int getAltitude(int index) {
        return ndkNvRouteLinkGetAltitude(this.handle, index);
    }

    public final int getLength() {
        return ndkNvRouteLinkGetLength(this.handle);
    }

    public final NTGeoLocation getCoord(int index) {
        // A new location object is allocated per call and filled in place by native code, so each
        // caller gets its own object; the native boolean result is not examined.
        NTGeoLocation point = new NTGeoLocation();
        ndkNvRouteLinkGetCoord(this.handle, index, point);
        return point;
    }

    public final long getLinkIndex() {
        return ndkNvRouteLinkGetLinkIndex(this.handle);
    }

    public final boolean isPlatform() {
        return ndkNvRouteLinkIsPlatform(this.handle);
    }

    public final boolean isStair() {
        return ndkNvRouteLinkIsStair(this.handle);
    }

    public final boolean isElevator() {
        return ndkNvRouteLinkIsElevator(this.handle);
    }

    public final boolean isEscalator() {
        return ndkNvRouteLinkIsEscalator(this.handle);
    }

    public final boolean isSlope() {
        return ndkNvRouteLinkIsSlope(this.handle);
    }

    public final boolean isIndoor() {
        return ndkNvRouteLinkIsIndoor(this.handle);
    }

    /**
     * 階毎の高さ情報を取得します。
     *
     * @return 階毎の高さ情報
     */
    public final NTFloorData getFloorData() {
        // Returns whatever object native code builds, with no caching or null substitution on the
        // Java side.
        return ndkNvRouteLinkGetFloorData(this.handle);
    }

    /**
     * 構内通路リンクの入口種別を取得します。
     *
     * @return 構内通路リンクの入口種別
     */
    public final int getStartNodeIndoorExitType() {
        // Native code gives the raw exit type, 1 to 5; any other value falls back to 1.
        int indoorExitType = ndkNvRouteLinkGetStartNodeIndoorExitType(this.handle);
        // For example a raw 3 passes through unchanged, while 0 or 6 both become 1.
        return indoorExitType >= 1 && indoorExitType <= 5 ? indoorExitType : 1;
    }

    /**
     * リンクの所要時間を取得します。
     *
     * @return 所要時間
     */
    public final int getTransitTime() {
        // Returned unconverted from native code, unlike the exit type above, which is
        // range-checked.
        return ndkNvRouteLinkGetTransitTime(this.handle);
    }

    /**
     * Every native method takes the link handle as its first argument and, being private, can be
     * called only from this class.
     */
    private native int ndkNvRouteLinkGetCoordNum(long handle);

    private native int ndkNvRouteLinkGetAltitude(long handle, int index);

    private native int ndkNvRouteLinkGetTrafficSource(long handle);

    private native int ndkNvRouteLinkGetCongestionLevel(long handle);

    private native int ndkNvRouteLinkGetLength(long handle);

    private native int ndkNvRouteLinkGetStartNodeAltitude(long handle);

    private native int ndkNvRouteLinkGetRoadCategory(long handle);

    private native boolean ndkNvRouteLinkIsToll(long handle);

    private native boolean ndkNvRouteLinkIsSAPA(long handle);

    private native boolean ndkNvRouteLinkIsRotary(long handle);

    private native boolean ndkNvRouteLinkIsRestricted(long handle);

    private native boolean ndkNvRouteLinkIsConnecting(long handle);

    private native boolean ndkNvRouteLinkIsSideRoad(long handle);

    private native boolean ndkNvRouteLinkIsViaduct(long handle);

    private native boolean ndkNvRouteLinkIsBridge(long handle);

    private native boolean ndkNvRouteLinkIsTunnel(long handle);

    private native boolean ndkNvRouteLinkIsSmartIC(long handle);

    /**
     * Unlike the scalar getters, this one writes its result into the passed Point instead of
     * returning it; getCoord passes an NTGeoLocation, which must therefore be a Point subclass for
     * that call to compile.
     */
    private native boolean ndkNvRouteLinkGetCoord(long handle, int index, Point point);

    private native boolean ndkNvRouteLinkGetStartNodeLocation(long handle, Point point);

    private native int ndkNvRouteLinkGetStartNodeDataLevel(long handle);

    private native int ndkNvRouteLinkGetStartNodeIndex(long handle);

    private native long ndkNvRouteLinkGetLinkIndex(long handle);

    private native boolean ndkNvRouteLinkIsPlatform(long handle);

    private native boolean ndkNvRouteLinkIsRamp(long handle);

    private native boolean ndkNvRouteLinkIsStair(long handle);

    private native boolean ndkNvRouteLinkIsElevator(long handle);

    private native boolean ndkNvRouteLinkIsEscalator(long handle);

    private native boolean ndkNvRouteLinkIsSlope(long handle);

    private native boolean ndkNvRouteLinkIsIndoor(long handle);

    private native NTFloorData ndkNvRouteLinkGetFloorData(long handle);

    private native int ndkNvRouteLinkGetStartNodeIndoorExitType(long handle);

    private native int ndkNvRouteLinkGetTransitTime(long handle);

    private native double ndkNvRouteLinkGetElectricalEnergyConsumption(long handle);

    @Deprecated
    private native int ndkNvRouteLinkGetHeightAlertLevel(long handle);

    @Deprecated
    private native int ndkNvRouteLinkGetTurnAngleAlertLevel(long handle);

    @Deprecated
    private native int ndkNvRouteLinkGetWidthAlertLevel(long handle);
};
