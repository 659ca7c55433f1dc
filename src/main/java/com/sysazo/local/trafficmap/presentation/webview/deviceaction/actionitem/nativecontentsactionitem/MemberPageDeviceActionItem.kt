/*
 * Opens the member screen with a source type taken from the device action URI, then logs an
 * analytics event for two specific sources. Arguments are built once at construction, and action
 * adds logging after the inherited behaviour.
 */
package com.sysazo.local.trafficmap.presentation.webview.deviceaction.actionitem.nativecontentsactionitem

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.data.MapPresenter
import app.analytics.AnalyticsLogger
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.deviceaction.DeviceTagParameter
import com.sysazo.local.trafficmap.data.member.MemberPageFrom
import com.sysazo.local.trafficmap.presentation.member.MemberFragmentArgs
import com.sysazo.local.trafficmap.presentation.webview.deviceaction.actionitem.NativeContentsDeviceActionItem

class MemberPageDeviceActionItem(actionUri: Uri) : NativeContentsDeviceActionItem() {

    private val fromType = actionUri.getQueryParameter(DeviceTagParameter.FROM.parameter)

    override val destinationId: Int = R.id.fragment_member

    /**
     * Compares fromType with each MemberPageFrom param in declaration order; the first equal entry
     * wins, and NONE is used when none match, as with an unknown value.
     */
    override var args: Bundle? =
        MemberFragmentArgs.Builder()
            .setFrom(MemberPageFrom.values().firstOrNull { it.param == fromType } ?: MemberPageFrom.NONE)
            .build()
            .toBundle()

    override fun action(currentFragment: Fragment, mapStateController: MapPresenter?) {
        super.action(currentFragment, mapStateController)
        // Any value other than the two listed falls through and logs nothing.
        when {
            fromType == MemberPageFrom.WEEKEND_LOCAL_PUSH.param -> {
                AnalyticsLogger.logEvent("Notification集計", "週末ローカルPush押下")
            }

            fromType == MemberPageFrom.FARE_SEARCH_RESULT_AD_HIDDEN.param -> {
                AnalyticsLogger.logEvent("iam集計", "料金検索広告非表示の訴求")
            }
        }
    }

}
