/*
 * Click handler for the review prompt's support button. It requests an in-app review through the
 * activity, closes the dialog and logs the support event.
 */
package app.root

import android.app.AlertDialog
import android.view.View
import app.analytics.AnalyticsLogger
import app.common.InAppReview
import com.sysazo.local.trafficmap.activity.root.RootActivity

class ReviewSupportClickListener(private val activity: RootActivity, private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        InAppReview.requestReview(activity)
        dialog.dismiss()
        AnalyticsLogger.logEvent("レビュー促進ダイアログ", "応援する")
    }
}
