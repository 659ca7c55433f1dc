/*
 * Click listener whose action depends on kind. Kind 0 opens the member page from the free-member
 * upgrade popup, dismisses that dialog and logs the event. Any other value forwards argument as a
 * String to a ListIndexCallback.
 */
package app.root

import android.app.AlertDialog
import android.view.View
import app.analytics.AnalyticsLogger
import com.sysazo.local.trafficmap.activity.root.RootActivity
import com.sysazo.local.trafficmap.data.member.MemberPageFrom
import com.sysazo.local.trafficmap.presentation.widget.listindex.ListIndexCallback

class RootClickListener(private val kind: Int, private val receiver: Any, private val argument: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // For kind 0, receiver must be a RootActivity and argument an AlertDialog. Other kinds
            // need a ListIndexCallback and a String, or the casts throw ClassCastException.
            0 -> {
                val activity = receiver as RootActivity
                val dialog = argument as AlertDialog
                activity.showMemberPage(MemberPageFrom.VER_UP_POPUP_FREE_MEMBER)
                dialog.dismiss()
                AnalyticsLogger.logEvent("無料バージョンアップダイアログ", "会員誘導")
            }
            else -> {
                val listener = receiver as ListIndexCallback
                listener.onClick(argument as String)
            }
        }
    }
}
