/*
 * Declares the screen actions a traffic map host must carry out: snackbars, area, IC, info-type
 * and date dialogs, member promotion, navigation to live camera, orbis, browser and store pages,
 * and location permission checks. It extends ToolbarFreeWordNavigator, so an implementer handles
 * those toolbar callbacks too. TrafficMapFragment is the implementation shown.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

import androidx.annotation.StringRes
import app.root.LocationPermissionResult
import com.sysazo.local.trafficmap.data.member.MemberPageFrom
import com.sysazo.local.trafficmap.data.trafficmap.TrafficMapSelectedInfoType
import com.sysazo.local.trafficmap.data.trafficmap.icsapa.TrafficMapCircleIcInfo
import com.sysazo.local.trafficmap.data.trafficmap.livecamera.TrafficMapLiveCamera
import com.sysazo.local.trafficmap.data.trafficmap.orbis.TrafficMapOrbis
import com.sysazo.local.trafficmap.presentation.toolbar.ToolbarFreeWordNavigator
import traffic.DriveSupporterLinkKey
import traffic.DriveSupporterLinkType
import traffic.TrafficServiceTypeRef
import java.util.Date

interface TrafficMapNavigator : ToolbarFreeWordNavigator {

    fun showSnackbar(@StringRes res: Int)

    fun onSetAreaCode(isWholeArea: Boolean)

    fun showLiveCamera(liveCamera: TrafficMapLiveCamera)

    fun showOrbis(orbis: TrafficMapOrbis)

    fun showChangeBaseDateDialog(baseDate: Date)

    /**
     * Both arguments default to null; TrafficMapFragment sets only those given.
     */
    fun showMemberPage(from: MemberPageFrom? = null, campaign: String? = null)

    fun showMemberPromoteDialog(from: MemberPageFrom)

    fun showIcSelectionDialog(icList: List<TrafficMapCircleIcInfo>)

    fun showSelectAreaDialog()

    fun showMapInfoSelectionDialog(types: List<TrafficMapSelectedInfoType>)

    /**
     * The answer comes through the callback, not a return value, because the settings check
     * completes asynchronously; in TrafficMapFragment the callback can go uncalled when the
     * fragment has no activity.
     */
    fun confirmLocationPermission(result: (LocationPermissionResult) -> Unit)

    fun showLocationPermissionAllDeniedDialog()

    fun showGpsSettingDescriptionDialog()

    fun showApproximateLocationPermissionDialog()

    fun openPlayStore(
        product: TrafficServiceTypeRef,
        referrer: DriveSupporterLinkKey?,
        listing: DriveSupporterLinkType?,
    )

    fun openBrowser(url: String)
}
