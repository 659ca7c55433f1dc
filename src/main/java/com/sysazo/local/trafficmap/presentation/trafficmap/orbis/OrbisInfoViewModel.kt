package com.sysazo.local.trafficmap.presentation.trafficmap.orbis

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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

/**
 * The speed-camera card of the traffic map (OrbisInfoCardView): while a member drives a highway
 * with the orbis alert on, it shows the nearest speed camera ahead and its distance; a tap expands
 * the card to its picture.
 */
class OrbisInfoViewModel(
    mapStateController: MapPresenter,
    trafficMapUseCase: TrafficMapUseCase,
    private val memberUseCase: MemberUseCase,
) : ViewModel() {

    companion object {
        /**
         * Hands a guidance result to the callback (OrbisInfoConsumer).
         */
        @JvmStatic
        fun onOrbisInfoResult(result: Any?, callback: (Any?) -> Unit) {
            callback(result)
        }
    }

    val isOrbisInfoVisible = mutableStateOf(false)
    val orbisViewExpandedState = mutableStateOf(false)
    /** OrbisType id of the camera, as OrbisType.find reads it. */
    val model = mutableStateOf("")
    /** Metres from the current position to the camera. */
    val distance = mutableStateOf(0)
    /** The camera's picture; empty while there is none. */
    val imageByteArray = mutableStateOf(ByteArray(0))

    private var isEnableOrbisAlert = memberUseCase.isMember && trafficMapUseCase.isOrbisAlertEnable

    private var naviDisposable: Disposable? = null

    init {
        naviDisposable = mapStateController.guidanceInfoObservable
            .subscribe(
                { result ->
                    when (result) {
                        is DataResult.Success -> {
                            if (result.data.second.roadType == RoadType.HIGHWAY && isEnableOrbisAlert) {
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

        trafficMapUseCase.observeChangedOrbisAlertEnableEvent().onEach { enable ->
            isEnableOrbisAlert = memberUseCase.isMember && enable
            if (!isEnableOrbisAlert) {
                clear()
            }
        }.launchIn(viewModelScope)
    }

    private fun updateGuide(guidanceInfo: GuidanceInfo) {
        val nearest = guidanceInfo.getGuidePoints(GuidanceInfo.GpGroup.NORMAL)
            .filterNot { it.passed }
            .filter { it.guidePoint.speedCameraInfo != null }
            .minByOrNull { it.distance }
        if (nearest == null) {
            clear()
            return
        }
        distance.value = nearest.distance
        isOrbisInfoVisible.value = true
    }

    private fun clear() {
        isOrbisInfoVisible.value = false
        orbisViewExpandedState.value = false
        model.value = ""
        distance.value = 0
        imageByteArray.value = ByteArray(0)
    }

    fun onOrbisViewExpandClick() {
        orbisViewExpandedState.value = !orbisViewExpandedState.value
    }

    override fun onCleared() {
        super.onCleared()
        Disposables.disposeHandle(naviDisposable)
    }
}
