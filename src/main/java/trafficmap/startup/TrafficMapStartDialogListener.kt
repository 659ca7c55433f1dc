/*
 * Handles a dialog button press by starting the traffic map screen and then finishing the activity
 * that showed the dialog, which removes that activity from the back stack.
 */
package trafficmap.startup

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.trafficmap.activity.MainTaskRootActivity
import traffic.TrafficServiceTypeRef

internal class TrafficMapStartDialogListener(private val activity: MainTaskRootActivity) : MaterialDialog.SingleButtonCallback {

    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        activity.startActivity(TrafficServiceTypeRef.TRAFFIC_MAP.createIntent(null, null))
        activity.finish()
    }
}
