package com.sysazo.local.trafficmap.presentation.trafficmap;

import android.content.DialogInterface;

import app.analytics.AnalyticsLogger;

/**
 * Holds no state, so one instance can serve any dialog. Each cancel logs the traffic detail
 * dialog's cancel event.
 */
public final class TrafficMapCancelListener implements DialogInterface.OnCancelListener {
    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        AnalyticsLogger.INSTANCE.logEvent("高速マップ", "渋滞詳細カード訴求_キャンセル", null);
    }
}
