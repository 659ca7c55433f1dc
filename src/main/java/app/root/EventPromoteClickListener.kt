/*
 * Handles a tap on an event promotion banner. Every tap hides the event view first. When the
 * action URL is non-empty and DeviceActionAnalyzer turns it into an item, that item runs against
 * the activity's current fragment, controller and view model.
 */
package app.root

import android.view.View
import app.analytics.AnalyticsLogger
import com.sysazo.local.trafficmap.activity.root.RootActivity
import com.sysazo.local.trafficmap.data.event.EventPromote
import com.sysazo.local.trafficmap.presentation.webview.deviceaction.DeviceActionAnalyzer

class EventPromoteClickListener(
    private val eventPromote: EventPromote,
    private val activity: RootActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val actionUrl = eventPromote.actionUrl
        if (actionUrl == null || actionUrl.isEmpty()) {
            activity.binding.eventSelected.setHasEvent(false)
        } else {
            activity.binding.eventSelected.setHasEvent(false)
            val url = eventPromote.actionUrl
            if (url != null) {
                // An unrecognised action URL ends the click without logging
                val item = DeviceActionAnalyzer.createDeviceActionItem(url) ?: return
                val fragment = activity.currentFragment
                val controller = activity.controller
                // The item runs only when both a current fragment and a controller exist.
                // Otherwise the tap just hides the banner and logs.
                if (fragment != null && controller != null) {
                    item.invoke(fragment, controller, activity.viewModel)
                }
            }
        }
        AnalyticsLogger.logEvent("起動時イベント注意喚起", "バナータップ")
    }
}
