/*
 * Serves as both an RxJava Function and a MaterialDialog button callback, each role casting the
 * shared target to a different type.
 */
package com.sysazo.local.trafficmap.infra;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.local.trafficmap.presentation.trafficmap.TrafficMapFragment;

import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.functions.Function;

public final class TrafficMapDialogHandler implements Function, MaterialDialog.SingleButtonCallback {
    public final Object target;

    public TrafficMapDialogHandler(Object target) {
        this.target = target;
    }

    @Override
    public final Object apply(Object value) {
        // Here target must be a Function1; the value goes to it unchanged and its result is
        // returned.
        return ((Function1) target).invoke(value);
    }

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction action) {
        // Here target must be a TrafficMapFragment; the clicked dialog and action go to its static
        // onDialogCallback.
        TrafficMapFragment.onDialogCallback((TrafficMapFragment) target, dialog, action);
    }
}
