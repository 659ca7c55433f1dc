package com.sysazo.local.trafficmap.presentation.webview.deviceaction

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import app.ui2.toCoord
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.common.location.NTLocationUtil
import com.sysazo.local.trafficmap.data.Coord
import com.sysazo.local.trafficmap.data.deviceaction.DeviceTag
import com.sysazo.local.trafficmap.data.deviceaction.DeviceTagNativeContentsPageType
import com.sysazo.local.trafficmap.data.deviceaction.DeviceTagParameter
import com.sysazo.local.trafficmap.data.intent.IntentActionConfig
import com.sysazo.local.trafficmap.presentation.webview.deviceaction.actionitem.BackScreenDeviceActionItem
import com.sysazo.local.trafficmap.presentation.webview.deviceaction.actionitem.BackToTopDeviceActionItem
import com.sysazo.local.trafficmap.presentation.webview.deviceaction.actionitem.BillingDeviceActionItem
import com.sysazo.local.trafficmap.presentation.webview.deviceaction.actionitem.CloseOpeningPanelDeviceActionItem
import com.sysazo.local.trafficmap.presentation.webview.deviceaction.actionitem.DeviceActionItem
import com.sysazo.local.trafficmap.presentation.webview.deviceaction.actionitem.OpenBrowserDeviceActionItem
import com.sysazo.local.trafficmap.presentation.webview.deviceaction.actionitem.RestartAppDeviceActionItem
import com.sysazo.local.trafficmap.presentation.webview.deviceaction.actionitem.TopWithAccountRefreshDeviceActionItem
import com.sysazo.local.trafficmap.presentation.webview.deviceaction.actionitem.UserStatusCheckDeviceActionItem
import com.sysazo.local.trafficmap.presentation.webview.deviceaction.actionitem.WebViewDeviceActionItem
import com.sysazo.local.trafficmap.presentation.webview.deviceaction.actionitem.nativecontentsactionitem.EventMapActionItem
import com.sysazo.local.trafficmap.presentation.webview.deviceaction.actionitem.nativecontentsactionitem.FullMapDeviceActionItem
import com.sysazo.local.trafficmap.presentation.webview.deviceaction.actionitem.nativecontentsactionitem.InfoDeviceActionItem
import com.sysazo.local.trafficmap.presentation.webview.deviceaction.actionitem.nativecontentsactionitem.InquiryDeviceActionItem
import com.sysazo.local.trafficmap.presentation.webview.deviceaction.actionitem.nativecontentsactionitem.LiveCameraDetailDeviceActionItem
import com.sysazo.local.trafficmap.presentation.webview.deviceaction.actionitem.nativecontentsactionitem.LiveCameraDeviceActionItem
import com.sysazo.local.trafficmap.presentation.webview.deviceaction.actionitem.nativecontentsactionitem.MapDeviceActionItem
import com.sysazo.local.trafficmap.presentation.webview.deviceaction.actionitem.nativecontentsactionitem.MemberPageDeviceActionItem
import com.sysazo.local.trafficmap.presentation.webview.deviceaction.actionitem.nativecontentsactionitem.MenuDeviceActionItem
import com.sysazo.local.trafficmap.presentation.webview.deviceaction.actionitem.nativecontentsactionitem.NewsPageDeviceActionItem
import com.sysazo.local.trafficmap.presentation.webview.deviceaction.actionitem.nativecontentsactionitem.RainFallActionItem
import com.sysazo.local.trafficmap.presentation.webview.deviceaction.actionitem.nativecontentsactionitem.TrafficMapDeviceActionItem
import com.sysazo.local.trafficmap.presentation.webview.deviceaction.actionitem.nativecontentsactionitem.TrafficTextActionItem
import com.sysazo.local.trafficmap.presentation.webview.deviceaction.actionitem.nativecontentsactionitem.TyphoonActionItem

class DeviceActionAnalyzer {

