/*
 * Turns clicks on the About screen into one-shot events that AboutThisAppFragment collects. A menu
 * choice becomes either a web view URL built from AppUrls or a request for the open source license
 * screen. An icon click becomes a debug-page request when isDebug is true. Every event goes
 * through a MutableSharedFlow with no replay and is emitted from viewModelScope, so an emission
 * made while nothing is collecting is dropped. The version name and code are Compose state with
 * fixed starting values that the fragment reads into its version text.
 */
package com.sysazo.local.trafficmap.presentation.aboutapp

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope

import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import com.sysazo.local.trafficmap.infra.net.url.ContentsUrls
import com.sysazo.local.trafficmap.infra.net.url.SpSiteUrls
import com.sysazo.local.trafficmap.presentation.toolbar.ToolbarViewModel

import kotlin.Unit

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * The URL bases come from the injected AppUrls rather than being built here.
 */
class AboutThisAppViewModel(private val appUrls: AppUrls):
    ToolbarViewModel(){

    //デバッグタイプの可否を格納.
    val isDebug = mutableStateOf(false)
    //バージョン名と番号を格納.
    val verName = mutableStateOf("1.41.0")
    val verCode = mutableStateOf("275")
    /**
     * Carries the full URL to open in the web view.
     */
    private val _showWebViewEvent = MutableSharedFlow<String>()
    val showWebViewEvent: SharedFlow<String> = _showWebViewEvent.asSharedFlow()
    //オープンソースライセンス表示イベントの定義.
    private val _showOpenSourceLicenseEvent = MutableSharedFlow<Unit>()
    val showOpenSourceLicenseEvent: SharedFlow<Unit> = _showOpenSourceLicenseEvent.asSharedFlow()
    //デバッグ用ページ表示のイベント.
    private val _showDebugPageEvent = MutableSharedFlow<Unit>()
    val showDebugPageEvent: SharedFlow<Unit> = _showDebugPageEvent.asSharedFlow()

    /**
    * @brief アプリアイコンクリックイベント（デバッグ用ページへ遷移）
    **/
    fun onClickAppIcon() {
        // The click is ignored unless isDebug is true, and isDebug starts false.
        if(isDebug.value){
            // emit runs in a coroutine, so a collector that is slow to receive never blocks the
            // click handler.
            viewModelScope.launch {
                _showDebugPageEvent.emit(Unit)
            }
        }
    }

    fun onSelected(item: AboutThisAppItemType) {
        viewModelScope.launch {
            // Each of the six item types maps to exactly one emission. AGREEMENT, PROVIDE_INFO,
            // PRIVACY and TOKUTEISHOU build on baseUrl, TRADE_MARK builds on spSiteBaseUrl, and
            // OPEN_SOURCE_LICENSE carries no URL.
            when (item) {
                //利用規約ページの表示.
                AboutThisAppItemType.AGREEMENT ->
                    _showWebViewEvent.emit(ContentsUrls.TERMS.createUrl(appUrls.baseUrl))
                //サービス提供情報ページの表示.
                AboutThisAppItemType.PROVIDE_INFO ->
                    _showWebViewEvent.emit(ContentsUrls.SERVICE.createUrl(appUrls.baseUrl))
                //プライバシーポリシーページの表示.
                AboutThisAppItemType.PRIVACY ->
                    _showWebViewEvent.emit(ContentsUrls.PRIVACY_POLICY.createUrl(appUrls.baseUrl))
                //商標・注意事項ページの表示.
                AboutThisAppItemType.TRADE_MARK ->
                    _showWebViewEvent.emit(SpSiteUrls.TRADE_MARK.createUrl(appUrls.spSiteBaseUrl))
                //オープンソースライセンスページの表示.
                AboutThisAppItemType.OPEN_SOURCE_LICENSE ->
                    _showOpenSourceLicenseEvent.emit(Unit)
                //特定商品の販売条件ページの表示.
                AboutThisAppItemType.TOKUTEISHOU ->
                    _showWebViewEvent.emit(ContentsUrls.TOKUTEISHOU.createUrl(appUrls.baseUrl))
            }
        }
    }
}
