/*
 * Wraps a native route handle and builds its sub-route list once at construction, each sub-route
 * handle from native code becoming an NTNvSubRoute that loads its own links. The summary, by
 * contrast, is fetched from native code on every call.
 */
package com.sysazo.components.routesearch.route;

import android.util.Log;

import java.util.ArrayList;

/**
 * 経路を表す経路情報モデルクラスです。
 */
public class NTNvRoute {

    public final long handle;
    public final ArrayList subRoutes;

    public NTNvRoute(long handle) {
        this.handle = handle;
        int subRouteNum = ndkNvRouteGetSubRouteNum(this.handle);
        this.subRoutes = new ArrayList(subRouteNum);
        for (int i = 0; i < subRouteNum; ++i) {
            long handleSubRoute = ndkNvRouteGetSubRoute(this.handle, i);
            this.subRoutes.add(new NTNvSubRoute(handleSubRoute));
        }
    }

    public final int getSubRouteNum() {
        return this.subRoutes.size();
    }

    public final NTNvSubRoute getSubRoute(int index) {
        try {
            return (NTNvSubRoute) this.subRoutes.get(index);
        } catch (IndexOutOfBoundsException e) {
            Log.w("NTNvRoute", "getSubRoute() IndexOutOfBoundsException");
            return null;
        }
    }

    public final NTNvRouteSummary getRouteSummary() {
        long handleRouteSummary = ndkNvRouteGetRouteSummary(this.handle);
        // A zero handle means there is no summary; each non-zero call makes a new wrapper object.
        if(handleRouteSummary == 0L) return null;
        return new NTNvRouteSummary(handleRouteSummary);
    }

    private native int ndkNvRouteGetSubRouteNum(long handle);

    private native long ndkNvRouteGetSubRoute(long handle, int index);

    private native long ndkNvRouteGetRouteSummary(long handle);
}
