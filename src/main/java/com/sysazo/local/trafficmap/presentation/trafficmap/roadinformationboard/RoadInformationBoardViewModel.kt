/*
 * Keeps a Compose-observable list of road information board entries, built from traffic jam and
 * traffic regulation data at guide points ahead on the route. The init block subscribes to the
 * guidance stream. Each successful update on a highway, with the setting on, goes to updateGuide,
 * which filters guide points and rebuilds the list. Any other update calls clear, which empties
 * both the list and the record of guide point indexes already shown. Separate flows switch the
 * enable setting and the board's visibility, the UI removes finished entries through
 * onFinishAlert, and onCleared releases the Rx subscription.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap.roadinformationboard

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysazo.local.trafficmap.presentation.trafficmap.TrafficMapViewPartsStateController
import com.sysazo.local.trafficmap.presentation.trafficmap.roadinformationboard.model.RoadInformationBoardModel
import com.sysazo.local.trafficmap.usecase.MemberUseCase
import com.sysazo.local.trafficmap.usecase.TrafficMapUseCase
import app.data.MapPresenter
import app.data.DataResult
import app.guide.GuidanceInfo
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.location2.RoadType
import app.ui2.Disposables

class RoadInformationBoardViewModel(
    mapStateController: MapPresenter,
    trafficMapUseCase: TrafficMapUseCase,
    private val memberUseCase: MemberUseCase,
    private val viewPartsStateController: TrafficMapViewPartsStateController,
) : ViewModel() {

    companion object {
        /**
         * Guide points more than this many meters from the current position are dropped.
         */
        private const val MIN_GP_DISTANCE_METER_FROM_CURRENT = 10000

        /**
         * A jam must be strictly longer than this to qualify, so a 3000 m jam is not listed; a
         * point with no traffic info counts as -1 m.
         */
        private const val MIN_TRAFFIC_JAM_DISTANCE_METER = 3_000
    }

    val targetList = SnapshotStateList<RoadInformationBoardModel>()

    /**
     * Membership is checked only for the starting value; afterwards only the enable-setting flow
     * changes this.
     */
    var isEnableRoadInformationBoardSetting = mutableStateOf(memberUseCase.isMember && trafficMapUseCase.isRoadInformationBoardEnable)
    /**
     * Starts like the setting, then is switched in the opposite direction to the traffic text info
     * panel.
     */
    var isShowRoadInformationBoard = mutableStateOf(memberUseCase.isMember && trafficMapUseCase.isRoadInformationBoardEnable)
    /**
     * Holds the indexes of guide points already turned into entries. Only clear empties it.
     */
    private val showedGuidePointIndexList = mutableListOf<Int>()

    private var naviDisposable: Disposable? = null

    init {
        // The handle is kept so onCleared can dispose it. A DataResult.Error only clears the
        // board, while errors raised by the stream itself go to RxJava's default missing-handler
        // path.
        naviDisposable = mapStateController.guidanceInfoObservable
            .subscribe(
                { result ->
                    when (result) {
                        is DataResult.Success -> {
                            // The second part of the pair gives the road type and the first gives
                            // the GuidanceInfo; leaving the highway or turning the setting off
                            // wipes the board.
                            if (result.data.second.roadType == RoadType.HIGHWAY && isEnableRoadInformationBoardSetting.value == true) {
                                updateGuide(result.data.first)
                            } else {
                                clear()
                            }
                        }

                        is DataResult.Error -> {
                            clear()
                        }
                    }
                },
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION,
            )

        trafficMapUseCase.observeChangedRoadInformationBoardEnableEvent().onEach { enable ->
            isEnableRoadInformationBoardSetting.value = enable

            // Turning the setting off clears at once; turning it on waits for the next guidance
            // update to fill the list.
            if (enable == false) {
                clear()
            }
        }.launchIn(viewModelScope)

        // These two events change visibility only and leave the list untouched.
        viewPartsStateController.onShowTrafficTextInfoEvent.onEach {
            isShowRoadInformationBoard.value = false
        }.launchIn(viewModelScope)

        viewPartsStateController.onHideTrafficTextInfoEvent.onEach {
            isShowRoadInformationBoard.value = true
        }.launchIn(viewModelScope)
    }

    /**
     * Resetting the shown indexes lets the same guide points be reported again later.
     */
    private fun clear() {
        showedGuidePointIndexList.clear()
        targetList.clear()
    }

    private fun updateGuide(guidanceInfo: GuidanceInfo) {
        // While two or more entries are on screen, updates are ignored until onFinishAlert or
        // clear brings the count down.
        if (targetList.size >= 2) {
            // 既に2個以上情報が発生しているので、なにもしない
            return
        }

        // 現在地から10ｋｍ以内の渋滞の起点をリストアップ
        val targetGpList = guidanceInfo.getGuidePoints(GuidanceInfo.GpGroup.NORMAL)
            .filterNot { it.passed }
            .filterNot { it.distance > MIN_GP_DISTANCE_METER_FROM_CURRENT }
            .filterNot { it.guidePoint.inRoadType == RoadType.LOCAL && it.guidePoint.outRoadType == RoadType.LOCAL }
            .filter {
                (it.guidePoint.trafficInfo?.trafficDistance ?: -1) > MIN_TRAFFIC_JAM_DISTANCE_METER ||
                        it.guidePoint.trafficRegulationInfo != null
            }
            .sortedBy { it.guidePoint.index }

        // 通知済みなら、なにもしない
        if (targetGpList.any { showedGuidePointIndexList.contains(it.guidePoint.index) }) {
            // One already-shown candidate blocks the whole update. With candidates 5 and 8, where
            // 5 was shown, 8 is not added either. With no candidates at all, the update goes on
            // and empties the list.
            return
        }

        val informationBoardList = mutableListOf<RoadInformationBoardModel>()

        // A point passes the filter with regulation info alone, so its jam part can still become a
        // JamInfo even if the jam is 3000 m or shorter.
        targetGpList.forEach { info ->
            val trafficInfo = info.guidePoint.trafficInfo
            val trafficRegulationInfo = info.guidePoint.trafficRegulationInfo
            if (trafficInfo != null || trafficRegulationInfo != null) {
                // The index is recorded even when no entry results, such as a jam with neither a
                // head nor a tail name.
                showedGuidePointIndexList.add(info.guidePoint.index)
            }
            if (trafficInfo != null) {
                // 渋滞面
                if (trafficInfo.trafficJamHeadPointName != null || trafficInfo.trafficJamTailPointName != null) {
                    // The point names have their full-width JCT, SA, PA and IC letters replaced
                    // with ASCII ones.
                    informationBoardList.add(
                        RoadInformationBoardModel.JamInfo(
                            id = trafficInfo.hashCode(),
                            guidePointIndex = info.guidePoint.index,
                            headPointNumbering = trafficInfo.trafficJamHeadRoadNumbering?.name,
                            headPointName = trafficInfo.trafficJamHeadPointName?.name
                                ?.replace("ＪＣＴ", "JCT")
                                ?.replace("ＳＡ", "SA")
                                ?.replace("ＰＡ", "PA")
                                ?.replace("ＩＣ", "IC"),
                            tailPointNumbering = trafficInfo.trafficJamTailRoadNumbering?.name,
                            tailPointName = trafficInfo.trafficJamTailPointName?.name
                                ?.replace("ＪＣＴ", "JCT")
                                ?.replace("ＳＡ", "SA")
                                ?.replace("ＰＡ", "PA")
                                ?.replace("ＩＣ", "IC"),
                            trafficDistance = trafficInfo.trafficDistance,
                            trafficTime = trafficInfo.transitTime,
                            trafficTrend = trafficInfo.trafficJamTrendScale,
                        )
                    )
                }
            }
            // One guide point can yield both a JamInfo and a RegulationInfo.
            if (trafficRegulationInfo != null) {
                informationBoardList.add(
                    RoadInformationBoardModel.RegulationInfo(
                        id = trafficRegulationInfo.hashCode(),
                        guidePointIndex = info.guidePoint.index,
                        headPointNumbering = trafficRegulationInfo.trafficRegulationHeadRoadNumbering?.name,
                        headPointName = trafficRegulationInfo.trafficRegulationHeadPointName?.name
                            ?.replace("ＪＣＴ", "JCT")
                            ?.replace("ＳＡ", "SA")
                            ?.replace("ＰＡ", "PA")
                            ?.replace("ＩＣ", "IC"),
                        tailPointNumbering = trafficRegulationInfo.trafficRegulationTailRoadNumbering?.name,
                        tailPointName = trafficRegulationInfo.trafficRegulationTailPointName?.name
                            ?.replace("ＪＣＴ", "JCT")
                            ?.replace("ＳＡ", "SA")
                            ?.replace("ＰＡ", "PA")
                            ?.replace("ＩＣ", "IC"),
                        regulation = trafficRegulationInfo.trafficRegulation?.type?.code,
                        issue = trafficRegulationInfo.trafficIssue?.type?.code,
                    )
                )
            }
        }

        // The list is replaced as a whole, not merged with entries already on screen.
        targetList.clear()
        targetList.addAll(informationBoardList)
    }

    override fun onCleared() {
        super.onCleared()
        // Only the Rx subscription needs releasing here; the flow collectors run in
        // viewModelScope, which is cancelled when the ViewModel is cleared.
        Disposables.disposeHandle(naviDisposable)
    }

    fun onFinishAlert(alert: RoadInformationBoardModel) {
        // The entry is removed by equality, but its index stays recorded, so updates stay blocked
        // while that point remains a candidate.
        targetList.remove(alert)
    }
}
