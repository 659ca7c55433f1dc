/*
 * Holds the state shown by the traffic map legend: membership, the selected map date type, whether
 * the legend is visible and whether the road information board is enabled. The init block seeds
 * each value from the use cases once, then subscribes to their change flows in viewModelScope so
 * updates keep arriving until the ViewModel is cleared. Compose reads the MutableState fields and
 * data binding reads the ObservableBoolean fields. The user can toggle the legend or go to the
 * member page through the navigator.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap.legend

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.sysazo.local.trafficmap.data.member.MemberPageFrom
import com.sysazo.local.trafficmap.data.trafficmap.info.TrafficMapDateType
import com.sysazo.local.trafficmap.presentation.trafficmap.TrafficMapViewPartsStateController
import com.sysazo.local.trafficmap.usecase.ApplicationSettingUseCase
import com.sysazo.local.trafficmap.usecase.MemberUseCase
import com.sysazo.local.trafficmap.usecase.TrafficMapUseCase

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import io.reactivex.rxjava3.disposables.Disposable

import app.ui2.Disposables

class TrafficMaplegendViewModel(
    private var navigator: TrafficMapLegendNavigator?,
    private val memberUseCase: MemberUseCase,
    private val applicationSettingUseCase: ApplicationSettingUseCase,
    private val trafficMapUseCase: TrafficMapUseCase,
    private val viewPartsStateController: TrafficMapViewPartsStateController
) : ViewModel() {

    private var trafficAlertSettingDisposable: Disposable? = null

    val isMember = mutableStateOf(false)

    var trafficMapDateType: MutableState<TrafficMapDateType> = mutableStateOf(TrafficMapDateType.Real)

    val isLegendVisible: ObservableBoolean = ObservableBoolean(false)

    val isRoadInformationBoardEnable: ObservableBoolean = ObservableBoolean(false)

    init {
        isMember.value = memberUseCase.isMember
        // The legend opens automatically only for a non-member on first boot while the
        // introduction setting still allows it; a member never sees it this way, whatever the boot
        // state.
        isLegendVisible.set(!isMember.value && applicationSettingUseCase.isFirstBoot() && applicationSettingUseCase.shouldShowTrafficMapIconLegendIntroduction())
        isRoadInformationBoardEnable.set(trafficMapUseCase.isRoadInformationBoardEnable)
        // (会員ステータス)変更イベントを監視
        memberUseCase.observeMemberStatusChangeEvent()
            .onEach {
                // Only isMember follows later status changes; isLegendVisible keeps the value it
                // was given at construction.
                isMember.value = it
            }
            .launchIn(viewModelScope)
        observeMapPartsEvent()

        // The introduction is recorded as shown only after visibility has been decided, and only
        // when it was actually displayed.
        if (isLegendVisible.get()) {
            applicationSettingUseCase.saveShowedTrafficMapLegendIntroduction(true)
        }
    }

    private fun observeMapPartsEvent() {
        viewPartsStateController.onChangeTrafficMapDateStateEvent.onEach {
            // Events with a null date type are ignored, so the last known type stays in place.
            it.trafficMapDateType?.let {
                trafficMapDateType.value = it
            }
        }.launchIn(viewModelScope)
        trafficMapUseCase.observeChangedRoadInformationBoardEnableEvent().onEach {
            isRoadInformationBoardEnable.set(it)
        }.launchIn(viewModelScope)
    }

    /**
     * 凡例非表示ボタンをクリック
     */
    fun closeLegend() {
        // This toggles rather than hides, so a second call shows the legend again.
        isLegendVisible.set(!isLegendVisible.get())
    }

    override fun onCleared() {
        super.onCleared()
        Disposables.disposeHandle(trafficAlertSettingDisposable)
    }

    fun toMemberPage() {
        // The safe call makes this a no-op when no navigator is set.
        navigator?.showMemberTopPage(MemberPageFrom.LEGEND)
    }
}
