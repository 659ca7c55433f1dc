/*
 * Context wrapped around the root activity that creates five navigation services and stores each
 * in services under the simple name of its class. The constructor passes callbacks from
 * NaviCallbacks to four of them. Being a LinkedHashMap, services keeps them in creation order:
 * RouteGuidanceHandler, LocationController, RouteSearchController, VoiceGuidance,
 * RoadFollowGuidance. getNaviService does not use this map but reaches the separate NaviContext
 * held by the application.
 */
package com.sysazo.navi;

import android.content.ContextWrapper;

import com.sysazo.local.trafficmap.activity.root.RootActivity;

import app.navi.core.NaviCallbacks;

import app.navi.LocationController;
import app.navi.NaviManagerBase;
import app.navi.NaviServiceController;
import app.navi.ResultForwarder;
import app.navi.RoadFollowGuidance;
import app.navi.RouteGuidanceHandler;
import app.navi.RouteSearchController;
import app.navi.VoiceGuidance;

import java.util.LinkedHashMap;

/**
 * ナビゲーションAPIのコンテキスト
 * 実装を隠蔽してインターフェース用のAPIを組み立てる
 */
public class NaviApiContext extends ContextWrapper {
    public static final String mapServiceKey = RouteGuidanceHandler.class.getSimpleName();
    public static final String searchServiceKey = LocationController.class.getSimpleName();
    public static final String viewServiceKey = RoadFollowGuidance.class.getSimpleName();
    public static final String routeServiceKey = RouteSearchController.class.getSimpleName();
    public static final String tileServiceKey = VoiceGuidance.class.getSimpleName();

    public final LinkedHashMap<String, NaviManagerBase> services = new LinkedHashMap<>();

    public NaviApiContext(RootActivity activity, NaviCallbacks callbacks) {
        super(activity);
        RouteGuidanceHandler mapService = new RouteGuidanceHandler(this, callbacks.naviCallBack);
        services.put(mapServiceKey, mapService);
        LocationController searchService = new LocationController(this);
        // The search service's result listener is a ResultForwarder built around that same
        // service.
        searchService.listener = new ResultForwarder(searchService);
        searchService.locationSource = callbacks.positioningCallBack;
        services.put(searchServiceKey, searchService);
        // ルート探索を追加
        RouteSearchController routeService = new RouteSearchController(this);
        routeService.routeListener = callbacks.routeSearchCallBack;
        services.put(routeServiceKey, routeService);
        VoiceGuidance tileService = new VoiceGuidance(this, callbacks.ttsCallBack);
        services.put(tileServiceKey, tileService);
        RoadFollowGuidance viewService = new RoadFollowGuidance(this);
        services.put(viewServiceKey, viewService);
    }

    /**
     * Returns null while the application holds no NaviContext. The cast requires the application
     * context to be a NaviApplication, otherwise it throws ClassCastException.
     */
    public final NaviServiceController getNaviService() {
        NaviContext naviContext = ((NaviApplication) getApplicationContext()).naviContext;
        if (naviContext == null) {
            return null;
        }
        return (NaviServiceController) naviContext.services.get(NaviContext.primaryServiceKey);
    }
}
