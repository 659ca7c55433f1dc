/*
 * Keeps the panel's observable state for data binding: visibility, title and close-button
 * visibility. A show request sets the title, asks the callback to load the URL and makes the panel
 * visible. When a close button is requested, it appears at whichever comes first: a five-second
 * timer or the view's finishLoading report. Closing hides the panel and notifies the callback,
 * which the view sets and clears.
 */
package com.sysazo.local.trafficmap.presentation.openingpanel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers


class OpeningPanelViewModel : ViewModel() {
    private var openingPanelCallback: OpeningPanelCallback? = null

    private val isVisible = ObservableBoolean(false)
    private val title = ObservableField("")
    private val isShowCloseBtn = ObservableBoolean(false)
    /**
     * Remembers the last show's close-button request for finishLoading.
     */
    private var isNeedShowCloseBtn = false
    /**
     * Cancelled on each new show so an old timer cannot reveal the button.
     */
    private var closeBtnJob: Job? = null

    fun getTitle(): ObservableField<String> {
        return title
    }

    fun isVisible(): ObservableBoolean {
        return isVisible
    }

    fun isShowCloseBtn(): ObservableBoolean {
        return isShowCloseBtn
    }

    fun isNeedShowCloseBtn(): Boolean {
        return isNeedShowCloseBtn
    }

    fun setNeedShowCloseBtn(isNeedShowCloseBtn: Boolean) {
        this.isNeedShowCloseBtn = isNeedShowCloseBtn
    }

    fun showOpeningPanel(title: String, url: String, isShowCloseBtn: Boolean) {
        this.title.set(title)
        // With no callback, the URL is not loaded but the panel still becomes visible.
        openingPanelCallback?.accessUrl(url)
        isVisible.set(true)
        this.isNeedShowCloseBtn = isShowCloseBtn
        closeBtnJob?.cancel()
        this.isShowCloseBtn.set(false)
        if (isShowCloseBtn) {
            // For example, if a show at 0s finishes loading at 2s, the button appears at 2s,
            // otherwise at 5s. The job ends with viewModelScope.
            closeBtnJob = viewModelScope.launch(Dispatchers.Default) {
                delay(5000)
                this@OpeningPanelViewModel.isShowCloseBtn().set(true)
            }
        }
    }

    fun closePanel() {
        isVisible.set(false)
        openingPanelCallback?.closePanel()
    }

    fun getOpeningPanelCallback(): OpeningPanelCallback? {
        return openingPanelCallback
    }

    fun setOpeningPanelCallback(openingPanelCallback: OpeningPanelCallback?) {
        this.openingPanelCallback = openingPanelCallback
    }

    fun finishLoading(isSuccess: Boolean) {
        // False after a show without a button, so a finished load leaves the button hidden.
        if (isNeedShowCloseBtn) {
            isShowCloseBtn.set(true)
        }
    }

}
