package com.sysazo.local.trafficmap.presentation.faresearch.detail.page;

import android.os.Bundle;

import com.sysazo.local.trafficmap.data.route.RouteSummary;

/**
 * バンドルに格納された経路サマリーを取得します。<br/>
 * Reads the route summary stored in a bundle.
 */
public final class RouteSummaryBundle {

    /**
     * Null if the key is absent; the typed overload needs API 33.
     */
    public static Object getRouteSummary(final Bundle bundle) {
        return bundle.getParcelable("BUNDLE_KEY_ROUTE_SUMMARY", RouteSummary.class);
    }
}
