package com.sysazo.components.positioning2.location;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.positioning.location.NTMapMatchResult;
import com.sysazo.components.positioning.location.NTRouteMatchResult;
import com.sysazo.components.positioning2.mformat.NTMFormatVersion;

/**
 * The positioning engine's map matching on the M-format map data of one source: it puts each
 * dead-reckoning estimate on a road, keeps the guided route to prefer it, and names the meshes
 * it needs. The work is native (the engine's libraries); without a native object (handle 0) it
 * matches nothing and needs no mesh.
 */
public final class NTNvMapMatch {

    static {
        System.loadLibrary("Positioning2");
    }

    /** Handle of the native instance. */
    public long handle;

    /**
     * @param sourceName   name of the map data source
     * @param loaderHandle native loader of the source's M-format data
     */
    public NTNvMapMatch(String sourceName, long loaderHandle) {
        handle = ndkCreate(sourceName, loaderHandle);
    }

    private native long ndkCreate(String sourceName, long loaderHandle);

    private native void ndkDestroy(long handle);

    private native NTMapMatchResult ndkCreateMapMatchResult(long handle, NTDeadReckoningResult deadReckoningResult,
                                                            NTMapMatchCondition condition);

    private native long[] ndkGetRequiredMeshIds(long handle, double latitude, double longitude);

    private native long[] ndkGetAroundMeshIds(long handle, double latitude, double longitude);

    private native long[] ndkGetOnRouteMeshIds(long handle);

    private native String ndkGetMFormatVersion(long handle);

    private native void ndkSetRoute(long handle, long routePointer, String mformatVersion);

    private native void ndkDeleteRoute(long handle);

    private native void ndkSetRouteMatchResult(long handle, NTRouteMatchResult result);

    /** Matches the estimate under the condition; null without a match. */
    public synchronized NTMapMatchResult createMapMatchResult(NTDeadReckoningResult deadReckoningResult, NTMapMatchCondition condition) {
        if (handle == 0L || deadReckoningResult == null) {
            return null;
        }
        return ndkCreateMapMatchResult(handle, deadReckoningResult, condition);
    }

    /** Meshes that matching at the location needs; empty without. */
    public synchronized long[] getRequiredMeshIds(NTGeoLocation location) {
        return handle == 0L ? new long[0] : orEmpty(ndkGetRequiredMeshIds(handle, location.getLatitude(), location.getLongitude()));
    }

    /** Meshes around the location; empty without. */
    public synchronized long[] getAroundMeshIds(NTGeoLocation location) {
        return handle == 0L ? new long[0] : orEmpty(ndkGetAroundMeshIds(handle, location.getLatitude(), location.getLongitude()));
    }

    /** Meshes the guided route runs through; empty without a route. */
    public synchronized long[] getOnRouteMeshIds() {
        return handle == 0L ? new long[0] : orEmpty(ndkGetOnRouteMeshIds(handle));
    }

    /** Version of the map data matched on; null when unknown. */
    public synchronized NTMFormatVersion getMFormatVersion() {
        String version = handle == 0L ? null : ndkGetMFormatVersion(handle);
        return version == null ? null : new NTMFormatVersion(version);
    }

    public synchronized void setRoute(NTPositioningRoute route) {
        if (handle != 0L && route != null) {
            ndkSetRoute(handle, route.getRoutePointer(), route.getRouteMFormatVersion());
        }
    }

    public synchronized void deleteRoute() {
        if (handle != 0L) {
            ndkDeleteRoute(handle);
        }
    }

    /** Hands the route match of the current route over, so matching prefers the route. */
    public synchronized void setRouteMatchResult(NTRouteMatchResult result) {
        if (handle != 0L) {
            ndkSetRouteMatchResult(handle, result);
        }
    }

    public synchronized void destroy() {
        if (handle != 0L) {
            ndkDestroy(handle);
        }
        handle = 0L;
    }

    private static long[] orEmpty(long[] ids) {
        return ids == null ? new long[0] : ids;
    }
}
