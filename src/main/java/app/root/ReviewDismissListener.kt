/*
 * Click handler that closes the review prompt dialog and logs its cancel event to analytics.
 */
package app.root

import android.app.AlertDialog
import android.view.View
import app.analytics.AnalyticsLogger

class ReviewDismissListener(private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
        AnalyticsLogger.logEvent("レビュー促進ダイアログ", "キャンセル")
    }
}
