/*
 * Lets one object serve as a dialog button callback and a task success listener. Each call casts
 * target: to TrafficMapFragment for clicks, or to a one-argument function for results.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.tasks.OnSuccessListener

@Suppress("UNCHECKED_CAST")
class CallbackForwarder(
    val target: Any
): MaterialDialog.SingleButtonCallback, OnSuccessListener<Any?> {

    override fun onClick(dialog: MaterialDialog, action: DialogAction) {
        TrafficMapFragment.onDialogCallback(target as TrafficMapFragment, dialog, action)
    }

    override fun onSuccess(result: Any?) {
        (target as Function1<Any?, Any?>).invoke(result)
    }
}
