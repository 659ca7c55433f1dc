package com.sysazo.local.trafficmap.presentation.trafficmap

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope

import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.DateFormat
import com.sysazo.local.trafficmap.data.trafficmap.current.TrafficMapCurrent
import com.sysazo.local.trafficmap.data.trafficmap.transttime.TrafficMapTransitTimePoint
import com.sysazo.local.trafficmap.infra.net.response.CallResult
import com.sysazo.local.trafficmap.presentation.OnMapEventHandler
import com.sysazo.local.trafficmap.presentation.toolbar.ToolbarFreeWordViewModel
import com.sysazo.local.trafficmap.usecase.MemberUseCase
import com.sysazo.local.trafficmap.usecase.TrafficMapUseCase

import formatter.IcNameFormatter
import app.data.MapPresenter
import observable.ObservableHolder
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TrafficMapViewModel(
    private val trafficMapUseCase: TrafficMapUseCase,
    private val memberUseCase: MemberUseCase,
    private val mapStateController: MapPresenter
) : ToolbarFreeWordViewModel(), OnMapEventHandler {

    /**
     * True when the last current-position result held two or more entries.
     */
    private var isMulti = false

    /**
     * 高速道路IC矢印用の入口出口データが読み込まれているか
     */
    val isIcArrowLoading = ObservableBoolean(false)

    val isMember = ObservableBoolean(false)

    val trafficMapCurrent = ObservableHolder<TrafficMapCurrent>()

    /**
     * IC所要時間
     */
    val trafficIcTransitTimesMap =
        ObservableHolder<Map<Int, List<TrafficMapTransitTimePoint>>>()

    /**
     * IC所要時間を表示
     */
    val isShowIcTransitTime = ObservableBoolean(false)

    /**
     * 事故アイコンを表示
     */
    val isShowAccidentIcon = ObservableBoolean(false)


    /**
     * 基準となる渋滞状況日付
     * 所要時間を取得するときはこの日時を元に取得を行う
     */
    private var baseTrafficDate = Date()

    /**
     * エリアコード
     */
    private var areaCode = ""

    private val disposable = fq.a()

    var navigator: TrafficMapNavigator? = null

    private var highwayNodeInOutDownloadJob: Job? = null

    private var icTransitTimeJob: Job? = null

    private var accidentIconJob: Job? = null

    private var nearIcJob: Job? = null

    /**
     * 現在値を取得し表示する
     */
    private fun currentPosition() {
        // Without a location nothing is requested, even when positioning data exists.
        val navLocation = mapStateController.locationState?.location ?: return
        mapStateController.positioningState?.run { state.positioningData }?.let { positionData ->
            disposable.c(
                zq.a.b(
                    trafficMapUseCase.currentPosition(positionData.matchingMesh, positionData.matchingLink),
                    { }
                ) {
                    // An empty result clears the current entry, and isMulti keeps its previous
                    // value.
                    if (it.isEmpty()) {
                        trafficMapCurrent.set(null)
                    } else {
                        // 現在位置情報が２つ以上あるか
                        isMulti = if (it.size >= 2) {
                            true
                        } else {
                            // 以前に２つあったが、今は１つになった場合IC情報を更新する
                            if (isMulti) fetchNearIc(navLocation)
                            false
                        }

                        // Non-members always get null here, whatever the result holds.
                        if (memberUseCase.isMember()) {
                            // AreaTagが選択してるエリアと同じだったら
                            trafficMapCurrent.set(it.find { it.areaTag == trafficMapParameter.get()?.areaConfig?.areaTag })
                        } else {
                            trafficMapCurrent.set(null)
                        }
                    }
                }
            )
        }
    }

    /**
     * 必要な場合、高速道路の流入出データをダウンロードする
     *
     * @param onComplete 更新あり/更新なしの際に呼び出されるクロージャー
     * @param onFailure エラー発生時に呼び出される
     */
    private fun downLoadNodeInOutIfNeed(onComplete: () -> Unit, onFailure: () -> Unit) {

        // 未ログイン時は何もしない
        if (!memberUseCase.isMember()) return

        // Every branch below that finishes clears this flag and calls exactly one of onComplete or
        // onFailure.
        isIcArrowLoading.set(true)

        // Any earlier download job is cancelled, so only the latest request reports completion.
        highwayNodeInOutDownloadJob?.cancel()
        highwayNodeInOutDownloadJob = viewModelScope.launch {
            // 更新日時チェック
            val updateCheck = trafficMapUseCase.shouldUpdateHighwayNodeData()
            // A Success with true falls through to the download, and a Success with false ends the
            // job without downloading.
            when (updateCheck) {
                is CallResult.Success -> {
                    if (!updateCheck.value) {
                        isIcArrowLoading.set(false)
                        onComplete()
                        return@launch
                    }
                }
                is CallResult.Error -> {
                    isIcArrowLoading.set(false)
                    onFailure()
                    return@launch
                }
            }

            val download = trafficMapUseCase.downloadNodeInOut()
            when (download) {
                is CallResult.Success -> {
                    isIcArrowLoading.set(false)
                    onComplete()
                }
                is CallResult.Error -> {
                    isIcArrowLoading.set(false)
                    onFailure()
                }
            }
        }
    }

    /**
     * エラー発生時の共通処理
     */
    private fun errorTrafficInfo() {
        navigator?.showSnackbar(R.string.tile_map_info_error)
        setTrafficInfoLoading(false)
    }

    /**
     * ICの所要時間 情報取得
     */
    private fun fetchIcTransitTime() {
        // 未ログイン時は何もしない
        if (!memberUseCase.isMember()) return

        // 表示時のみ情報を突く
        if (!isShowIcTransitTime.get()) return

        // areaCodeが無い場合は何もしない
        if (areaCode.isEmpty()) return

        // 既に情報を持っているなら処理しない
        if (!trafficIcTransitTimesMap.get().isNullOrEmpty()) return

        // Any earlier job is cancelled, so only the latest fetch writes the transit times.
        icTransitTimeJob?.cancel()
        // IC所要時間情報取得
        icTransitTimeJob = viewModelScope.launch {
            // Transit times are requested for baseTrafficDate, formatted with
            // DateFormat.DATETIME_WITH_T, and not for the current time.
            when (val result = trafficMapUseCase.fetchIcTransitTime(areaCode, DateFormat.DATETIME_WITH_T.toString(baseTrafficDate))) {
                is CallResult.Success -> {
                    // The holder is set to null before it takes the new map, so observers see a
                    // cleared state first.
                    trafficIcTransitTimesMap.set(null)
                    trafficIcTransitTimesMap.set(result.value.times)
                }
                is CallResult.Error -> {
                    trafficIcTransitTimesMap.set(null)
                }
            }
        }
    }

    /**
     * 最寄りのIC情報を取得する。
     * @param currentLocation 現在地
     */
    private fun fetchNearIc(currentLocation: NTGeoLocation) {

        stopCurrentPosRequest()
        startCurrentPosRequest()

        // Any earlier lookup is cancelled, so only the latest location sets nearIc.
        nearIcJob?.cancel()
        nearIcJob = viewModelScope.launch {
            // エリアコード検索
            val currentArea =
                trafficMapUseCase.getCurrentAreaFromLatLonCoroutine(
                    currentLocation.latitudeMillSec,
                    currentLocation.longitudeMillSec
                )?.area
            // Without an area the near IC lookup is skipped, and areaCode keeps its old value.
            if (currentArea == null) {
                navigator?.showSnackbar(R.string.traffic_map_current_position_error)
                return@launch
            }

            // エリアコードの変更があるかをチェック
            if (areaCode != currentArea) setAreaCode(currentArea)

            // IC情報取得
            val near = trafficMapUseCase.getNearIc(currentLocation.latitudeMillSec,
                currentLocation.longitudeMillSec)
            if (near == null) {
                navigator?.showSnackbar(R.string.traffic_map_near_ic_error)
                return@launch
            }

            // ICコード変換
            val convert = IcNameFormatter.format(near.pathCode, "00")

            when (val v = trafficMapUseCase.getTrafficMapIcSapa(convert)) {
                is CallResult.Success -> {
                    nearIc.set(v.value)
                }
                is CallResult.Error -> {
                    navigator?.showSnackbar(R.string.traffic_map_near_ic_error)
                }
            }
        }
    }

    /**
     * 事故情報を取得
     */
    private fun fetchTrafficAccidentInfo() {

        // 未ログイン時は何もしない
        if (!memberUseCase.isMember()) return

        // An empty areaCode means no area has been set, so there is nothing to search.
        if (areaCode.isEmpty()) return

        // Any earlier search is cancelled, so only the latest area's accidents are shown.
        accidentIconJob?.cancel()
        accidentIconJob = viewModelScope.launch {
            trafficMapUseCase.searchRegulationAccident(areaCode).apply {
                when (val v = this) {
                    is CallResult.Success -> {
                        // The icons are reset to an empty list before the new list is applied, and
                        // they stay empty if the search fails.
                        accidentIcons.set(emptyList())
                        accidentIcons.set(v.value)
                        isShowAccidentIcon.set(true)
                    }
                    is CallResult.Error -> {
                        accidentIcons.set(emptyList())
                    }
                }
            }
        }
    }

}
