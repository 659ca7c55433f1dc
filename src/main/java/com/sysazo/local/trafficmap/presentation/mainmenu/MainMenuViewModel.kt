/*
 * Backs the main menu screen. It exposes Compose state for three member-only map toggles and for
 * the map colour. It also keeps a list of information banners, loaded once when the view model is
 * built, and one-shot events that open a banner page or the colour dialog. Every menu tap goes
 * through onClickList, which sends each item type to the navigator or, for non-members, to a
 * member page, saves toggle changes through the use cases and logs an analytics event. onCleared
 * nulls the navigator and disposes any pending support-URL request, so later navigator calls do
 * nothing.
 */
package com.sysazo.local.trafficmap.presentation.mainmenu

import app.analytics.AnalyticsLogger
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.information.InformationBanner
import com.sysazo.local.trafficmap.data.member.MemberPageFrom
import com.sysazo.local.trafficmap.data.setting.MapPaletteMode
import com.sysazo.local.trafficmap.infra.net.response.CallResult
import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import com.sysazo.local.trafficmap.infra.net.url.ContentsUrls
import com.sysazo.local.trafficmap.infra.net.url.FixedUrls
import com.sysazo.local.trafficmap.presentation.toolbar.ToolbarViewModel
import com.sysazo.local.trafficmap.usecase.InformationUseCase
import com.sysazo.local.trafficmap.usecase.MapSettingUseCase
import com.sysazo.local.trafficmap.usecase.MemberUseCase
import com.sysazo.local.trafficmap.usecase.SupportUseCase
import com.sysazo.local.trafficmap.usecase.TrafficMapUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import traffic.TrafficServiceTypeRef
import traffic.DriveSupporterLinkKey
import traffic.DriveSupporterLinkType
import app.ui2.Disposables
import io.reactivex.rxjava3.disposables.Disposable

