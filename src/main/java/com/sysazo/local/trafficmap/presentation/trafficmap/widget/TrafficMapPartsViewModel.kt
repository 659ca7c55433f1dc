/*
 * Backs the traffic map's overlay controls through data binding. It holds observable flags, switch
 * drawables, slider state and a traffic info text pager model that layouts read, and it turns
 * clicks and slider gestures into calls on viewPartsStateController plus analytics events. The
 * init block subscribes to membership changes and controller flows in viewModelScope, so fetched
 * traffic lists, sapa icon selection, base-date changes and map taps all update the same
 * observables. Member-only features check memberUseCase.isMember on each action and send
 * non-members to a member or billing page. Switching IC transit time off feeds a counter that may
 * emit one of two review events through SharedFlows the view collects.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap.widget

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.android.material.slider.LabelFormatter
import com.google.android.material.slider.Slider
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.member.MemberPageFrom
import com.sysazo.local.trafficmap.data.remoteconfig.RemoteConfigKey
import com.sysazo.local.trafficmap.data.traffic.TrafficInfo
import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import com.sysazo.local.trafficmap.presentation.trafficmap.TrafficMapViewPartsStateController
import com.sysazo.local.trafficmap.presentation.trafficmap.trafficinfotext.HighwayMapTrafficInfoTextListener
import com.sysazo.local.trafficmap.presentation.trafficmap.trafficinfotext.HighwayMapTrafficInfoTextViewModel
import com.sysazo.local.trafficmap.usecase.ApplicationSettingUseCase
import com.sysazo.local.trafficmap.usecase.MemberUseCase
import com.sysazo.local.trafficmap.usecase.TrafficMapUseCase

import app.data.MapPresenter
import app.common.RemoteConfigValues
import app.ui2.Disposables
import app.analytics.AnalyticsLogger
import app.location2.RoadType

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Other than the observables, every UI effect goes through viewPartsStateController, and three of
 * the four switch states are saved through trafficMapUseCase.
 */
