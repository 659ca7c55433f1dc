/*
 * Context wrapper that creates one NaviServiceController when constructed and registers it under
 * primaryServiceKey, its class's simple name, which NaviApiContext.getNaviService uses to find it.
 */
package com.sysazo.navi;

import android.content.Context;
import android.content.ContextWrapper;

import app.navi.NaviServiceController;
import app.navi.NaviTask;

import java.util.LinkedHashMap;

/**
 * ナビゲーションサービスのコンテキスト
 */
public class NaviContext extends ContextWrapper {
    public static final String primaryServiceKey = NaviServiceController.class.getSimpleName();

    public final LinkedHashMap<String, NaviTask> services = new LinkedHashMap<>();

    public NaviContext(Context context) {
        super(context);
        NaviServiceController service = new NaviServiceController(this);
        services.put(primaryServiceKey, service);
    }
}
