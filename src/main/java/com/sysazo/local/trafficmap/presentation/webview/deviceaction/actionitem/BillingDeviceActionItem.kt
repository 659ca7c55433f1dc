/*
 * Device action that starts a purchase or a restore: the query parameters of the action URI are
 * read once when the object is built, and invoke passes them to the WebViewFragment's subscription
 * history query. purchaseId stays null when its parameter is missing, and from, params and
 * campaign fall back to empty strings.
 */
package com.sysazo.local.trafficmap.presentation.webview.deviceaction.actionitem

import android.net.Uri
import androidx.fragment.app.Fragment
import app.data.MapPresenter
import app.root.RootViewModel
import com.sysazo.local.trafficmap.data.deviceaction.DeviceTagParameter
import com.sysazo.local.trafficmap.presentation.webview.WebViewFragment

/**
 * 購入要求
 */
internal class BillingDeviceActionItem(actionUri: Uri) : DeviceActionItem() {

    /**
     * 課金に紐づくということから来るID
     */
    private val purchaseId = actionUri.getQueryParameter(DeviceTagParameter.PURCHASE_ID.parameter)

    /**
     * 経由した機能を知るための文字列
     */
    private val from = actionUri.getQueryParameter(DeviceTagParameter.FROM.parameter) ?: ""

    /**
     * 購入パラメータ
     */
    private val params = actionUri.getQueryParameter(DeviceTagParameter.PARAMS.parameter) ?: ""

    /**
     * キャンペーンの種類
     */
    private val campaign = actionUri.getQueryParameter(DeviceTagParameter.CAMPAIGN.parameter) ?: ""

    /**
     * 1回のみの課金か
     */
    private var isTicket = false

    /**
     * The as? cast turns this into a no-op when the current fragment is not a WebViewFragment.
     * isRestore is true only when TYPE equals the restore value; though declared below, it is set
     * during construction, before invoke can run.
     */
    override operator fun invoke(
        currentFragment: Fragment,
        mapStateController: MapPresenter?,
        rootActivityViewModel: RootViewModel?,
    ) {
        (currentFragment as? WebViewFragment)?.querySubscriptionHistoryAsync(
            isRestore,
            purchaseId,
            from,
            isTicket,
            params,
            campaign
        )
    }

    /**
     * リストアか
     */
    private val isRestore = actionUri.getQueryParameter(
        DeviceTagParameter.TYPE.parameter) == DeviceTagParameter.PURCHASE_ID_RESTORE.parameter
}