class MainMenuViewModel(
    navigator: MainMenuNavigator?,
    private val appUrls: AppUrls,
    private val supportUseCase: SupportUseCase,
    private val memberUseCase: MemberUseCase,
    private val trafficMapUseCase: TrafficMapUseCase,
    private val mapSettingUseCase: MapSettingUseCase,
    private val informationUseCase: InformationUseCase
) : ToolbarViewModel(navigator, visibleNavigationIcon = false) {

    /**
     * Shadows the constructor parameter so onCleared can set it to null; every use goes through
     * ?., so calls made after clearing are silently dropped.
     */
    private var navigator: MainMenuNavigator? = navigator

    /**
     * Holds at most one support or FAQ URL request. Each CONTACT or SUPPORT_NUMBER tap disposes
     * the previous one before subscribing again.
     */
    private var supportDisposable: Disposable? = null

    /**
     * True only when the stored setting is on and the user is a member; for example, a stored "on"
     * for a non-member starts as false. Read once at construction.
     */
    val isHighwayModeEnable =
        mutableStateOf(trafficMapUseCase.isHighwayModeEnable && memberUseCase.isMember)

    val isTrafficAlertEnable =
        mutableStateOf(trafficMapUseCase.isRoadInformationBoardEnable && memberUseCase.isMember)

    val isOrbisAlertEnable =
        mutableStateOf(trafficMapUseCase.isOrbisAlertEnable && memberUseCase.isMember)

    val mapColorSetting: MutableState<MapPaletteMode> =
        mutableStateOf(mapSettingUseCase.color)

    /**
     * Appended to only by fetchInformationBanner, so it stays empty on an error or an empty
     * response.
     */
    val infoBanners = SnapshotStateList<InformationBanner>()

    /**
     * Whether the colour dialog is shown. MAP_COLOR_SETTING sets it to true, and closing or
     * selecting sets it back to false. Because StateFlow skips equal values, a repeated true emits
     * nothing new.
     */
    private val _showMapColorDialogEvent = MutableStateFlow(false)
    val showMapColorDialogEvent = _showMapColorDialogEvent.asStateFlow()

    /**
     * Has no replay or buffer, so a URL emitted while nothing is collecting is dropped rather than
     * delivered later.
     */
    private val _showBannerPageEvent = MutableSharedFlow<String>()
    val showBannerPageEvent = _showBannerPageEvent.asSharedFlow()

    /**
     * Data-binding copy of membership, read once at construction like the Compose toggle states.
     */
    val isMember = ObservableBoolean(memberUseCase.isMember)

    init {
        // Runs once per view model instance, so banners are requested only on creation.
        fetchInformationBanner()
    }

    private fun fetchInformationBanner() {
        viewModelScope.launch {
            val result = informationUseCase.fetchInformationBanner()
            when (result) {
                is CallResult.Success -> {
                    val banners = result.value.banners
                    // An empty list leaves infoBanners untouched; the Error branch below is
                    // ignored in the same way, with no message shown.
                    if (banners.isEmpty()) return@launch
                    infoBanners.addAll(banners)
                }
                is CallResult.Error -> Unit
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        navigator = null
        // Disposing stops a pending URL request, so its callbacks cannot run against the cleared
        // navigator.
        Disposables.disposeHandle(supportDisposable)
    }

    fun onClickBanner(actionUrl: String) {
        viewModelScope.launch {
            _showBannerPageEvent.emit(actionUrl)
        }
    }

    /**
     * checked matters only for the three toggle items; with null they do nothing. Each branch
     * yields a title that is logged at the end, and some titles are empty. The one exception is
     * AD_OFF for members, which returns before logging.
     */
    fun onClickList(type: MainMenuItemType, checked: Boolean? = null) {
        val logTitle = when (type) {
            MainMenuItemType.FREE_MEMBER_INFO, MainMenuItemType.MEMBER_INFO -> {
                navigator?.showMemberPage(MemberPageFrom.MEMBER_INFO)
                "会員情報"
            }
            MainMenuItemType.TRAFFIC_TEXT -> {
                if (memberUseCase.isMember) {
                    navigator?.showTrafficText()
                } else {
                    navigator?.showMemberPage(MemberPageFrom.TRAFFIC_TEXT)
                }
                "交通情報"
            }
            MainMenuItemType.LIVE_CAMERA -> {
                if (memberUseCase.isMember) {
                    navigator?.showLiveCamera()
                } else {
                    navigator?.showMemberPage(MemberPageFrom.LIVE_CAMERA)
                }
                "ライブカメラ"
            }
            MainMenuItemType.TRAFFIC_FORECAST -> {
                if (memberUseCase.isMember) {
                    navigator?.showTrafficForecast()
                } else {
                    navigator?.showMemberPage(MemberPageFrom.TRAFFIC_FORECAST)
                }
                "渋滞予報"
            }
            MainMenuItemType.TRAFFIC_CALENDAR -> {
                navigator?.showWebView(ContentsUrls.TRAFFIC_CALENDAR.createUrl(appUrls.baseUrl))
                "渋滞カレンダー"
            }
            MainMenuItemType.HIGHWAY_MODE -> {
                // A member's toggle is saved, mirrored in the Compose state and logged with an
                // ON/OFF message. A non-member is sent to the member page and the state is left
                // unchanged.
                if (checked != null) {
                    if (memberUseCase.isMember) {
                        // The save runs asynchronously, and the Compose state on the next line
                        // changes at once without waiting for it to finish.
                        viewModelScope.launch { trafficMapUseCase.saveIsHighwayModeEnable(checked) }
                        isHighwayModeEnable.value = checked
                        val msg = if (checked) "ハイウェイモード表示ON" else "ハイウェイモード表示OFF"
                        AnalyticsLogger.logEvent("その他", msg)
                    } else {
                        navigator?.showMemberPage(MemberPageFrom.HIGHWAY_MODE)
                    }
                }
                ""
            }
            MainMenuItemType.ROAD_INFORMATION_BOARD -> {
                if (checked != null) {
                    if (memberUseCase.isMember) {
                        viewModelScope.launch { trafficMapUseCase.saveIsRoadInformationBoardEnable(checked) }
                        isTrafficAlertEnable.value = checked
                        val msg = if (checked) "道路情報板表示ON" else "道路情報板表示OFF"
                        AnalyticsLogger.logEvent("その他", msg)
                    } else {
                        navigator?.showMemberPage(MemberPageFrom.ROAD_INFORMATION_BOARD)
                    }
                }
                ""
            }
            MainMenuItemType.ORBIS_ALERT -> {
                if (checked != null) {
                    if (memberUseCase.isMember) {
                        viewModelScope.launch { trafficMapUseCase.saveIsOrbisAlertEnable(checked) }
                        isOrbisAlertEnable.value = checked
                        val msg = if (checked) "オービス通知ON" else "オービス通知OFF"
                        AnalyticsLogger.logEvent("その他", msg)
                    } else {
                        navigator?.showMemberPage(MemberPageFrom.ORBIS_ALERT)
                    }
                }
                ""
            }
            MainMenuItemType.MAP_COLOR_SETTING -> {
                // Shows the dialog through showMapColorDialogEvent. The dialog is closed by
                // onCloseMapColorDialog or onSelectedMapColorDialog.
                _showMapColorDialogEvent.update { true }
                ""
            }
            MainMenuItemType.AD_OFF -> {
                // Members have no ads, so nothing is logged or shown
                if (memberUseCase.isMember) return
                AnalyticsLogger.logEvent("その他", "広告を非表示にする")
                navigator?.showMemberPage(MemberPageFrom.AD_OFF)
                ""
            }
            MainMenuItemType.NEWS -> {
                navigator?.showWebView(FixedUrls.NEWS.createUrl(appUrls.baseUrl), R.string.main_menu_news)
                "お知らせ"
            }
            MainMenuItemType.CONTACT -> {
                // Cancels any earlier request before starting a new one, so only the latest tap
                // can open a browser. A null url does nothing, and an error shows a snackbar.
                Disposables.disposeHandle(supportDisposable)
                supportDisposable = supportUseCase.getFaqUrl().subscribe(
                    { response ->
                        response.url?.let { navigator?.openBrowser(it) }
                    }, {
                        navigator?.showSnackBar(R.string.loading_error_long)
                    }
                )
                "よくある質問・お問合せ"
            }
            MainMenuItemType.OPINION -> {
                navigator?.showWebView(ContentsUrls.OPINION.createUrl(appUrls.baseUrl))
                "ご意見箱"
            }
            MainMenuItemType.SUPPORT_NUMBER -> {
                // Same pattern as CONTACT, but fetches the support URL. It shares
                // supportDisposable, so a tap here also cancels a pending FAQ request.
                Disposables.disposeHandle(supportDisposable)
                supportDisposable = supportUseCase.getSupportUrl().subscribe(
                    { response ->
                        response.url?.let { navigator?.openBrowser(it) }
                    }, {
                        navigator?.showSnackBar(R.string.loading_error_long)
                    }
                )
                "サポートナンバーをお持ちの方"
            }
            MainMenuItemType.PRIVACY_SETTING -> {
                navigator?.showHelpTop()
                "ヘルプ"
            }
            MainMenuItemType.ABOUT_THIS_APP -> {
                navigator?.showAboutApp()
                "このアプリについて"
            }
            MainMenuItemType.PROMOTE_DRIVE -> {
                navigator?.openPlayStore(
                    TrafficServiceTypeRef.DRIVE_SUPPORTER,
                    DriveSupporterLinkKey.DRIVE_SUPPORTER_OTHER_BOTTOM_LINK,
                    DriveSupporterLinkType.DRIVE_SUPPORTER_OTHER_BOTTOM_LINK,
                )
                "ドラサポ訴求"
            }
            else -> ""
        }
        // Logged for every branch that reaches here, including the empty titles. Toggle taps by
        // members therefore log twice: once with the ON/OFF message and once with "".
        AnalyticsLogger.logEvent("その他", logTitle)
    }

    fun onCloseMapColorDialog() {
        _showMapColorDialogEvent.update { false }
    }

    /**
     * Persists the mode, updates the observed state so the menu shows it, then closes the dialog.
     * The order does not matter, because all three happen synchronously.
     */
    fun onSelectedMapColorDialog(mode: MapPaletteMode) {
        mapSettingUseCase.color = mode
        this@MainMenuViewModel.mapColorSetting.value = mode
        _showMapColorDialogEvent.update { false }
    }
}
