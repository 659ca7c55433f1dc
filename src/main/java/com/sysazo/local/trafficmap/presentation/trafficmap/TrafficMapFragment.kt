/*
 * Runs the highway traffic map screen. Binding adapters at the top format costs and numbers, size
 * the SA/PA bottom sheet and rebuild its detail tabs. TrafficMapFragment attaches several view
 * models to one data binding and answers the navigator callbacks it implements by showing dialogs,
 * snackbars and pickers, navigating, or checking location permission. onViewCreated must run
 * first: it binds every view model, creates the SA/PA pager adapter, then starts collecting view
 * model event flows and navigation results for the current view. Highway mode motion changes are
 * turned into a map centre margin on the map view model.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import app.ui.bindings.setTextIfChanged
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.presentation.sapadetail.page.SapaDetailPageType
import app.analytics.AnalyticsLogger
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.activityViewModels
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.sysazo.local.trafficmap.data.DateFormat
import com.sysazo.local.trafficmap.data.icsearch.IcSapa
import com.sysazo.local.trafficmap.data.member.MemberPageFrom
import com.sysazo.local.trafficmap.data.orbis.OrbisIconItem
import com.sysazo.local.trafficmap.data.remoteconfig.RemoteConfigKey
import com.sysazo.local.trafficmap.data.sapa.SapaInfo
import com.sysazo.local.trafficmap.data.trafficmap.TrafficMapSelectedInfoType
import com.sysazo.local.trafficmap.data.trafficmap.icsapa.TrafficMapCircleIcInfo
import com.sysazo.local.trafficmap.data.trafficmap.livecamera.TrafficMapLiveCamera
import com.sysazo.local.trafficmap.data.trafficmap.orbis.TrafficMapOrbis
import androidx.databinding.DataBindingUtil
import app.databinding.CheckableImageBinding
import app.databinding.EmptyBindingBase
import app.databinding.TrafficMapBinding
import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import com.sysazo.local.trafficmap.infra.net.url.ContentsUrls
import com.sysazo.local.trafficmap.presentation.DiFragment
import com.sysazo.local.trafficmap.presentation.OnBackPressedHandler
import com.sysazo.local.trafficmap.presentation.datepicker.DateTimePickerDialog
import com.sysazo.local.trafficmap.presentation.icdetail.TrafficMapIcInfoNavigator
import com.sysazo.local.trafficmap.presentation.icdetail.TrafficMapIcInfoViewModel
import com.sysazo.local.trafficmap.presentation.map.orbis.MapOrbisDialog
import com.sysazo.local.trafficmap.presentation.sapadetail.SapaInfoNavigator
import com.sysazo.local.trafficmap.presentation.sapadetail.SapaInfoViewModel
import com.sysazo.local.trafficmap.presentation.sapadetail.model.DisplaySapaInfo
import com.sysazo.local.trafficmap.presentation.sapadetail.page.SapaDetailPagerAdapter
import com.sysazo.local.trafficmap.presentation.trafficmap.highwaymode.TrafficMapHighwayModeNavigator
import com.sysazo.local.trafficmap.presentation.trafficmap.highwaymode.TrafficMapHighwayModeViewModel
import com.sysazo.local.trafficmap.presentation.trafficmap.legend.TrafficMapLegendNavigator
import com.sysazo.local.trafficmap.presentation.trafficmap.legend.TrafficMaplegendViewModel
import com.sysazo.local.trafficmap.presentation.trafficmap.orbis.OrbisInfoViewModel
import com.sysazo.local.trafficmap.presentation.trafficmap.roadinformationboard.RoadInformationBoardViewModel
import com.sysazo.local.trafficmap.presentation.trafficmap.tutorial.TrafficMapIconTutorialBalloon
import com.sysazo.local.trafficmap.presentation.trafficmap.widget.TrafficMapPartsViewModel
import com.sysazo.local.trafficmap.presentation.widget.functionreview.FunctionReviewDialogActionType
import com.sysazo.local.trafficmap.presentation.widget.functionreview.FunctionReviewType
import com.sysazo.local.trafficmap.usecase.ApplicationSettingUseCase
import com.sysazo.local.trafficmap.usecase.MemberUseCase
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.balloon
import app.common.InAppReview
import app.common.RemoteConfigValues
import app.ui2.viewBinding
import app.ui2.applyDefaultColors
import app.ui2.adaptiveBannerAdSize
import app.ui2.launchInRepeatOnLifecycle
import app.ui2.loadBannerAd
import app.ui2.navigateWithDirections
import app.ui2.observeNavResultFromDialog
import com.sysazo.local.trafficmap.util.ext.observeNavResultChanged
import app.ui2.openUrlInBrowser
import app.ui2.show
import app.ui2.showMaterialDialog
import extension.showSafely
import app.ui2.snack
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.onEach
import org.kodein.di.generic.instance
import app.permission.PermissionChecker
import traffic.DriveSupporterLinkKey
import traffic.DriveSupporterLinkType
import traffic.TrafficServiceTypeRef
import app.root.LocationPermissionResult
import app.root.RootViewModel

/**
 * Leaves the text untouched when yen is null. Zero counts as a known cost, so 0 is formatted
 * through R.string.cost just as 1200 is, while any negative value such as -1 shows the
 * unknown-cost string.
 */
