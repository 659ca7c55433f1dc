/*
 * Bridges tile map view events to TrafficMapViewModel by implementing TileViewListener. Each
 * callback reads or updates the view model's observable fields, asks its viewPartsStateController
 * to react, or calls its navigator. Navigator calls use a safe call, so they are skipped while no
 * navigator is set. Orbis, live camera and traffic text actions first check
 * memberUseCase.isMember. Traffic text requests are subscribed into the view model's disposable
 * container, and RequestTrafficTextInfoHandler handles their results.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

import trafficmap.background.TileViewListener
import app.analytics.AnalyticsLogger
import com.sysazo.local.trafficmap.data.remoteconfig.RemoteConfigKey
import com.sysazo.local.trafficmap.data.member.MemberPageFrom
import com.sysazo.local.trafficmap.data.trafficmap.TrafficMapSelectedInfoType
import com.sysazo.local.trafficmap.data.trafficmap.icsapa.TrafficMapIcSapa
import com.sysazo.local.trafficmap.data.trafficmap.livecamera.TrafficMapLiveCamera
import com.sysazo.local.trafficmap.data.trafficmap.orbis.TrafficMapOrbis
import com.sysazo.local.trafficmap.data.trafficmap.param.TrafficMapParameter
import app.common.RemoteConfigValues
import timber.log.Timber

class TrafficMapViewModelTileViewListener(
    private val viewModel: TrafficMapViewModel
) : TileViewListener {

    override fun getParameterList(areaTag: String): List<TrafficMapParameter> {
        return viewModel.getParameterList(areaTag)
    }

    override fun getCurrentAreaCode(): String = viewModel.areaCode

    override fun onTap() {
        // 高速ハイライトの消去
        if (viewModel.highLightPathCodeSetList.get()?.isNotEmpty() == true) {
            hideTrafficTextInfo()
        }

        viewModel.viewPartsStateController.onSingleTapMap()
    }

    override fun startMoveMap() {
        // 何もしない
    }

    override fun onStartManualScroll() {
        viewModel.isManualScroll.set(true)
        viewModel.stopCurrentPosRequest()
    }

    override fun endMoveMap() {
        // 何もしない
    }

    override fun onSingleTapWithMapInfoTypes(types: List<TrafficMapSelectedInfoType>) {
        viewModel.navigator
            ?.showMapInfoSelectionDialog(types)
    }

    override fun requestTrafficInfo(areaCodeList: List<String>) {
        // indexOf is a substring test on the joined code. With current "13" and list ["13", "14"],
        // "14" is missing, so the code becomes "13.14". A code contained inside another, such as
        // "3" in "13", counts as present and triggers no update.
        if (areaCodeList.any { viewModel.areaCode.indexOf(it) == -1 }) {
            val areaCode = StringBuilder().apply {
                areaCodeList.forEach { append("$it.") }
                // Removes the trailing dot. An empty list never gets here because any() is false
                // for it.
                deleteCharAt(length - 1)
            }.toString()
            viewModel.setAreaCode(areaCode, false)
        }
    }

    override fun onClickIcIcons(mapIcInfo: TrafficMapIcSapa) {
        // A null or empty IC list does nothing; otherwise the IC is stored as selected before the
        // selection dialog opens.
        mapIcInfo.icInfoList
            ?.takeIf { it.isNotEmpty() }
            ?.let { list ->
                viewModel.selectedTrafficMapIc.set(mapIcInfo)

                viewModel.navigator
                    ?.showIcSelectionDialog(list)
            }
    }

    override fun onClickIcIcon(mapIcInfo: TrafficMapIcSapa) {
        mapIcInfo.icInfoList
            ?.firstOrNull()
            ?.let { icInfo ->
                viewModel.selectedTrafficMapIc.set(null)
                viewModel.selectedTrafficMapIc.set(mapIcInfo)
                // Only the first IC entry drives selection and highlighting; any further entries
                // are ignored here.
                viewModel.selectIcInOutByIcId(icInfo.icId)
                viewModel.viewPartsStateController.onSelectedIcIcon(icInfo.icId, icInfo.pathCode)

                AnalyticsLogger.logEvent("高速マップ", "IC詳細")
            }
    }

    override fun onClickSapaIcon(sapaMapInfo: TrafficMapIcSapa?) {
        sapaMapInfo ?: return
        // Same null-then-set pattern as the IC tap, so tapping the same SA/PA again still changes
        // the field.
        viewModel.selectedTrafficMapSapa.set(null)
        viewModel.selectedTrafficMapSapa.set(sapaMapInfo)
        viewModel.viewPartsStateController.onSelectedSapaIcon(sapaMapInfo)

        AnalyticsLogger.logEvent("高速マップ", "SAPA詳細")
    }

    override fun onClickOrbisIcon(orbis: TrafficMapOrbis) {
        // Taps from non-members are dropped silently, with no prompt.
        if (!viewModel.memberUseCase.isMember) return

        viewModel.navigator
            ?.showOrbis(orbis)
    }

    override fun onClickLiveCameraIcon(liveCamera: TrafficMapLiveCamera) {
        if (!viewModel.memberUseCase.isMember) return

        viewModel.navigator
            ?.showLiveCamera(liveCamera)
    }

    override fun onClickMoveToButton(code: String) {
        viewModel.setAreaCode(code)
    }

    override fun requestTrafficTextInfo(pathCodeList: List<String>) {
        // Members fetch text info. Non-members see the member promotion dialog only when the
        // remote config flag is on; otherwise nothing happens.
        if (viewModel.memberUseCase.isMember) {
            // Errors from the request go only to Timber. The subscription is kept in the view
            // model's container, so it is released along with that container.
            viewModel.disposable.add(
                viewModel.trafficMapUseCase
                    .trafficTextInfo(pathCodeList)
                    .subscribe(
                        RequestTrafficTextInfoHandler(viewModel),
                        Timber::e
                    )
            )
            // Logged as soon as the request is subscribed, before any result arrives.
            AnalyticsLogger.logEvent("高速マップ", "交通情報")
        } else {
            if (RemoteConfigValues.getBoolean(RemoteConfigKey.TRAFFIC_MAP_PROBE_LINE_TAP_INDUCTION)) {
                viewModel.navigator
                    ?.showMemberPromoteDialog(MemberPageFrom.TRAFFIC_DETAIL)
            }
        }
    }

    override fun hideTrafficTextInfo() {
        // Sets an empty list instead of null, so later checks see an empty highlight.
        viewModel.highLightPathCodeSetList.set(emptyList())
    }
}
