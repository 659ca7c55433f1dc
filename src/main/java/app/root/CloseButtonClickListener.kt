/*
 * Handles a tap on the close button by clearing the root binding's event flag and logging an
 * analytics event.
 */
package app.root

import android.view.View
import app.analytics.AnalyticsLogger
import com.sysazo.local.trafficmap.activity.root.RootActivity

class CloseButtonClickListener(
    private val activity: RootActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.binding.eventSelected.setHasEvent(false)
        AnalyticsLogger.logEvent("起動時イベント注意喚起", "閉じるタップ")
    }
}