@BindingAdapter("bindableCost")
fun setCost(textView: TextView, yen: Int?) {
    yen ?: return

    // コストが不明は負数で設定されている
    if (yen >= 0) {
        textView.setTextIfChanged(textView.context.getString(R.string.cost, yen))

    } else {
        textView.setTextIfChanged(textView.context.getString(R.string.unknown_cost))
    }
}

/**
 * The number goes through plain string templating with no grouping or locale formatting, so 1234
 * is shown as 1234.
 */
@BindingAdapter("bindableNumberText")
fun setNumberText(textView: TextView, number: Int?) {
    textView.setTextIfChanged("$number")
}

/**
 * Picks the bottom sheet peek height from the entry count: 1, 2 and 3 select the small, medium and
 * large heights, and 0, negatives or anything above 3 use the default. BottomSheetBehavior.from
 * requires this view to have a BottomSheetBehavior in CoordinatorLayout params and throws
 * otherwise.
 */
@BindingAdapter("bindableRegulationInfoCount")
fun View.setRegulationInfoCount(count: Int) {
    // The height is applied at once only when the view has a settled layout; before the first
    // layout, or while a layout is pending, it is applied from a one-shot layout listener instead.
    if (isLaidOut && !isLayoutRequested) {
        BottomSheetBehavior.from(this).apply {
            peekHeight = context.resources.getDimensionPixelOffset(
                when (count) {
                    1 -> R.dimen.sapa_info_bottom_sheet_height_small
                    2 -> R.dimen.sapa_info_bottom_sheet_height_medium
                    3 -> R.dimen.sapa_info_bottom_sheet_height_large
                    else -> R.dimen.sapa_info_bottom_sheet_height_default
                }
            )
        }
    } else {
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The listener removes itself first, so the peek height is set once for this
                // binding call rather than on every later layout; each call that reaches the else
                // branch adds its own listener.
                view.removeOnLayoutChangeListener(this)
                BottomSheetBehavior.from(this@setRegulationInfoCount).apply {
                    peekHeight = context.resources.getDimensionPixelOffset(
                        when (count) {
                            1 -> R.dimen.sapa_info_bottom_sheet_height_small
                            2 -> R.dimen.sapa_info_bottom_sheet_height_medium
                            3 -> R.dimen.sapa_info_bottom_sheet_height_large
                            else -> R.dimen.sapa_info_bottom_sheet_height_default
                        }
                    )
                }
            }
        })
    }
}

/**
 * Rebuilds the tabs from scratch on every binding, one tab per page titled from its titleResId,
 * then selects the first tab.
 */
@BindingAdapter("bindable_pageType")
fun setSapaDetailPageTab(view: TabLayout, sapaDetailPageList: List<SapaDetailPageType>?) {
    view.removeAllTabs()
    sapaDetailPageList?.forEach { page ->
        view.newTab().apply {
            text = view.context.getString(page.titleResId)
        }
            .also { view.addTab(it) }
    }
    // With a null or empty list no tab exists, so getTabAt(0) returns null and is what gets passed
    // here.
    view.selectTab(view.getTabAt(0), true)
    // Exactly one page uses the single-tab drawable; null, empty, or two or more pages use the tab
    // background drawable.
    view.setBackgroundResource(
        if (sapaDetailPageList?.size == 1) {
            R.drawable.tile_map_sapa_info_tab_layout
        } else {
            R.drawable.tile_map_sapa_info_tab_background_layout
        }
    )
}

