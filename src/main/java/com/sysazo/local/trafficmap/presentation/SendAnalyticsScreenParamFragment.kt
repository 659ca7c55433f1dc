/*
 * Base fragment that logs a screen view to AnalyticsLogger each time it resumes. The screen name
 * comes from a subclass, through either a string resource id or a plain string.
 */
package com.sysazo.local.trafficmap.presentation

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

import app.analytics.AnalyticsLogger

abstract class SendAnalyticsScreenParamFragment(@LayoutRes contentLayoutId: Int) :
    Fragment(contentLayoutId) {
    open val screenNameResId: Int?
        get() = null
    open val screenNameString: String?
        get() = null

    open override fun onResume() {
        super.onResume()

        val currentScreenNameResId = screenNameResId
        val currentScreenNameString = screenNameString
        // A resource id wins when both are overridden. When neither is, nothing is logged, because
        // both default to null.
        if (currentScreenNameResId != null) {
            val screenName = getString(currentScreenNameResId)
            AnalyticsLogger.logScreenView(screenName)
        } else if (currentScreenNameString != null) {
            AnalyticsLogger.logScreenView(currentScreenNameString)
        }
    }
}
