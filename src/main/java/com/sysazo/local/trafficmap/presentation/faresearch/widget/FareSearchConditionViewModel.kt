/*
 * Holds the editable fare-search conditions, seeded from an initial parameter object, and reports
 * user actions to a parent listener. Two child IC input models hold the entry and exit ICs. This
 * model sends their taps to the listener and updates them on selection, swap or delete. The
 * search-time basis and date live here as LiveData. After an IC selection, swap or date change, a
 * full parameter copy goes to the listener, but only when both ICs and both time values are
 * non-null.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.widget

import androidx.annotation.DrawableRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysazo.local.trafficmap.data.fare.EtcType
import com.sysazo.local.trafficmap.data.fare.FareSearchParam
import com.sysazo.local.trafficmap.data.icsearch.IcSapa
import com.sysazo.local.trafficmap.data.route.RouteTimeBasis
import com.sysazo.local.trafficmap.data.setting.ChargeDivision
import com.sysazo.local.trafficmap.data.trafficmap.route.IcType
import com.sysazo.local.trafficmap.presentation.datepicker.RouteSearchDateSelectedDate
import com.sysazo.local.trafficmap.usecase.IcHistoryUseCase
import kotlinx.coroutines.launch
import java.util.Date

class FareSearchConditionViewModel(
    private val originalFareSearchParam: FareSearchParam,
    private val icHistoryUseCase: IcHistoryUseCase,
    private val listener: FareSearchConditionListener,
    @DrawableRes icInputTextSuffixIcon: Int?
) : ViewModel() {

    /**
     * Every callback has an empty default body, so an implementer overrides only the ones it
     * needs.
     */
    interface FareSearchConditionListener {
        // region SearchIc
        fun reverseInputtedIc() {}

        fun showIcSearch(selected: IcType) {}
        // endregion

        // region SearchTimeDateTimePicker
        fun showSettingSearchTimeDialog(searchTimeInfo: Pair<RouteTimeBasis, Date>) {}
        // endregion

        fun onSettingAllCondition(fareSearchParam: FareSearchParam) {}
    }

    // region SearchTime
    private val _routeSearchTimeType = MutableLiveData(originalFareSearchParam.routeTimeBasis)
    val routeSearchTimeType: LiveData<RouteTimeBasis> = _routeSearchTimeType
    private val _routeSearchTimeDate = MutableLiveData(originalFareSearchParam.routeSearchTimeDate)
    val routeSearchTimeDate: LiveData<Date> = _routeSearchTimeDate
    /**
     * Falls back to RouteTimeBasis.START and the current time if either LiveData is null, so the
     * dialog always receives a complete pair.
     */
    fun onClickSearchTimeText() {
        val currentRouteSearchTimeType = _routeSearchTimeType.value ?: RouteTimeBasis.START
        val currentRouteSearchTime = _routeSearchTimeDate.value ?: Date()
        listener.showSettingSearchTimeDialog(currentRouteSearchTimeType to currentRouteSearchTime)
    }
    // endregion

    // region EtcType
    private val _etcType = MutableLiveData(originalFareSearchParam.etcType)
    /**
     * Like chargeDivision below, this is only seeded from the original parameters; nothing in this
     * class writes to either.
     */
    val etcType: LiveData<EtcType> = _etcType
    // endregion

    // region ChargeDivision
    private val _chargeDivision = MutableLiveData(originalFareSearchParam.chargeDivision)
    val chargeDivision: LiveData<ChargeDivision> = _chargeDivision
    // endregion

    // region SearchIc
    val inIcViewModel =  FareSearchIcTextInputViewModel(
        originalIc = originalFareSearchParam.inIc,
        icType = IcType.IN,
        suffixIconRes = icInputTextSuffixIcon,
        listener = object : FareSearchIcTextInputViewModel.FareSearchIcTextInputListener {
            // A tap on the entry field asks the parent to open IC search for IcType.IN. The suffix
            // icon action is a no-op in both fields.
            override fun onClickIcText() { listener.showIcSearch(IcType.IN) }
            override fun onClickTextSuffixIconAction() {}
        }
    )

    val outIcViewModel = FareSearchIcTextInputViewModel(
        originalIc = originalFareSearchParam.outIc,
        icType = IcType.OUT,
        suffixIconRes = icInputTextSuffixIcon,
        listener = object : FareSearchIcTextInputViewModel.FareSearchIcTextInputListener {
            override fun onClickIcText() { listener.showIcSearch(IcType.OUT) }
            override fun onClickTextSuffixIconAction() {}
        }
    )

    /**
     * Clears one field and ignores other IcType values. It does not call onSetAnyCondition, so the
     * listener gets no new parameters after a delete.
     */
    fun deleteIc(icType: IcType) {
        when(icType) {
            IcType.IN -> inIcViewModel.onChangeIc(null)
            IcType.OUT -> outIcViewModel.onChangeIc(null)
            else -> {}
        }
    }
    /**
     * Saves the exit value before overwriting it, so entry A and exit B become entry B and exit A.
     * A null side moves across as null.
     */
    fun onClickSwapButton() {
        val outIc = outIcViewModel.ic.value
        outIcViewModel.onChangeIc(inIcViewModel.ic.value)
        inIcViewModel.onChangeIc(outIc)
        // ICを逆にしたことだけを親に通知する
        listener.reverseInputtedIc()
        onSetAnyCondition()
    }

    /**
     * Stores the chosen IC in the matching field and records it in history. For any other IcType
     * nothing is stored or recorded, yet onSetAnyCondition still runs.
     */
    fun onSettingIc(ic: IcSapa.Ic, icType: IcType) {
        when(icType) {
            IcType.IN -> {
                inIcViewModel.onChangeIc(ic)
                saveIcHistory(ic)
            }
            IcType.OUT -> {
                outIcViewModel.onChangeIc(ic)
                saveIcHistory(ic)
            }
            else -> {}
        }
        onSetAnyCondition()
    }

    /**
     * The insert runs asynchronously in viewModelScope. It is cancelled if this model is cleared,
     * and the caller does not wait for it.
     */
    private fun saveIcHistory(ic: IcSapa.Ic) {
        viewModelScope.launch {
            icHistoryUseCase.insertIcSapa(ic)
        }
    }

    /**
     * Sets both time values before notifying, so onSetAnyCondition reads the new basis and date
     * together.
     */
    fun onChangedSelectedDate(selected: RouteSearchDateSelectedDate) {
        _routeSearchTimeType.value = selected.basis
        _routeSearchTimeDate.value = selected.selectedDate
        onSetAnyCondition()
    }
    // endregion

    // Notifies the listener only once both ICs and the search time are all set
    private fun onSetAnyCondition() {
        val inIc = inIcViewModel.ic.value ?: return
        val outIc = outIcViewModel.ic.value ?: return
        val basis = _routeSearchTimeType.value ?: return
        val date = _routeSearchTimeDate.value ?: return
        // The copy keeps every other field, including etcType and chargeDivision, from
        // originalFareSearchParam rather than from the LiveData above.
        listener.onSettingAllCondition(
            originalFareSearchParam.copy(
                inIc = inIc,
                outIc = outIc,
                routeTimeBasis = basis,
                routeSearchTimeDate = date
            )
        )
    }
}
