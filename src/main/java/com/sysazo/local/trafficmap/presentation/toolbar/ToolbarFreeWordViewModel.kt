/*
 * Holds the free-word toolbar's text, hint and has-text flag as observable fields. It turns clear
 * and title-area taps into both a navigator call and a shared-flow event. Clearing goes through
 * setFreeWordText, which keeps hasWord in step with the text.
 */
package com.sysazo.local.trafficmap.presentation.toolbar

import androidx.annotation.MenuRes
import androidx.annotation.StringRes
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import app.common.Text
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import androidx.databinding.ObservableField

open class ToolbarFreeWordViewModel(
    private val navigator: ToolbarFreeWordNavigator?,
    @StringRes private val hintTextRes: Int,
    @MenuRes menuRes: Int? = null,
    visibleNavigationIcon: Boolean = true
) : ToolbarViewModel(navigator, menuRes, visibleNavigationIcon) {

    /**
     * テキストボックスの文字列
     */
    val freeWordText = ObservableField<Text>(Text.raw(""))

    /**
     * ヒント文字列
     */
    val freeWordHintTextRes = ObservableField<Text>(Text.Resource(hintTextRes))

    /**
     * テキストがセットされているか
     */
    val hasWord = ObservableBoolean(false)

    /**
     * These flows use default settings, with no replay and no buffer. Emit waits until every
     * collector has the event, and an event fired with no collector is lost.
     */
    private val _onClickTitleAreaEvent = MutableSharedFlow<Unit>()
    val onClickTitleAreaEvent: SharedFlow<Unit> = _onClickTitleAreaEvent.asSharedFlow()

    private val _onClickClearEvent = MutableSharedFlow<Unit>()
    val onClickClearEvent: SharedFlow<Unit> = _onClickClearEvent.asSharedFlow()

    /**
     * フリーワード用クリアボタン押下
     */
    fun onClickFreeWordClear() {
        // クリア
        setFreeWordText("")
        navigator?.onClickClear()
        // The navigator is called first and synchronously. The flow event follows in a coroutine
        // tied to viewModelScope.
        viewModelScope.launch {
            _onClickClearEvent.emit(Unit)
        }
    }

    /**
     * タイトルエリア押下
     */
    fun onClickTitleArea() {
        navigator?.onClickTitleArea()
        viewModelScope.launch {
            _onClickTitleAreaEvent.emit(Unit)
        }
    }

    /**
     * hasWord comes from the same string, so "" sets it false and any other text sets it true.
     */
    fun setFreeWordText(text: String) {
        freeWordText.set(Text.raw(text))
        hasWord.set(text.isNotEmpty())
    }
}
