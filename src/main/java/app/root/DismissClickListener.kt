/*
 * Click handler that closes the free upgrade dialog and logs its cancel event to analytics.
 */
package app.root

import android.app.AlertDialog
import android.view.View
import app.analytics.AnalyticsLogger

class DismissClickListener(private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
        AnalyticsLogger.logEvent("無料バージョンアップダイアログ", "キャンセル")
    }
}
