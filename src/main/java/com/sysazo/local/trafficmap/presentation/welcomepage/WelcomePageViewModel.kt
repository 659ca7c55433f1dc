/*
 * Drives the welcome flow. It builds the ordered page list once at construction and tracks the
 * current page and its index as LiveData. It advances through the list one page at a time. The
 * next button advances directly only on the terms page; on the other pages it emits a
 * permission-confirmation event, and they advance only when doNextAction is called. Past the last
 * page it emits the start-next-activity event and saves the shown flag.
 */
package com.sysazo.local.trafficmap.presentation.welcomepage

import android.os.Build
import android.os.Build.VERSION_CODES

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import com.sysazo.local.trafficmap.infra.net.url.ContentsUrls

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

import app.ui2.SharedPrefs
import app.model.PanelPreferences

class WelcomePageViewModel(
    private val appUrls: AppUrls,
    private val applicationSettingPref: PanelPreferences
) : ViewModel(), WelcomePageItemListener {

    /**
     * The declaration order of the constants is the page order, because init copies values() in
     * order.
     */
    enum class WelcomePageType(
        @StringRes val buttonNameResId: Int
    ) {
        TERMS(R.string.welcome_page_terms_next_button),
        POSITIONING(R.string.welcome_page_common_next_button),
        NOTIFICATION(R.string.welcome_page_common_next_button),
    }

    /**
     * Starting at TERMS with index 0 matches the list, because TERMS is first in both init
     * branches.
     */
    private val _currentPageType = MutableLiveData(WelcomePageType.TERMS)
    val currentPageType: LiveData<WelcomePageType> = _currentPageType
    private val _currentPageTypeIndex = MutableLiveData(0)
    val currentPageTypeIndex: LiveData<Int> = _currentPageTypeIndex

    /**
     * Set once in init and never reassigned afterwards.
     */
    private val _pageTypeList = MutableLiveData<List<WelcomePageType>>()
    val pageTypeList: LiveData<List<WelcomePageType>> = _pageTypeList

    /**
     * None of these flows has replay or buffer. An emission while nothing collects is dropped, and
     * with a slow collector the launched coroutine suspends.
     */
    private val _onStartNextActivityEvent = MutableSharedFlow<Unit>()

    /** 次のアクティビティを起動する通知イベント */
    val onStartNextActivityEvent: SharedFlow<Unit> = _onStartNextActivityEvent.asSharedFlow()

    private val _showWebViewDialogEvent = MutableSharedFlow<String>()
    /** WebViewダイアログを表示する通知イベント */
    val showWebViewDialogEvent: SharedFlow<String> = _showWebViewDialogEvent.asSharedFlow()

    private val _confirmLocationPermissionEvent = MutableSharedFlow<Unit>()
    /** 位置情報許可の個別確認ダイアログを出す通知イベント */
    val confirmLocationPermissionEvent: SharedFlow<Unit> = _confirmLocationPermissionEvent.asSharedFlow()

    private val _confirmNotificationPermissionEvent = MutableSharedFlow<Unit>()
    /** 通知制御の個別確認ダイアログを出す通知イベント */
    val confirmNotificationPermissionEvent: SharedFlow<Unit> = _confirmNotificationPermissionEvent.asSharedFlow()

    init {
        val pages = mutableListOf<WelcomePageType>()
        // On API 33 and above the list is all three pages. Below it, the list is [TERMS,
        // POSITIONING].
        if (VERSION_CODES.TIRAMISU > Build.VERSION.SDK_INT) {
            // Android 13未満の場合は通知の画面を除く
            pages.addAll(WelcomePageType.values()
                .filter { it != WelcomePageType.NOTIFICATION }
                .toList()
            )
        } else {
            // Android 13以上の場合
            pages.addAll(WelcomePageType.values()
                .toList()
            )
        }

        // 表示する項目一覧
        _pageTypeList.value = pages.toList()
    }

    /** 指定した画面の次に表示する画面を取得する */
    private fun getNextPage(currentTyp: WelcomePageType): WelcomePageType? {
        // Example on API 32: POSITIONING has index 1, and getOrNull(2) is null, so it is the last
        // page. A page missing from the list gives indexOf -1, which would return the first page.
        return _pageTypeList.value
            ?.indexOf(currentTyp)
            ?.let { index ->
                _pageTypeList.value?.getOrNull(index + 1)
            }
    }

    /**
     * 次のアクションを行う
     *
     * 次の画面に遷移する
     * または次の画面がない場合は次のアクティビティを起動する
     */
    fun doNextAction() {
        // The current page is never null here, because it starts as TERMS and is only set to
        // non-null pages.
        getNextPage(requireNotNull(currentPageType.value))
            .let { nextPage ->
                if (nextPage == null) {
                    // 次の画面がない場合は
                    // Activityを切り替え、ウェルカムページの表示済みフラグを保存する
                    viewModelScope.launch {
                        // 次のアクティビティ起動のイベントを通知する
                        _onStartNextActivityEvent.emit(Unit)
                        // ウェルカムページの表示済みフラグをON
                        SharedPrefs.putPrefBoolean(
                            applicationSettingPref.context,
                            "app_info",
                            "pref_key_welcome_page_showed",
                            true
                        )
                    }
                } else {
                    // The type is set before the index, so observers of the type see the change
                    // first.
                    _currentPageType.value = nextPage
                    // The index equals the page's position in the list and in the pager adapter.
                    _currentPageTypeIndex.value = _pageTypeList.value?.indexOf(nextPage)
                }
            }
    }

    fun onClickNextButton() {
        // The else branch is reached only if the value is null.
        when(currentPageType.value) {
            // 規約の画面ではそのまま次の画面に遷移する
            WelcomePageType.TERMS -> doNextAction()
            // This branch does not advance the page; it only asks the screen to confirm the
            // permission.
            WelcomePageType.POSITIONING -> viewModelScope.launch {
                _confirmLocationPermissionEvent.emit(Unit)
            }
            WelcomePageType.NOTIFICATION -> viewModelScope.launch {
                _confirmNotificationPermissionEvent.emit(Unit)
            }
            else -> {}
        }
    }

    /**
     * The URL is built from the injected base URL. It is emitted inside a coroutine because emit
     * is a suspend function.
     */
    override fun onClickPrivacyPolicy() {
        viewModelScope.launch {
            val url = ContentsUrls.PRIVACY_POLICY.createUrl(appUrls.baseUrl)
            _showWebViewDialogEvent.emit(url)
        }
    }

    override fun onClickTerms() {
        viewModelScope.launch {
            val url = ContentsUrls.TERMS.createUrl(appUrls.baseUrl)
            _showWebViewDialogEvent.emit(url)
        }
    }
}
