/*
 * Builds a Java snapshot of one native sub-route at construction: its energy value, its links, and
 * passed-road and highway-entrance entries by position. Links are created from per-link handles,
 * while the passed-road and entrance objects receive the sub-route handle plus their index. Only
 * the center-location query still calls native code after construction.
 */
package com.sysazo.components.routesearch.route;

import android.util.Log;

import com.sysazo.components.common.location.NTGeoLocation;

import java.util.ArrayList;

public class NTNvSubRoute {

    public final long handle;
    public final double energy;
    public final ArrayList links = new ArrayList();
    public final ArrayList passedRoads = new ArrayList();
    public final ArrayList highwayEntrances = new ArrayList();

    public NTNvSubRoute(long handle) {
        this.handle = handle;
        this.energy = ndkNvSubRouteGetEnergy(this.handle);
        int linkNum = ndkNvSubRouteGetLinkNum(this.handle);
        for (int i = 0; i < linkNum; ++i) {
            long handleLink = ndkNvSubRouteGetLink(this.handle, i);
            NTNvRouteLink link = new NTNvRouteLink(handleLink);
            // The mesh index is read from the sub-route, not the link, at the same position i, and
            // stored on the link because NTNvRouteLink has no native getter for it.
            link.binaryMeshIndex = ndkNvSubRouteGetBinaryMeshIndex(this.handle, i);
            this.links.add(link);
        }
        int passedRoadNum = ndkNvSubRouteGetPassedRoadNum(this.handle);
        for (int i = 0; i < passedRoadNum; ++i) {
            // Each entry is identified only by the sub-route handle and position i; no separate
            // native handle is fetched.
            this.passedRoads.add(new NTNvRoutePassedRoad(this.handle, i));
        }
        int highwayEntranceNum = ndkNvSubRouteGetHighwayEntranceNum(this.handle);
        for (int i = 0; i < highwayEntranceNum; ++i) {
            this.highwayEntrances.add(new NTNvHighwayEntrance(this.handle, i));
        }
    }

    public final int getLinkNum() {
        return this.links.size();
    }

    public final NTNvRouteLink getLink(int index) {
        try {
            return (NTNvRouteLink) this.links.get(index);
        } catch (IndexOutOfBoundsException e) {
            Log.w("NTNvSubRoute", "getLink() IndexOutOfBoundsException");
            return null;
        }
    }

    /**
     * 中心位置を計算します。
     *
     * @param x 導出したい座標のｘ
     * @param y 導出したい座標のy
     * @return 中心位置
     */
    public final NTGeoLocation calculateCenterLocation(int x, int y) {
        return ndkNvSubRouteCalculateCenterLocation(this.handle, x, y);
    }

    private native int ndkNvSubRouteGetLinkNum(long handle);

    private native long ndkNvSubRouteGetLink(long handle, int index);

    private native long ndkNvSubRouteGetBinaryMeshIndex(long propsLinks, int index);

    private native NTGeoLocation ndkNvSubRouteCalculateCenterLocation(long handle, int x, int y);

    private native double ndkNvSubRouteGetEnergy(long handle);

    private native int ndkNvSubRouteGetPassedRoadNum(long propsPassedRoads);

    private native int ndkNvSubRouteGetHighwayEntranceNum(long propsHighwayEnterances);
};