class TrafficMapPartsViewModel(
    private val memberUseCase: MemberUseCase,
    private val trafficMapUseCase: TrafficMapUseCase,
    private val applicationSettingUseCase: ApplicationSettingUseCase,
    private val viewPartsStateController: TrafficMapViewPartsStateController,
    private val mapStateController: MapPresenter,
    private val appUrls: AppUrls,
) : ViewModel() {

    companion object {
        /**
         * Number of member switch-offs of IC transit time at which the feature review event fires;
         * see showIcTransitTimeReviewPromoteIfNeeds.
         */
        private const val COUNT_IC_TRANSIT_TIME_DISMISS_FOR_REVIEW = 2

        /**
         * Tooltip labels indexed by the slider's integer value: indices 0 to 7 run back from two
         * hours in 15-minute steps, index 8 is now, and 9 to 20 go forward one hour each, so the
         * slider range must stay within 0..20.
         */
        val SLIDER_TOOLTIP_TIME_RANGE_LABEL = listOf(
            "-2時間",
            "-105分",
            "-90分",
            "-75分",
            "-1時間",
            "-45分",
            "-30分",
            "-15分",
            "現在",
            "+1時間",
            "+2時間",
            "+3時間",
            "+4時間",
            "+5時間",
            "+6時間",
            "+7時間",
            "+8時間",
            "+9時間",
            "+10時間",
            "+11時間",
            "+12時間",
        )

        /**
         * Shown instead of the index-8 label when the base date is not the real one, because
         * position 8 then means no offset from the chosen base rather than now.
         */
        private const val REAL_TIME_LABEL_FOR_BASE_TIME_CHANGED = "±0分"
    }

    /**
     * Seeded from the current status and kept in sync by the membership flow in init.
     */
    val isMember = ObservableBoolean(memberUseCase.isMember)

    /**
     * Slider position; 8 is the index of the current-time label in
     * SLIDER_TOOLTIP_TIME_RANGE_LABEL.
     */
    val progress = ObservableFloat(8f)

    val isWholeArea = ObservableBoolean(true)

    val isVisibleTimeSlider = ObservableBoolean(false)

    val isRealBaseDate = ObservableBoolean(true)

    /**
     * On only when the saved visibility flag is set and the user is a member, so non-members see
     * the off image whatever was saved.
     */
    val orbisSwitchImage = ObservableInt(
        if (trafficMapUseCase.isOrbisIconVisible && memberUseCase.isMember)
            R.drawable.ic_traffic_map_orbis_switch_on
        else
            R.drawable.ic_traffic_map_orbis_switch_off
    )

    /**
     * Same rule as orbisSwitchImage, written with negated conditions.
     */
    val liveCameraSwitchImage = ObservableInt(
        if (!trafficMapUseCase.isLiveCameraIconVisible || !memberUseCase.isMember)
            R.drawable.ic_traffic_map_livecamera_switch_off
        else R.drawable.ic_traffic_map_livecamera_switch_on
    )

    val icTransitTimeSwitchImage = ObservableInt(
        if (!trafficMapUseCase.isIcTransitTimeVisible || !memberUseCase.isMember)
            R.drawable.ic_traffic_map_transit_time_switch_off
        else R.drawable.ic_traffic_map_transit_time_switch_on
    )

    /**
     * Always starts off, because the IC arrow state lives only in isVisibleIcArrow and is not read
     * from trafficMapUseCase.
     */
    val icArrowSwitchImage = ObservableInt(R.drawable.ic_traffic_map_ic_arrow_switch_off)

    private var isVisibleIcArrow = false

    val showBottomAnim = R.anim.show_from_bottom_medium

    val hideBottomAnim = R.anim.hide_to_bottom_medium

    val showScaleAnim = R.anim.show_scale

    val hideScaleAnim = R.anim.hide_scale

    /**
     * Page changes in the text pager are forwarded to the controller with the selected index.
     */
    val trafficInfoListViewModel = HighwayMapTrafficInfoTextViewModel(
        object : HighwayMapTrafficInfoTextListener {
            override fun onChangePage(selectedIndex: Int) {
                viewPartsStateController.onChangePageTrafficTextInfo(selectedIndex)
            }
        }
    )

    val isHighLightTrafficInfoVisible = ObservableBoolean()

    /**
     * Empty until init fills it from remote config; refreshed after each remote config fetch.
     */
    val memberInductionImageUrl = ObservableField("")

    private var observer = CompositeDisposable()

    private var debugDisposable: Disposable? = null

    /**
     * Counts member switch-offs of IC transit time over this ViewModel's lifetime; only
     * debugClearIcTransitDismissCount resets it.
     */
    private var countDismissIcTransitTime = 0

    /**
     * No replay: an emit made while no collector is active is dropped, so the view must already be
     * collecting when the switch is used.
     */
    private val _showIcTransitReviewEvent = MutableSharedFlow<Unit>()
    val showIcTransitReviewEvent: SharedFlow<Unit> = _showIcTransitReviewEvent.asSharedFlow()

    private val _showInAppReviewEvent = MutableSharedFlow<Unit>()
    val showInAppReviewEvent: SharedFlow<Unit> = _showInAppReviewEvent.asSharedFlow()

    /**
     * Resets the slider to the current-time position; the sync button calls this too.
     */
    fun initProgressPosition() {
        progress.set(8f)
    }

    init {
        // On each membership change the switch images are recomputed from the saved flags. On
        // losing membership the IC arrow is forced off, and the controller is told only if it was
        // on.
        memberUseCase.observeMemberStatusChangeEvent().onEach { isMember ->
            this@TrafficMapPartsViewModel.isMember.set(isMember)
            orbisSwitchImage.set(if (trafficMapUseCase.isOrbisIconVisible && isMember) R.drawable.ic_traffic_map_orbis_switch_on else R.drawable.ic_traffic_map_orbis_switch_off)
            liveCameraSwitchImage.set(if (trafficMapUseCase.isLiveCameraIconVisible && isMember) R.drawable.ic_traffic_map_livecamera_switch_on else R.drawable.ic_traffic_map_livecamera_switch_off)
            icTransitTimeSwitchImage.set(if (trafficMapUseCase.isIcTransitTimeVisible && isMember) R.drawable.ic_traffic_map_transit_time_switch_on else R.drawable.ic_traffic_map_transit_time_switch_off)
            if (!isMember) {
                icArrowSwitchImage.set(R.drawable.ic_traffic_map_ic_arrow_switch_off)
                if (isVisibleIcArrow) {
                    isVisibleIcArrow = false
                    viewPartsStateController.onClickIcArrow(false)
                }
            }
        }.launchIn(viewModelScope)
        // Non-empty traffic lists open the highlight panel; sapa icon selection and a single map
        // tap close it.
        viewPartsStateController.onFetchTrafficInfoListEvent.onEach {
            showTrafficTextInfo(it)
        }.launchIn(viewModelScope)
        viewPartsStateController.onSelectedSapaIconEvent.onEach {
            hideTrafficTextInfo()
        }.launchIn(viewModelScope)
        viewPartsStateController.onChangeBaseDateEvent.onEach {
            isRealBaseDate.set(it)
        }.launchIn(viewModelScope)
        viewPartsStateController.onSingleTapOnMapEvent.onEach {
            hideTrafficTextInfo()
        }.launchIn(viewModelScope)
        // Each remote config fetch schedules a refresh of the induction image URL after 1000 ms in
        // viewModelScope, so a pending refresh is cancelled when the ViewModel is cleared.
        observer.add(
            RemoteConfigValues.fetchedRemoteConfigPublishSubject
                .subscribe(
                    {
                        viewModelScope.launch {
                            delay(1000L)
                            memberInductionImageUrl.set(getMemberInductionUrl())
                        }
                    },
                    Functions.ON_ERROR_MISSING,
                    Functions.EMPTY_ACTION
                )
        )
        // Sets the URL at once from the values already held, before any fetch arrives.
        memberInductionImageUrl.set(getMemberInductionUrl())
    }

    /**
     * Logs the promotion display only for non-members, appending the campaign name when the
     * configured image URL yields one.
     */
    fun onViewCreated() {
        val campaignParam = getCampaignParam()
        if (!memberUseCase.isMember) {
            AnalyticsLogger.logEvent(
                "高速マップ",
                if (campaignParam.isNullOrEmpty()) "VICS訴求_表示" else "VICS訴求_表示_" + campaignParam
            )
        }
        debugObserveUpdateGuide()
    }

    fun onSetAreaCode(isWholeArea: Boolean) {
        this.isWholeArea.set(isWholeArea)
    }

    /**
     * Empty lists are ignored, so a fetch with no items leaves a shown panel as it is.
     */
    private fun showTrafficTextInfo(infoList: List<TrafficInfo>) {
        if (infoList.isEmpty()) return
        trafficInfoListViewModel.setList(infoList)
        isHighLightTrafficInfoVisible.set(true)
        viewPartsStateController.onShowTrafficTextInfo()
    }

    fun hideTrafficTextInfo() {
        isHighLightTrafficInfoVisible.set(false)
        viewPartsStateController.onHideTrafficTextInfo()
    }

    /**
     * Members get the base-date dialog and non-members the billing dialog; the click is logged
     * either way.
     */
    fun onClickChangeBaseDate() {
        if (memberUseCase.isMember) {
            viewPartsStateController.showChangeBaseDateDialog()
        } else {
            viewPartsStateController.showBillingPromoteDialog()
        }
        AnalyticsLogger.logEvent("高速マップ", "時間変更")
    }

    fun onClickConstructionInfo() {
        val campaignParam = getCampaignParam()
        // A null campaign is passed as an empty string.
        viewPartsStateController.onClickConstructionInfo(MemberPageFrom.VICS_ON_TRAFFIC_MAP, campaignParam ?: "")
        AnalyticsLogger.logEvent(
            "高速マップ",
            if (campaignParam.isNullOrEmpty()) "VICS訴求_押下" else "VICS訴求_押下_" + campaignParam
        )
    }

    /**
     * Takes the last path segment of the configured image URL and removes ".png", so
     * "banner/summer.png" gives "summer". Kotlin's split returns at least one element, so a URL
     * without slashes yields the whole string.
     */
    private fun getCampaignParam(): String? {
        val userInductionImageUrl = RemoteConfigValues.getString(RemoteConfigKey.USER_INDUCTION_IMAGE_URL)
        return userInductionImageUrl.split("/").lastOrNull()?.replace(".png", "")
    }

    fun onClickCurrentButton() {
        viewPartsStateController.onClickCurrentButton()
        AnalyticsLogger.logEvent("高速マップ", "現在地")
    }

    /**
     * Resets the slider before asking the controller to refresh.
     */
    fun onClickSyncButton() {
        initProgressPosition()
        viewPartsStateController.onClickSyncButton()
        AnalyticsLogger.logEvent("高速マップ", "更新")
    }

    fun onClickInitializeRetryButton() {
        viewPartsStateController.onClickInitializeRetryButton()
    }

    /**
     * The same button opens the area picker on the whole-area view and returns to the whole area
     * otherwise; the log label follows the same flag.
     */
    fun onClickSelectArea() {
        if (isWholeArea.get()) viewPartsStateController.showSelectAreaDialog()
        else viewPartsStateController.backToWholeArea()
        AnalyticsLogger.logEvent("高速マップ", if (isWholeArea.get()) "エリア選択" else "全国")
    }

    /**
     * Non-members are sent to the member page and nothing changes. For members the saved flag is
     * inverted, then the image is updated, the new value saved and the map told, in that order.
     */
    fun onClickOrbisSwitch() {
        if (!memberUseCase.isMember) {
            viewPartsStateController.showMemberPage(MemberPageFrom.HIGHWAY_MAP_ORBIS)
            return
        }
        val isShow = !trafficMapUseCase.isOrbisIconVisible
        orbisSwitchImage.set(if (isShow) R.drawable.ic_traffic_map_orbis_switch_on else R.drawable.ic_traffic_map_orbis_switch_off)
        trafficMapUseCase.saveIsOrbisIconVisible(isShow)
        viewPartsStateController.onClickOrbis(isShow)
        AnalyticsLogger.logEvent("高速マップ", if (isShow) "オービスON" else "オービスOFF")
    }

    /**
     * Same flow as onClickOrbisSwitch, using the live camera flag.
     */
    fun onClickLiveCameraSwitch() {
        if (!memberUseCase.isMember) {
            viewPartsStateController.showMemberPage(MemberPageFrom.LIVE_CAMERA)
            return
        }
        val isShow = !trafficMapUseCase.isLiveCameraIconVisible
        liveCameraSwitchImage.set(if (isShow) R.drawable.ic_traffic_map_livecamera_switch_on else R.drawable.ic_traffic_map_livecamera_switch_off)
        trafficMapUseCase.saveIsLiveCameraIconVisible(isShow)
        viewPartsStateController.onClickLiveCamera(isShow)
        AnalyticsLogger.logEvent("高速マップ", if (isShow) "ライブカメラON" else "ライブカメラOFF")
    }

    /**
     * Same flow as onClickOrbisSwitch, and the new value is then passed on to the review check.
     */
    fun onClickIcTransitTimeSwitch() {
        if (!memberUseCase.isMember) {
            viewPartsStateController.showMemberPage(MemberPageFrom.IC_TRANSIT_TIME)
            return
        }
        val isShow = !trafficMapUseCase.isIcTransitTimeVisible
        icTransitTimeSwitchImage.set(if (isShow) R.drawable.ic_traffic_map_transit_time_switch_on else R.drawable.ic_traffic_map_transit_time_switch_off)
        trafficMapUseCase.saveIsIcTransitTimeVisible(isShow)
        viewPartsStateController.onClickIcTransitTime(isShow)
        showIcTransitTimeReviewPromoteIfNeeds(isShow)
        AnalyticsLogger.logEvent("高速マップ", if (isShow) "IC間所要時間ON" else "IC間所要時間OFF")
    }

    fun onClickIcArrowSwitch() {
        if (!memberUseCase.isMember) {
            viewPartsStateController.showMemberPage(MemberPageFrom.IC_IN_OUT_ARROW)
            return
        }
        // Unlike the other three switches, the IC arrow state is flipped in memory and not saved.
        val isShow = !isVisibleIcArrow
        icArrowSwitchImage.set(if (isShow) R.drawable.ic_traffic_map_ic_arrow_switch_on else R.drawable.ic_traffic_map_ic_arrow_switch_off)
        isVisibleIcArrow = isShow
        viewPartsStateController.onClickIcArrow(isShow)
        AnalyticsLogger.logEvent("高速マップ", if (isShow) "IC出入り口表示ON" else "IC出入り口表示OFF")
    }

    /**
     * Returns early unless a member turned the switch off and the remote config flag enables the
     * prompt; only then is the switch-off counted.
     */
    private fun showIcTransitTimeReviewPromoteIfNeeds(isShowIcTransit: Boolean) {
        if (!memberUseCase.isMember) return
        if (isShowIcTransit) return
        if (!RemoteConfigValues.getBoolean(RemoteConfigKey.IC_TRANSIT_TIME_IN_APP_REVIEW)) return

        // Trace: the first counted switch-off gives 1, which can reach only the in-app review
        // branch, and only if the feature review was already shown and an in-app review is still
        // due. The second gives 2, which fires the feature review event if it was never shown.
        // From 3 on, neither branch matches.
        countDismissIcTransitTime++

        if (!applicationSettingUseCase.isShowedIcTransitFunctionReview() &&
            countDismissIcTransitTime == COUNT_IC_TRANSIT_TIME_DISMISS_FOR_REVIEW) {

            viewModelScope.launch {
                _showIcTransitReviewEvent.emit(Unit)
            }
        } else if (
            countDismissIcTransitTime < COUNT_IC_TRANSIT_TIME_DISMISS_FOR_REVIEW &&
            applicationSettingUseCase.isShowedIcTransitFunctionReview() &&
            applicationSettingUseCase.shouldShowInAppReview()) {

            AnalyticsLogger.logEvent(
                "機能評価",
                "所要時間_inAppReview表示"
            )

            viewModelScope.launch {
                // The flag is cleared before emitting, so this branch asks for the in-app review
                // at most once while the saved setting stays false.
                applicationSettingUseCase.saveShouldShowInAppReview(false)
                _showInAppReviewEvent.emit(Unit)
            }
        }
    }

    /**
     * Resetting to 0 lets the counter reach the review thresholds again.
     */
    fun debugClearIcTransitDismissCount() {
        countDismissIcTransitTime = 0
    }

    /**
     * Toggles slider visibility with no membership check; gestures on the slider are checked
     * instead.
     */
    fun switchTimeSliderViewType() {
        isVisibleTimeSlider.set(!isVisibleTimeSlider.get())
    }

    /**
     * Disposes the remote config subscription; the coroutine collectors end with viewModelScope.
     */
    public override fun onCleared() {
        super.onCleared()
        Disposables.disposeSubscription(observer)
    }

    /**
     * Handles only user drags, so setting slider.value in code, as touchListener does, never
     * reaches the controller. Non-member drags move the thumb but leave progress and the target
     * time unchanged.
     */
    val changeListener = Slider.OnChangeListener { _, value, fromUser ->
        if (fromUser) {
            if (memberUseCase.isMember) {
                progress.set(value)
                viewPartsStateController.changeTargetTime(value.toInt())
            }
        }
    }

    val touchListener = object : Slider.OnSliderTouchListener {
        override fun onStartTrackingTouch(slider: Slider) {}

        // When a non-member releases the thumb, the billing dialog opens and the slider snaps back
        // to 8, the current time.
        override fun onStopTrackingTouch(slider: Slider) {
            if (!memberUseCase.isMember) {
                viewPartsStateController.showBillingPromoteDialog()
                slider.value = 8f
            }
        }
    }

    val labelFormatter = LabelFormatter {
        labelFormatterText(this, it)
    }
    /**
     * Truncates the value to an index. Index 8 with a changed base date shows
     * REAL_TIME_LABEL_FOR_BASE_TIME_CHANGED, and any other index reads
     * SLIDER_TOOLTIP_TIME_RANGE_LABEL, so 10.0 gives "+2時間".
     */
    private fun labelFormatterText(viewModel: TrafficMapPartsViewModel, value: Float): String {
        val intVal = value.toInt()
        return when {
            intVal == 8 && !viewModel.isRealBaseDate.get() -> REAL_TIME_LABEL_FOR_BASE_TIME_CHANGED
            else -> SLIDER_TOOLTIP_TIME_RANGE_LABEL[intVal]
        }
    }

    /**
     * Drops the last character of storageUrl before appending the configured path, so storageUrl
     * "base/" with path "/img/a.png" gives "base/img/a.png".
     */
    private fun getMemberInductionUrl(): String {
        return appUrls.storageUrl.dropLast(1) +
            RemoteConfigValues.getString(RemoteConfigKey.USER_INDUCTION_IMAGE_URL)
    }


    private var debugRoadType: RoadType = RoadType.UNKNOWN

    val debugRoadTypeName = ObservableField<String>("UNKNOWN")

    fun onClickDebugRoadChangeButton() {}

    private fun debugObserveUpdateGuide() {}
}
