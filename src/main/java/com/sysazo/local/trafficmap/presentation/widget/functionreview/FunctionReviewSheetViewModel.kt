/*
 * Drives a feedback sheet for one reviewed feature. It takes the title from the given type and, on
 * creation, records in settings that the review was shown. Button taps become analytics events,
 * settings writes and one-shot UI events. A bad tap only raises the bad-button state and leaves
 * the sheet open. Good and cancel emit finishEvent, and opinion emits showOpinionEvent. These
 * SharedFlows have no replay, so an emission made while nothing collects is lost.
 */
package com.sysazo.local.trafficmap.presentation.widget.functionreview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsLogger
import com.sysazo.local.trafficmap.usecase.ApplicationSettingUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class FunctionReviewSheetViewModel(
    type: FunctionReviewType,
    private val applicationSettingUseCase: ApplicationSettingUseCase
) : ViewModel() {

    private val _titleRes = MutableLiveData(type.titleRes)
    val titleRes: LiveData<Int> = _titleRes

    private val _isSelectedBadButton = MutableLiveData(false)
    val isSelectedBadButton: LiveData<Boolean> = _isSelectedBadButton

    private val _finishEvent = MutableSharedFlow<Unit>()
    val finishEvent: SharedFlow<Unit> = _finishEvent.asSharedFlow()

    private val _showOpinionEvent = MutableSharedFlow<Unit>()
    val showOpinionEvent: SharedFlow<Unit> = _showOpinionEvent.asSharedFlow()

    init {
        applicationSettingUseCase.saveShowedIcTransitFunctionReview(true)
        AnalyticsLogger.logEvent("機能評価", "所要時間_表示")
    }

    /**
     * Set to true by either rating button and never reset here. It is public and mutable, so
     * outside code may read or change it.
     */
    var isSelectedBadOrGood = false

    fun onClickBadButton() {
        isSelectedBadOrGood = true
        _isSelectedBadButton.value = true
        AnalyticsLogger.logEvent("機能評価", "所要時間_わるい")
    }

    fun onClickGoodButton() {
        isSelectedBadOrGood = true
        // Only a good rating stores that the in-app review should be shown.
        applicationSettingUseCase.saveShouldShowInAppReview(true)
        AnalyticsLogger.logEvent("機能評価", "所要時間_よい")

        // Emit suspends, so it runs in viewModelScope and is cancelled if the ViewModel is cleared
        // first.
        viewModelScope.launch {
            _finishEvent.emit(Unit)
        }
    }

    fun onClickOpinion() {
        AnalyticsLogger.logEvent("機能評価", "所要時間_ご意見_表示")

        viewModelScope.launch {
            _showOpinionEvent.emit(Unit)
        }
    }

    fun onClickCancel() {
        AnalyticsLogger.logEvent("機能評価", "所要時間_ご意見_協力しない")

        viewModelScope.launch {
            _finishEvent.emit(Unit)
        }
    }
}