/**
 * View models are read through lazy provider functions and attached in onViewCreated, while
 * RootViewModel is shared with the activity. The navigator callbacks are answered by delegating to
 * those view models, to the root activity's view or to navigation directions.
 */
class TrafficMapFragment : DiFragment(R.layout.fragment_traffic_map),
    TrafficMapNavigator,
    TrafficMapHighwayModeNavigator,
    SapaInfoNavigator,
    TrafficMapIcInfoNavigator,
    TrafficMapLegendNavigator,
    DateTimePickerDialog.DateTimePickerDialogCallback,
    OnBackPressedHandler {

    companion object {
        /**
         * Request code given to the date-time picker when showChangeBaseDateDialog sets this
         * fragment as its target.
         */
        const val REQUEST_CODE_DATE_TIME_PICKER = 10

        /**
         * The register button of the traffic detail member dialog: logs the tap and opens the
         * member page.
         */
        @JvmStatic
        fun onDialogCallback(fragment: TrafficMapFragment, dialog: MaterialDialog, action: DialogAction) {
            // The dialog and action arguments are not used. The tap is logged, and the navigation
            // carries MemberPageFrom.TRAFFIC_DETAIL, the same source value for which
            // showMemberPromoteDialog opens the traffic detail dialog.
            AnalyticsLogger.logEvent("高速マップ", "渋滞詳細カード訴求_登録する")
            // 会員登録画面へ
            fragment.navigateWithDirections(
                TrafficMapFragmentDirections.toMemberPage().apply {
                    setFrom(MemberPageFrom.TRAFFIC_DETAIL)
                }
            )
        }
    }

    internal val binding: TrafficMapBinding by viewBinding()

    /**
     * Each lazy view model below runs its provider function on first read, which for all of them
     * happens in onViewCreated when they are attached to the binding.
     */
    internal val trafficMapViewModel: TrafficMapViewModel by lazy(TrafficMapViewModelProvider(this, this))

    private val trafficMaplegendViewModel: TrafficMaplegendViewModel by lazy(TrafficMapLegendViewModelProvider(this, this))

    private val trafficMapPartsViewModel: TrafficMapPartsViewModel by lazy(PartsViewModelProvider(this))

    private val highwayModeViewModel: TrafficMapHighwayModeViewModel by lazy(HighwayModeViewModelProvider(this, this))

    private val sapaInfoViewModel: SapaInfoViewModel by lazy(SapaInfoViewModelProvider(this, this))

    private val icInfoViewModel: TrafficMapIcInfoViewModel by lazy(IcInfoViewModelProvider(this, this))

    /**
     * The provider casts this fragment to KodeinAware and keeps the view model in this fragment's
     * ViewModelStore under the default key, so later reads get the same instance.
     */
    private val roadInformationBoardViewModel: RoadInformationBoardViewModel by lazy(TrafficMapFragmentRoadInformationBoardProvider(this))

    private val orbisInfoViewModel: OrbisInfoViewModel by lazy(TrafficMapFragmentOrbisInfoProvider(this))

    /**
     * Scoped to the activity, so the same instance is shared with the activity and its other
     * fragments. Each call through its view here is skipped when view is null.
     */
    internal val rootActivityViewModel: RootViewModel by activityViewModels()

    /**
     * Built by the balloon delegate from TrafficMapIconTutorialBalloon; showTutorialBalloonEvent
     * shows it below the sidebar spacer.
     */
    private val mapIconTutorialBalloon: Balloon by balloon<TrafficMapIconTutorialBalloon>()

    /**
     * Assigned in setUpSapaInfoViewPager during onViewCreated; calling setSapaInfoDetailPage
     * before then throws UninitializedPropertyAccessException.
     */
    private lateinit var pagerAdapter: SapaDetailPagerAdapter

    override val screenNameResId: Int
        get() = R.string.label_highway_map_tab

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewPartsのコントローラーを初期化する
        val viewPartsStateController by instance<TrafficMapViewPartsStateController>()
        // Fetched from Kodein and initialised with viewLifecycleOwner rather than the fragment
        // itself.
        viewPartsStateController.init(viewLifecycleOwner)

        // Attaching a view model to the binding is also where its lazy property is first read; the
        // map and parts view models get their onViewCreated only after being bound.
        binding.setTrafficMapViewModel(trafficMapViewModel)
        trafficMapViewModel.onViewCreated()
        binding.setLegendViewModel(trafficMaplegendViewModel)
        binding.setPartsViewModel(trafficMapPartsViewModel)
        trafficMapPartsViewModel.onViewCreated()
        binding.setHighwayModeViewModel(highwayModeViewModel)
        binding.setSapaInfoViewModel(sapaInfoViewModel)
        binding.setIcInfoViewModel(icInfoViewModel)
        binding.setRoadInformationBoardViewModel(roadInformationBoardViewModel)
        binding.setOrbisInfoViewModel(orbisInfoViewModel)
        // The remaining setup follows binding; setUpSapaInfoViewPager must run before any
        // setSapaInfoDetailPage call because it creates pagerAdapter.
        showTrafficMapBanner()
        setUpSapaInfoViewPager()
        observeEvents()
        observeNavResult()
        setUpDebugMenu()
    }

    /**
     * Refills contentFrame with a single adaptive banner. Old views are removed before the member
     * check, so repeated calls never stack banners and a member is left with an empty frame even
     * if a banner was shown earlier. Nothing changes when the fragment has no context or is not
     * added.
     */
    internal fun showTrafficMapBanner() {
        try {
            val context = context ?: return
            if (!isAdded) {
                return
            }
            val memberUseCase by instance<MemberUseCase>()
            binding.contentFrame.removeAllViews()
            if (memberUseCase.isMember) {
                return
            }
            binding.contentFrame.addView(
                AdManagerAdView(context).apply {
                    loadBannerAd("AD_UNIT_ID_PLACEHOLDER", binding.contentFrame.adaptiveBannerAdSize())
                }
            )
        } catch (e: Exception) {
            // バナー広告の表示に失敗しても画面表示は続ける
        }
    }

    private fun observeEvents() {
        // Every collector below is launched with viewLifecycleOwner, so each belongs to the
        // current view and is set up again when onViewCreated runs for a new view.
        trafficMapPartsViewModel.showIcTransitReviewEvent.onEach {
            // ICの通行時間の機能レビュー画面を表示
            val directions =
                TrafficMapFragmentDirections.toFunctionReviewDialog(FunctionReviewType.IC_TRANSIT_TIME)
            navigateWithDirections(directions)
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)

        trafficMapPartsViewModel.showInAppReviewEvent.onEach {
            // アプリストアのインアプリレビュー画面を表示
            activity?.let {
                InAppReview.requestReview(it)
            }
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)

        trafficMapViewModel.showTutorialBalloonEvent.onEach {
            val applicationSettingUseCase: ApplicationSettingUseCase by instance()

            // チュートリアルバルーンの設定と表示
            mapIconTutorialBalloon.setOnBalloonDismissListener {
                // The dismiss listener is replaced on each event; dismissing saves the tutorial as
                // shown.
                applicationSettingUseCase.saveShowedTrafficMapIconTutorial(true)
            }
            // Once that flag is saved, shouldShowTrafficMapIconTutorial is what can keep later
            // events from showing the balloon again.
            if (applicationSettingUseCase.shouldShowTrafficMapIconTutorial()) {
                val highlightSpace = binding.sidebarBinding.spacer
                val tooltip = mapIconTutorialBalloon
                // Posting defers the show to a later main-thread message, after the spacer's
                // current pass, so the balloon is placed against the spacer's laid-out position.
                highlightSpace.post { tooltip.showAlignBottom(highlightSpace) }
            }
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)

        // A clear on the map closes both the IC detail and the SA/PA detail by calling their
        // finish-button handlers.
        trafficMapViewModel.onClickClearEvent.onEach {
            icInfoViewModel.onClickFinishButton()
            sapaInfoViewModel.onClickFinishButton()
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)

        trafficMapViewModel.moveMapPositionEvent.onEach { position ->
            binding.footerBinding.tileMapView.apply {
                // The zoom animation is started before the move, and the move is given the tile
                // map view's own mapCenterMargin along with the position.
                mapFunction.animateZoom(200)
                mapFunction.moveTo(position, mapCenterMargin)
            }
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)

        // Messages that arrive while there is no view are dropped.
        trafficMapViewModel.showSnackEvent.onEach { message ->
            view?.let { snack(it, message) }
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)
    }

    private fun observeNavResult() {
        // The key must match the one the function review dialog sets its result under. OPINION
        // opens the opinion page, built from the configured base URL, in the in-app web view;
        // every other action only shows the finished snackbar.
        observeNavResultFromDialog<FunctionReviewDialogActionType>("nav_result_function_review_bottom_sheet_dialog_finish") { result ->
            when (result) {
                FunctionReviewDialogActionType.OPINION -> {
                    val appUrls by instance<AppUrls>()
                    val url = ContentsUrls.OPINION.createUrl(appUrls.baseUrl)
                    navigateWithDirections(TrafficMapFragmentDirections.toWebView(url))
                }

                else -> {
                    view?.let {
                        snack(it, R.string.function_review_finished_message)
                    }
                }
            }
        }

        // The IC or SA/PA returned under this key is handed to onSelectSearchedIcSapa; the key
        // must match what the sending screen sets.
        observeNavResultChanged<IcSapa>("NAV_RESULT_KEY_IC_SAPA_SELECT") { icSapa ->
            trafficMapViewModel.onSelectSearchedIcSapa(icSapa)
        }
    }

    private fun setUpDebugMenu() {}

    // デバッグ用のポップアップメニューを表示する
    private fun showDebugPopupMenu(view: View): Boolean {
        PopupMenu(requireContext(), view).run {
            menuInflater.inflate(R.menu.menu_debug_trafficmap, menu)
            setOnMenuItemClickListener { item ->
                item.itemId
                false
            }
            show()
        }
        return true
    }

    /**
     * The tab layout follows the pager's adapter, and tab changes are also reported to
     * TrafficMapSapaInfoTabSelectedListener.
     */
    private fun setUpSapaInfoViewPager() {
        val tabLayout = binding.sidebarBinding.bottomBar.tabLayout
        val viewPager = binding.sidebarBinding.bottomBar.viewPager

        pagerAdapter = SapaDetailPagerAdapter(childFragmentManager)
        viewPager.adapter = pagerAdapter
        tabLayout.setupWithViewPager(viewPager)

        // タブ変更イベント
        tabLayout.addOnTabSelectedListener(TrafficMapSapaInfoTabSelectedListener())

        // SA/PA 詳細情報ページを設定
        sapaInfoViewModel.sapaInfoList.takeIf { it.isNotEmpty() }?.let {
            // Pages the view model already holds, such as when the view is rebuilt, are restored
            // at once; an empty list leaves the adapter as created until setSapaInfoDetailPage
            // supplies pages.
            pagerAdapter.setPageList(it)
        }
    }

    override fun onSetAreaCode(isWholeArea: Boolean) {
        trafficMapPartsViewModel.onSetAreaCode(isWholeArea)
    }

    /**
     * Unlike onSettingDate this always accepts the date, passing true as the second argument, and
     * also switches the time slider view type after resetting progress.
     */
    override fun onSettingCurrentDate(date: Date) {
        trafficMapViewModel.setBaseDate(date, true)
        trafficMapPartsViewModel.initProgressPosition()
        trafficMapPartsViewModel.switchTimeSliderViewType()
    }

    /**
     * Both sides are formatted at minute precision, so a date in the same minute as now is treated
     * as current and one a minute later is not.
     */
    override fun onSettingDate(date: Date): Boolean {
        // 指定日時が現在時刻（分単位）と同じか判定
        val dateFormat = DateFormat.DATETIME_UNIT_MINUTE
        val isCurrentDate = dateFormat.toString(date) == dateFormat.current()
        // When setBaseDate rejects the date, the past-date snackbar is shown and false is returned
        // without touching progress; on success progress is reset and true is returned.
        if (!trafficMapViewModel.setBaseDate(date, isCurrentDate)) {
            showSnackbar(R.string.traffic_map_cannot_change_to_past)
            return false
        }
        trafficMapPartsViewModel.initProgressPosition()
        return true
    }

    override fun showApproximateLocationPermissionDialog() {
        rootActivityViewModel.view?.showApproximateLocationPermissionDialog()
    }

    override fun backPage() {}

    /**
     * Only the help item is handled: it flips the legend's visibility and logs the tap; any other
     * menu id is ignored.
     */
    override fun selectedMenuItem(menuId: Int) {
        when (menuId) {
            R.id.traffic_map_menu_help -> {
                trafficMaplegendViewModel.isLegendVisible.set(!trafficMaplegendViewModel.isLegendVisible.get())
                AnalyticsLogger.logEvent("高速マップ", "凡例ヘルプ")
            }
        }
    }

    override fun showGpsSettingDescriptionDialog() {
        rootActivityViewModel.view?.showGpsSettingDescriptionDialog()
    }

    /**
     * Checks the device location settings for high accuracy, then maps permissions to a result:
     * fine location, with or without coarse, gives ACCURATE_LOCATION; coarse alone gives
     * APPROXIMATE_LOCATION; neither gives ALL_DENIED. Returns without calling result when there is
     * no activity.
     */
    override fun confirmLocationPermission(result: (permissionState: LocationPermissionResult) -> Unit) {
        val activity = this.activity ?: return
        // 精度の要求(正確さ)
        val builder = LocationSettingsRequest.Builder().apply {
            addLocationRequest(
                LocationRequest.create().apply {
                    priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                }
            )
            setAlwaysShow(true) // GPSを有効にするダイアログを表示
        }

        LocationServices.getSettingsClient(activity).checkLocationSettings(builder.build()).run {
            addOnSuccessListener {
                // If the settings check succeeds after the fragment lost its activity or is being
                // removed or detached, result is not called at all.
                this@TrafficMapFragment.activity?.takeIf { !isRemoving && !isDetached }?.run {
                    val permissionChecker = PermissionChecker(this)
                    when {
                        permissionChecker.isGranted(android.Manifest.permission.ACCESS_FINE_LOCATION) && permissionChecker.isGranted(
                            android.Manifest.permission.ACCESS_COARSE_LOCATION
                        ) -> result(LocationPermissionResult.ACCURATE_LOCATION)

                        permissionChecker.isGranted(android.Manifest.permission.ACCESS_FINE_LOCATION) && !permissionChecker.isGranted(
                            android.Manifest.permission.ACCESS_COARSE_LOCATION
                        ) -> result(LocationPermissionResult.ACCURATE_LOCATION)

                        !permissionChecker.isGranted(android.Manifest.permission.ACCESS_FINE_LOCATION) && permissionChecker.isGranted(
                            android.Manifest.permission.ACCESS_COARSE_LOCATION
                        ) -> result(LocationPermissionResult.APPROXIMATE_LOCATION)

                        else -> result(LocationPermissionResult.ALL_DENIED)
                    }
                }
            }
            // Any failure of the settings check, including one the user must resolve, reports
            // GPS_SETTING_DENIED; this path has no fragment-state check.
            addOnFailureListener {
                result(LocationPermissionResult.GPS_SETTING_DENIED)
            }
        }
    }

    override fun showLocationPermissionAllDeniedDialog() {
        rootActivityViewModel.view?.showLocationPermissionAllDeniedDialog()
    }

    /**
     * Computes the date one year before today at day precision and passes it, with baseDate, to
     * the picker. Nothing is shown when the fragment is not added or toCalendar returns null.
     */
    override fun showChangeBaseDateDialog(baseDate: Date) {
        if (isAdded) {
            val dateFormat = DateFormat.DATE
            dateFormat.toCalendar(dateFormat.current())?.apply {
                add(Calendar.YEAR, -1)
                val yearBefore = dateFormat.toString(this)
                val datePicker =
                    DateTimePickerDialog.newInstance(baseDate, dateFormat.toDate(yearBefore))
                datePicker.setTargetFragment(this@TrafficMapFragment, REQUEST_CODE_DATE_TIME_PICKER)
                datePicker.show(parentFragmentManager, "DateTimePickerDialog")
            }
        }
    }

    override fun showMapInfoSelectionDialog(types: List<TrafficMapSelectedInfoType>) {
        showMaterialDialog(
            this, true,
            TrafficMapInfoSelectionDialogLambda(
                types,
                this
            )
        )
    }

    override fun showIcSelectionDialog(icList: List<TrafficMapCircleIcInfo>) {
        showMaterialDialog(
            this,
            true,
            TrafficMapIcSelectionDialogLambda(
                icList,
                this
            )
        )
    }

    override fun showSelectAreaDialog() {
        // Area names are read from the map view model each time the dialog opens.
        val areaNameMap = trafficMapViewModel.getAreaNameMap()
        showMaterialDialog(
            this,
            true,
            TrafficMapSelectAreaDialogLambda(
                areaNameMap,
                this
            )
        )
    }

    /**
     * Only the camera's id is passed to the live camera detail screen.
     */
    override fun showLiveCamera(liveCamera: TrafficMapLiveCamera) {
        navigateWithDirections(
            TrafficMapFragmentDirections.toLiveCameraSpotDetail().setId(liveCamera.id)
        )
    }

    override fun showOrbis(orbis: TrafficMapOrbis) {
        // The orbis data is wrapped in an OrbisIconItem and the dialog is shown directly from this
        // fragment rather than through navigation directions.
        MapOrbisDialog.newInstance(OrbisIconItem(orbis)).show(this)
    }

    override fun showSelectSapaDialog(
        sapaList: List<SapaInfo>,
        onSelect: (selectedSapa: SapaInfo) -> Unit,
        onCancel: () -> Unit
    ) {
        showMaterialDialog(this, true, SapaSelectDialogAction(sapaList, onSelect, onCancel))
    }

    override fun showSapaIcSelectionDialog(
        icList: List<TrafficMapCircleIcInfo>,
        select: (selectedIc: TrafficMapCircleIcInfo) -> Unit
    ) {
        showMaterialDialog(this, true, TrafficMapSapaIcSelectionDialogLambda(icList, select))
    }

    /**
     * Arguments left null are not set, so the direction keeps its own defaults for them;
     * showMemberTopPage builds the same direction without a campaign.
     */
    override fun showMemberPage(from: MemberPageFrom?, campaign: String?) {
        val directions = TrafficMapFragmentDirections.toMemberPage().run {
            if (from != null) {
                setFrom(from)
            }
            if (campaign != null) {
                setCampaign(campaign)
            }
            this
        }
        navigateWithDirections(directions)
    }

    override fun showMemberTopPage(from: MemberPageFrom?) {
        val directions = TrafficMapFragmentDirections.toMemberPage().run {
            if (from != null) {
                setFrom(from)
            }
            this
        }
        navigateWithDirections(directions)
    }

    /**
     * Only TRAFFIC_PREDICTION and TRAFFIC_DETAIL have a promote dialog; any other source, or a
     * fragment that is not added, shows nothing.
     */
    override fun showMemberPromoteDialog(from: MemberPageFrom) {
        if (isAdded) {
            when (from) {
                MemberPageFrom.TRAFFIC_PREDICTION -> {
                    showTrafficPredictionDialog()
                }

                MemberPageFrom.TRAFFIC_DETAIL -> {
                    showTrafficDetailDialog()
                }

                else -> {
                }
            }
        }
    }

    private fun showTrafficPredictionDialog() {
        val dialogBinding = DataBindingUtil.inflate<CheckableImageBinding>(
            LayoutInflater.from(requireContext()),
            R.layout.dialog_traffic_map_time_slider_member_induction,
            null,
            false
        )
        // 会員訴求ダイアログに画像を表示するかどうか
        val hasImage = RemoteConfigValues.getBoolean(RemoteConfigKey.TRAFFIC_MAP_TIME_SLIDER_MEMBER_INDUCTION_HAS_IMAGE)
        // The same remote config flag sets the binding's checked state, the campaign value and the
        // analytics label: with it set, registering uses campaign time_slider_has_image and the
        // label gets _画像 appended; without it the campaign is an empty string.
        dialogBinding.apply {
            setChecked(hasImage)
        }

        context?.let { context ->
            val dialog = MaterialDialog.Builder(context).apply {
                applyDefaultColors()
                title(R.string.traffic_map_member_promote_dialog_title)
                customView(dialogBinding.root, false)
                positiveText(R.string.do_register)
                onPositive { _, _ ->
                    // 会員登録画面へ
                    navigateWithDirections(
                        TrafficMapFragmentDirections.toMemberPage().apply {
                            setFrom(MemberPageFrom.TRAFFIC_PREDICTION)
                            setCampaign(if (hasImage) "time_slider_has_image" else "")
                        }
                    )
                }
                negativeText(R.string.do_later)
                // Cancelling by back or outside tap asks the root view model for a full-screen ad;
                // the later button has no handler of its own.
                cancelListener {
                    rootActivityViewModel.showFullScreenAd("予測表示会員訴求キャンセル")
                }
            }.build()
            dialog.showSafely()
            AnalyticsLogger.logEvent("高速マップ", "日時変更訴求_表示".plus(if (hasImage) "_画像" else ""))
        }
    }

    /**
     * Same builder shape as the prediction dialog but with a fixed layout and no remote config
     * flag; cancelling only logs an event.
     */
    private fun showTrafficDetailDialog() {
        val dialogBinding = DataBindingUtil.inflate<EmptyBindingBase>(
            LayoutInflater.from(requireContext()),
            R.layout.dialog_traffic_map_traffic_detail_member_induction,
            null,
            false
        )

        context?.let { context ->
            val dialog = MaterialDialog.Builder(context).apply {
                applyDefaultColors()
                title(R.string.traffic_map_traffic_detail_member_promote_dialog_title)
                customView(dialogBinding.root, false)
                positiveText(R.string.do_register)
                // The register button is handled by a CallbackForwarder built with this fragment.
                onPositive(CallbackForwarder(this@TrafficMapFragment))
                negativeText(R.string.do_later)
                cancelListener {
                    AnalyticsLogger.logEvent("高速マップ", "渋滞詳細カード訴求_キャンセル")
                }
            }.build()
            dialog.showSafely()
            AnalyticsLogger.logEvent("高速マップ", "渋滞詳細カード訴求_表示")
        }
    }

    override fun openBrowser(url: String) {
        openUrlInBrowser(url)
    }

    override fun openPlayStore(
        product: TrafficServiceTypeRef,
        referrer: DriveSupporterLinkKey?,
        listing: DriveSupporterLinkType?
    ) {
        rootActivityViewModel.view?.openPlayStore(product, referrer, listing)
    }

    override fun onPause() {
        super.onPause()
        trafficMapViewModel.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        trafficMapViewModel.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view models hold this fragment; a fragment made anew after a configuration change builds its own.
        if (activity?.isChangingConfigurations == true) viewModelStore.clear()
    }

    /**
     * Half expansion sets the map centre margin to a y offset of -350, collapsed and expanded both
     * reset it to zero, and any other motion state leaves the current margin.
     */
    override fun onChangeHighwayModeMotionState(state: TrafficMapHighwayModeViewModel.HighwayModeMotionState) {
        when (state) {
            TrafficMapHighwayModeViewModel.HighwayModeMotionState.COLLAPSE -> {
                trafficMapViewModel.setMapCenterMargin(Point(0, 0))
            }
            TrafficMapHighwayModeViewModel.HighwayModeMotionState.HALF_EXPANDED -> {
                trafficMapViewModel.setMapCenterMargin(Point(0, -350))
            }
            TrafficMapHighwayModeViewModel.HighwayModeMotionState.EXPANDED -> {
                trafficMapViewModel.setMapCenterMargin(Point(0, 0))
            }
            else -> {
            }
        }
    }

    override fun onFinishHighwayMode() {
        // マップの表示中央位置を初期化
        trafficMapViewModel.setMapCenterMargin(Point(0, 0))
    }

    override fun setSapaInfoDetailPage(list: List<DisplaySapaInfo>) {
        pagerAdapter.setPageList(list)
    }

    /**
     * Ignored when the fragment is not added; otherwise clears the highlighted SA/PA on the tile
     * map and requests a redraw so the cleared selection is drawn.
     */
    override fun onHideSapaDetail() {
        if (!isAdded) {
            return
        }
        binding.footerBinding.tileMapView.run {
            setSelectedSapa(null)
            postInvalidate()
        }
    }

    /**
     * Same as onHideSapaDetail, but clears the highlighted IC.
     */
    override fun onHideIcDetail() {
        if (!isAdded) {
            return
        }
        binding.footerBinding.tileMapView.run {
            setSelectedIc(null)
            postInvalidate()
        }
    }

    override fun onClickTitleArea() {
        // 高速マップのICSAPA検索画面へ遷移
        navigateWithDirections(TrafficMapFragmentDirections.toIcSapaMapSearch())
        AnalyticsLogger.logEvent("高速マップ", "ICSAPA検索_表示")
    }

    override fun showSnackbar(res: Int) {
        view?.let {
            snack(it, res)
        }
    }

    /**
     * Back is always consumed by finishing the host activity, so back on this screen leaves the
     * activity instead of popping a back stack.
     */
    override fun onBackPressed(): Boolean {
        activity?.finish()
        return true
    }

}
