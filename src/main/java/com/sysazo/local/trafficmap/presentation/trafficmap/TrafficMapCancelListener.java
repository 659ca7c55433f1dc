package com.sysazo.local.trafficmap.presentation.trafficmap;

import android.content.DialogInterface;

/**
 * Holds no state, so one instance can serve any dialog. The cancelled dialog goes to
 * TrafficMapFragment.
 */
public final class TrafficMapCancelListener implements DialogInterface.OnCancelListener {
    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        TrafficMapFragment.onTrafficDetailDialogCancel(dialogInterface);
    }
}
