package com.sysazo.local.trafficmap.presentation.trafficmap

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.tasks.OnSuccessListener

/**
 * Unchecked casts: target must be a TrafficMapFragment for dialog callbacks and a one-argument
 * function for onSuccess, or a ClassCastException is thrown.
 */
@Suppress("UNCHECKED_CAST")
class CallbackForwarder(
    val target: Any
): MaterialDialog.f_2, OnSuccessListener<Any?> {

    override fun b(dialog: MaterialDialog, action: a8.a_2) {
        TrafficMapFragment.onDialogCallback(target as TrafficMapFragment, dialog, action)
    }

    override fun onSuccess(result: Any?) {
        (target as Function1<Any?, Any?>).invoke(result)
    }
}