    companion object {

        private const val DEVICE_TAG = "device:"
        private const val GEO_TAG = "geo:"

        private const val QUERY_KEY = "q"
        /**
         * Extras of older push payloads: a flag equal to the string "true" and the page URL that
         * goes with it.
         */
        private const val FCM_PUSH_KEY_OLD = "isFirebase"
        private const val FCM_URL_KEY_OLD = "url"

        fun createDeviceActionItem(url: String): DeviceActionItem? {
            // Strip legacy scheme prefixes and normalize to a "device://" URI
            val uriStr = url
                .replace("launchnavitime://trafficmap://", "")
                .replace("app/", "")
                .replace("launchnavitime://trafficmap/", "")
                // the scheme of the start-up event banner's link (RootViewModel.StartupHandler)
                .replace("launchexample://trafficmap/", "")
                // the local notification's scheme (DriveNotifier) and the app's own (IntentActionConfig)
                .replace("launchapp://trafficmap.example/", "")
                .replace("${IntentActionConfig.INTENT_SCHEME_HOST}/", "")
                .let {
                    // Links that arrive without a scheme, or whose scheme was stripped above, get
                    // the prefix here. Strings already starting with it are left as they are
                    // before the widening below.
                    if (!it.startsWith(DEVICE_TAG)) {
                        DEVICE_TAG + it
                    } else {
                        it
                    }
                }
                .replace(DEVICE_TAG, "device://")
            val uri = Uri.parse(uriStr)

            // BACK_TO_TOP and BACK_TOP lead to the same item. Only native contents, new web view,
            // browser and billing receive the parsed URI; the other items are built without
            // arguments.
            return when (DeviceTag.findByTag(uri.authority)) {
                DeviceTag.NATIVE_CONTENTS -> createNativeContentsActionItem(uri)
                DeviceTag.NEW_WEB_VIEW -> WebViewDeviceActionItem(uri)
                DeviceTag.BACK_TO_TOP, DeviceTag.BACK_TOP -> BackToTopDeviceActionItem()
                DeviceTag.OPEN_BROWSER -> OpenBrowserDeviceActionItem(uri)
                DeviceTag.BILLING -> BillingDeviceActionItem(uri)
                DeviceTag.BACK_SCREEN -> BackScreenDeviceActionItem()
                DeviceTag.CLOSE_OPENING_PANEL -> CloseOpeningPanelDeviceActionItem()
                DeviceTag.TOP_WITH_ACCOUNT_REFRESH -> TopWithAccountRefreshDeviceActionItem()
                DeviceTag.USER_STATUS_CHECK -> UserStatusCheckDeviceActionItem()
                DeviceTag.RESTART_APP -> RestartAppDeviceActionItem()
                else -> null
            }
        }

        /**
         * Checks sources in a fixed order: the data URI first, then the "firebaseUrl" extra, then
         * the legacy push flag. The first one present wins and the rest are ignored, and an Intent
         * with none of them yields null.
         */
        fun createDeviceActionItem(intent: Intent): DeviceActionItem? {
            return when {
                intent.dataString != null -> {
                    createDeviceActionItem(intent.dataString ?: return null)
                }
                intent.getStringExtra("firebaseUrl") != null -> {
                    createDeviceActionItem(intent.getStringExtra("firebaseUrl") ?: return null)
                }
                // TextUtils.equals accepts null, so a missing flag simply fails the match. A set
                // flag without its URL extra returns null.
                TextUtils.equals(intent.getStringExtra(FCM_PUSH_KEY_OLD), "true") -> {
                    val oldUrl = intent.getStringExtra(FCM_URL_KEY_OLD) ?: return null
                    // The new-web-view tag string serves as a base URI so the old URL can be
                    // attached as its URL query parameter, which appendQueryParameter
                    // percent-encodes. Any parse exception returns null.
                    val uri = try {
                        Uri.parse(DeviceTag.NEW_WEB_VIEW.tag) ?: return null
                    } catch (e: Exception) {
                        return null
                    }
                    val url = uri.buildUpon()
                        .appendQueryParameter(DeviceTagParameter.URL.parameter, oldUrl)
                        .toString()
                    // The rebuilt link re-enters the string path, so it gets the same scheme
                    // normalization and tag lookup as any deep link.
                    createDeviceActionItem(url)
                }
                else -> return null
            }
        }

        private fun createCoord(latLonString: String): Coord? {
            // A part that is not a number makes the whole function return null, because the return
            // inside map leaves createCoord. An empty string gives one empty part and so also
            // returns null. At least two parts are needed, and only the first two are read, as
            // latitude then longitude.
            val latLon =
                latLonString.split(",").map { it.toDoubleOrNull() ?: return null }
            // Example: "35.6,139.7" gives NTGeoLocation(35.6, 139.7), which is passed through
            // changedLocationTokyo before becoming a Coord.
            val tokyoGeoLocation =
                NTLocationUtil.changedLocationTokyo(NTGeoLocation(latLon[0], latLon[1]))
            return tokyoGeoLocation.toCoord()
        }

        /**
         * Chooses the item from the page query parameter; a missing or unknown page gives null.
         */
        private fun createNativeContentsActionItem(actionUri: Uri): DeviceActionItem? {
            val pageType =
                DeviceTagNativeContentsPageType.findByType(actionUri.getQueryParameter(DeviceTagParameter.PAGE.parameter))

            // TOP_MENU and FULLMAP both give the full-map item, and MEMBER and ACCOUNT both give
            // the member-page item. These and the live-camera detail item receive the URI, while
            // the others are built without it.
            return when (pageType) {
                DeviceTagNativeContentsPageType.TOP_MENU -> FullMapDeviceActionItem(actionUri)
                DeviceTagNativeContentsPageType.MEMBER -> MemberPageDeviceActionItem(actionUri)
                DeviceTagNativeContentsPageType.TRAFFIC -> TrafficMapDeviceActionItem()
                DeviceTagNativeContentsPageType.NEWS_PAGE -> NewsPageDeviceActionItem()
                DeviceTagNativeContentsPageType.SUPPORT_MAIL -> InquiryDeviceActionItem()
                DeviceTagNativeContentsPageType.FULLMAP -> FullMapDeviceActionItem(actionUri)
                DeviceTagNativeContentsPageType.MAP -> MapDeviceActionItem()
                DeviceTagNativeContentsPageType.LIVE_CAMERA -> LiveCameraDeviceActionItem()
                DeviceTagNativeContentsPageType.LIVE_CAMERA_DETAIL -> {
                    LiveCameraDetailDeviceActionItem(
                        actionUri
                    )
                }
                DeviceTagNativeContentsPageType.MENU -> MenuDeviceActionItem()
                DeviceTagNativeContentsPageType.ACCOUNT -> MemberPageDeviceActionItem(actionUri)
                DeviceTagNativeContentsPageType.INFO -> InfoDeviceActionItem()
                DeviceTagNativeContentsPageType.RAIN_FALL -> RainFallActionItem()
                DeviceTagNativeContentsPageType.TYPHOON -> TyphoonActionItem()
                DeviceTagNativeContentsPageType.EVENT_MAP -> EventMapActionItem()
                DeviceTagNativeContentsPageType.TRAFFIC_TEXT -> TrafficTextActionItem()
                else -> null
            }
        }
    }
}
