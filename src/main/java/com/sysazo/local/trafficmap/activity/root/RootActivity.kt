package com.sysazo.local.trafficmap.activity.root

import android.app.AlarmManager
import android.app.AlertDialog
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navOptions
import ads.InterstitialAdManager
import app.data.AdditionTileRelay
import app.data.CalloutClickRelay
import app.data.DateChangeRelay
import app.data.DefinedRegulationClickHandler
import app.data.MapEventForwarder
import app.data.MapEventRelay
import app.data.MapPresenter
import app.data.MarkerClickRelay
import app.data.PositionRelay
import app.data.RequestHeaderSource
import app.data.RouteFeatureRelay
import app.data.TrafficInfoForwarder
import app.data.UserQueryImpl
import app.resources2.MapSetup
import app.gesture.MapView
import app.map.access.MapAccessConfig
import app.map.overlay3.AccessListener
import com.sysazo.components.map3.options.NTMapOptions
import com.sysazo.local.trafficmap.infra.net.RequestHeader
import com.sysazo.map.MapContext
import app.event.EventDetailNavigator
import app.event.SoldaVioInitCallback
import app.map.res.DirectionConfig
import app.data.NavigationEventRelay
import app.data.PositionUpdateRelay
import app.data.RootActivityContext
import app.data.RouteEventRelay
import app.data.VoiceEventForwarder
import app.map.control.SoldaVioMapOverlay
import app.navi.core.NaviApiLifecycleObserver
import app.navi.core.NaviCallbacks
import app.databinding.DialogReviewPromotePopupBinding
import app.databinding.MainActivityBinding
import app.databinding.VersionPopupDialogBinding
import app.databinding.VersionPopupFreeMemberBinding
import app.di2.BillingLibraryBinding
import app.di2.RootActivityBinding
import app.di2.RootActivityModule
import app.di2.UseCaseModuleHolder.useCaseModule
import app.model.FlagStore
import app.model.PanelPreferences
import app.root.CloseButtonClickListener
import app.root.DismissClickListener
import app.root.DismissDialogListener
import app.root.EventPromoteClickListener
import app.root.MemberStatusUpdateJob
import app.root.NavDestinationListener
import app.root.NewsDialogClickListener
import app.root.OpeningPanelViewModelFactory
import app.root.ReviewDismissListener
import app.root.ReviewSupportClickListener
import app.root.RootActivityRunnable
import app.root.RootClickListener
import app.root.RootViewModel
import app.root.RootViewModelFactory
import app.root.TrafficMapView
import app.ui2.findNavController
import app.ui2.snack
import callback.CallbackEvent
import callback.CallbackListener
import callback.MemberStatus
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.activity.RestartActivity
import com.sysazo.local.trafficmap.data.account.OpeningPanel
import com.sysazo.local.trafficmap.data.event.EventPromote
import com.sysazo.local.trafficmap.data.map.MapConfig
import com.sysazo.local.trafficmap.data.member.MemberPageFrom
import com.sysazo.local.trafficmap.data.notification.DriveNotificationChannel
import com.sysazo.local.trafficmap.data.notification.NotifyIds
import com.sysazo.local.trafficmap.data.weekend.FirstBootUserLocalPushData
import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import com.sysazo.local.trafficmap.presentation.member.MemberFragmentArgs
import com.sysazo.local.trafficmap.presentation.openingpanel.OpeningPanelViewModel
import com.sysazo.local.trafficmap.presentation.webview.deviceaction.DeviceActionAnalyzer
import com.sysazo.local.trafficmap.receiver.MemberStatusChangeReceiver
import com.sysazo.local.trafficmap.reciever.NotificationTimerReceiver
import com.sysazo.local.trafficmap.usecase.MapSettingUseCase
import com.sysazo.local.trafficmap.usecase.MemberUseCase
import com.sysazo.local.trafficmap.usecase.TrafficMapUseCase
import com.sysazo.map.MapFragment
import com.sysazo.navi.NaviApiContext
import com.sysazo.soldavio.SoldaVioFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import org.kodein.di.AnyKodeinContext
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.KodeinTrigger
import org.kodein.di.android.closestKodein
import org.kodein.di.direct
import org.kodein.di.generic.instance
import traffic.DriveSupporterLinkKey
import traffic.DriveSupporterLinkType
import traffic.TrafficServiceTypeRef
import java.util.Calendar

/**
 * The main screen: the bottom navigation and the nav host whose destinations are the app's
 * screens, with the map, opening panel and course select containers of its layout.
 * MainTaskRootActivity hands over to it once start-up is done.
 */
class RootActivity : AppCompatActivity(), KodeinAware, TrafficMapView, SoldaVioInitCallback {

    companion object {
        private const val MEMBER_STATUS_CHANGED_ACTION = "com.android.member.MEMBER_STATUS_CHANGED"
        private const val WEEKEND_PUSH_REQUEST_CODE = 1
    }

    private val _parentKodein by closestKodein()

    /**
     * Extends the application container with the use cases and the bindings that need this
     * activity: its map presenter, its views' controller and the billing library.
     */
    override val kodein: Kodein = Kodein.lazy {
        extend(_parentKodein)
        import(useCaseModule)
        import(Kodein.Module("RootActivityBinding", init = RootActivityBinding(this@RootActivity)))
        import(Kodein.Module("RootActivityModule", init = RootActivityModule(this@RootActivity)))
        import(Kodein.Module("BillingLibraryModule", init = BillingLibraryBinding(this@RootActivity)))
    }

    override val kodeinContext: KodeinContext<*>
        get() = AnyKodeinContext

    override val kodeinTrigger: KodeinTrigger?
        get() = null

    val appUrls: AppUrls by instance()
    val memberUseCase: MemberUseCase by instance()
    val trafficMapUseCase: TrafficMapUseCase by instance()
    val mapSettingUseCase: MapSettingUseCase by instance()

    val viewModel: RootViewModel by viewModels { RootViewModelFactory(this, lazy { direct.instance<FlagStore>() }) }

    lateinit var binding: MainActivityBinding

    /** The map screens' state controller, once a map screen has made one. */
    var controller: MapPresenter? = null

    /** SoldaVioFragment's map source: the map controller that the presenter holds, once made. */
    override fun getEventDetailNavigator(): EventDetailNavigator? = controller?.mCurrentState

    /** SoldaVioFragment's direction settings: the map direction that the settings keep. */
    override fun getDirectionConfig(): DirectionConfig? =
        DirectionConfig(appUrls.baseUrl, mapSettingUseCase.direction)

    /** Set shortly after start by RootActivityRunnable. */
    var interstitialAdManager: InterstitialAdManager? = null

    val disposables = CompositeDisposable()

    /** The screen the nav host shows now. */
    val currentFragment: Fragment?
        get() = supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment

    private val memberStatusChangeReceiver = MemberStatusChangeReceiver(StatusListener())

    /**
     * Passes a member course change that the request headers reported to the member use case.
     */
    inner class StatusListener : CallbackListener {
        override fun onEvent(event: CallbackEvent) {
            lifecycleScope.launch { MemberStatusUpdateJob(viewModel, event as MemberStatus).update() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is made before the layout, whose screens share it.
        val rootViewModel = viewModel
        // A view model kept over a configuration change would still call the destroyed activity.
        rootViewModel.view = this
        binding = DataBindingUtil.setContentView(this, R.layout.activity_root)
        binding.lifecycleOwner = this
        binding.setViewModel(rootViewModel)
        createMapController(rootViewModel)
        val navController = findNavController()
        // Each bottom navigation item names the destination it opens; the start screen stays
        // under it, so Back from any tab returns there.
        binding.bottomNavigationView.setOnItemSelectedListener { item ->
            navController.navigate(
                item.itemId,
                null,
                navOptions {
                    popUpTo(navController.graph.startDestinationId)
                    launchSingleTop = true
                },
            )
            true
        }
        navController.addOnDestinationChangedListener { _, destination, _ ->
            binding.bottomNavigationView.menu.findItem(destination.id)?.isChecked = true
        }
        navController.addOnDestinationChangedListener(NavDestinationListener(this))
        ContextCompat.registerReceiver(
            this,
            memberStatusChangeReceiver,
            IntentFilter(MEMBER_STATUS_CHANGED_ACTION),
            ContextCompat.RECEIVER_NOT_EXPORTED,
        )
        binding.root.post(RootActivityRunnable(this))
        // The screen that a deep link or push names opens once the start screen stands.
        if (savedInstanceState == null) binding.root.post { handleDeviceAction(intent) }
    }

    /**
     * The map screens' controller: the map and SoldaVio fragments of the layout, and the
     * navigation services, whose events go to the presenter that the screens share.
     */
    private fun createMapController(rootViewModel: RootViewModel) {
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map_fragment) as MapFragment
        val soldaVioFragment = supportFragmentManager.findFragmentById(R.id.soldavio_fragment) as SoldaVioFragment
        val activityContext = RootActivityContext(this)
        val presenter = direct.instance<MapPresenter>()
        val naviApis = NaviApiLifecycleObserver()
        naviApis.naviApi = NaviApiContext(
            this,
            NaviCallbacks(
                NavigationEventRelay(presenter),
                PositionUpdateRelay(presenter),
                RouteEventRelay(presenter),
                VoiceEventForwarder(presenter),
            ),
        )
        lifecycle.addObserver(naviApis)
        // The map's layers, set up with the app's URLs, the presenter's relays and the default
        // settings; MapFragment restarts the activity while it has no MapContext.
        val mapContext = MapContext(mapFragment, this)
        mapFragment.mapContext = mapContext
        val mapSetup = MapSetup(
            MapSetup.BaseInitializer(),
            MapSetup.UrlInitializer(
                RequestHeaderSource(activityContext, lazy { direct.instance<RequestHeader>() }),
                UserQueryImpl(),
                Uri.parse(appUrls.baseUrl),
                Uri.parse(appUrls.holidayMapBaseUrl),
                Uri.parse(appUrls.vicsHeatMapBaseUrl),
                Uri.parse(appUrls.mapleBaseUrl),
            ),
            MapSetup.MapCallbacks(
                MapEventRelay(presenter),
                DateChangeRelay(presenter),
                TrafficInfoForwarder(presenter),
                DefinedRegulationClickHandler(presenter),
                RouteFeatureRelay(presenter),
                MarkerClickRelay(presenter),
                CalloutClickRelay(presenter),
                PositionRelay(presenter),
                AdditionTileRelay(presenter),
                MapEventForwarder(presenter),
            ),
            MapSetup.SettingInitializer(),
        )
        // The map itself, on the server access that the setup's URLs give (its requests' results go through
        // the map controller to the setup's map relay) and with the app's zoom table, goes into the
        // fragment's container, with the container's top layer as its touch overlay.
        val container = mapFragment.mapHolder.mapView
        container.mapView = MapView(this, NTMapOptions(MapAccessConfig.createMapAccess(this, mapSetup, AccessListener(mapContext.getNTMapManager()))).apply { setZoomTable(MapConfig.ZOOM_TABLE, zoomIndex) }, container.topLayer)
        container.mapLayer.addView(container.mapView)
        // The layers set themselves up on the map that the fragment's container holds.
        val mapManager = mapContext.getNTMapManager()
        mapManager.map = mapFragment.mapHolder.mapView.map
        mapManager.listener = mapSetup.callbacks?.mapCallBack
        for (layer in mapContext.getManagers()) {
            layer.update(mapSetup)
        }
        presenter.mCurrentState = SoldaVioMapOverlay(this, this, naviApis, mapFragment, soldaVioFragment)
        controller = presenter
        rootViewModel.mapController = presenter
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleDeviceAction(intent)
    }

    private fun handleDeviceAction(intent: Intent) {
        val fragment = currentFragment ?: return
        DeviceActionAnalyzer.createDeviceActionItem(intent)?.invoke(fragment, controller, viewModel)
    }

    /**
     * The course select stays over the screens until the member introduction has been seen. Its
     * buttons call this before they store that it was seen, so the check runs after them.
     */
    public override fun onStart() {
        super.onStart()
        binding.root.post {
            findViewById<View>(R.id.course_select_fragment)?.visibility =
                if (viewModel.shouldShowMemberIntro()) View.VISIBLE else View.GONE
        }
    }

    public override fun onStop() {
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        onResume2()
    }

    override fun onPause() {
        onPause2()
        super.onPause()
    }

    /** Each return to the screen checks the member status, and start-up content follows it. */
    override fun onResume2() {
        viewModel.userStatusCheck()
    }

    override fun onPause2() {}

    override fun onDestroy() {
        unregisterReceiver(memberStatusChangeReceiver)
        disposables.dispose()
        super.onDestroy()
    }

    /** The root layout has no loading view of its own: each screen shows its own. */
    override fun showLoading() {}

    override fun refresh() {}

    override fun showTutorial() {}

    /** The layout has no drawer. */
    override fun closeDrawer() {}

    /**
     * The banner binding's variables: subtitle is the title, time text the body, level the text
     * colour, rank the card colour and label text the image URL; the left icon is its close button.
     */
    override fun showEventPromotion(event: EventPromote) {
        val banner = binding.eventSelected
        banner.setSubtitle(event.title)
        banner.setFlagEnabled(!event.title.isNullOrEmpty())
        banner.setTimeText(event.body)
        event.textColor?.let { banner.setLevel(Color.parseColor(it)) }
        event.backgroundColor?.let { banner.setRank(Color.parseColor(it)) }
        banner.setLabelText(event.imageUrl)
        banner.setBadgeVisible(!event.imageUrl.isNullOrEmpty())
        banner.root.setOnClickListener(EventPromoteClickListener(event, this))
        banner.leftIcon.setOnClickListener(CloseButtonClickListener(this))
        banner.setHasEvent(true)
    }

    /**
     * The alarm wakes NotificationTimerReceiver, which posts the push; its tap opens the device
     * tag with the given parameters.
     */
    override fun scheduleFirstBootPush(pushData: FirstBootUserLocalPushData, delayCalendar: Calendar) {
        val query = pushData.deviceTagParams.orEmpty().joinToString("&") { "${it.key}=${Uri.encode(it.value)}" }
        val intent = Intent(this, NotificationTimerReceiver::class.java)
            .putExtra("NOTIFICATION_CHANNEL_ID", getString(DriveNotificationChannel.NOTICE.id))
            .putExtra("NOTIFICATION_NOTIFY_ID", NotifyIds.NOTICE)
            .putExtra("NOTIFICATION_TITLE", pushData.title)
            .putExtra("NOTIFICATION_MESSAGE", pushData.message)
            .putExtra("NOTIFICATION_DEVICE_TAG_URL", if (query.isEmpty()) pushData.deviceTag else pushData.deviceTag + "?" + query)
        val pendingIntent = PendingIntent.getBroadcast(
            this, WEEKEND_PUSH_REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
        (getSystemService(Context.ALARM_SERVICE) as AlarmManager)
            .set(AlarmManager.RTC_WAKEUP, delayCalendar.timeInMillis, pendingIntent)
    }

    /**
     * The first-weekend push is for non-members: once the user has become a member, the push
     * that was set is withdrawn.
     */
    override fun setUpWeekendPush() {
        val pendingIntent = PendingIntent.getBroadcast(
            this, WEEKEND_PUSH_REQUEST_CODE, Intent(this, NotificationTimerReceiver::class.java),
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE,
        ) ?: return
        (getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(pendingIntent)
        pendingIntent.cancel()
    }

    override fun showMessage(message: String?) {
        message ?: return
        snack(binding.root, message)
    }

    override fun showSnack(messageId: Int) {
        snack(binding.root, messageId)
    }

    override fun openPlayStore(product: TrafficServiceTypeRef, referrer: DriveSupporterLinkKey?, listing: DriveSupporterLinkType?) {
        startActivity(product.createIntent(referrer, listing))
    }

    override fun showOpeningPanel(openingPanel: OpeningPanel) {
        ViewModelProvider(this, OpeningPanelViewModelFactory())[OpeningPanelViewModel::class.java]
            .showOpeningPanel(openingPanel.title.orEmpty(), openingPanel.webviewUrl.orEmpty(), openingPanel.isShowCloseBtn)
        openingPanel.campaignId?.let { id -> direct.instance<PanelPreferences>().run { openedPanelIds = openedPanelIds + id } }
    }

    override fun popBackStackToFirst() {
        val navController = findNavController()
        navController.popBackStack(navController.graph.startDestinationId, false)
    }

    override fun restartActivity() {
        startActivity(RestartActivity.createIntent(this))
    }

    override fun showMemberPage(from: MemberPageFrom?) {
        val args = MemberFragmentArgs.Builder().setFrom(from ?: MemberPageFrom.NONE).build().toBundle()
        findNavController().navigate(R.id.fragment_member, args)
    }

    override fun showFullScreenAd(adUnitId: String?) {
        interstitialAdManager?.showInterstitialAd(adUnitId)
    }

    /** Only approximate location is allowed: the app's settings let the user allow precise location. */
    override fun showApproximateLocationPermissionDialog() {
        showSettingsDialog(R.string.location_permission_approximate_message, appDetailsSettingsIntent())
    }

    /** The device's location is off: its settings let the user turn it on. */
    override fun showGpsSettingDescriptionDialog() {
        showSettingsDialog(R.string.location_gps_setting_description_message, Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    override fun showLocationPermissionAllDeniedDialog() {
        showSettingsDialog(R.string.location_permission_all_denied_message, appDetailsSettingsIntent())
    }

    private fun appDetailsSettingsIntent() =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))

    private fun showSettingsDialog(messageId: Int, settingsIntent: Intent) {
        AlertDialog.Builder(this)
            .setMessage(messageId)
            .setPositiveButton(R.string.location_setting_dialog_open_settings) { _, _ -> startActivity(settingsIntent) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** The version-up popup: its open button leads to the news page. */
    override fun showVerUpPopUp() {
        val popup = DataBindingUtil.inflate<VersionPopupDialogBinding>(layoutInflater, R.layout.dialog_version_popup, null, false)
        val dialog = AlertDialog.Builder(this).setView(popup.root).create()
        popup.openButton.setOnClickListener(NewsDialogClickListener(this, dialog))
        popup.cancelButton.setOnClickListener(DismissDialogListener(dialog))
        dialog.show()
    }

    /** The version-up popup for non-members: its open button leads to the member page. */
    override fun showFreeMemberVerUpDialog() {
        val popup = DataBindingUtil.inflate<VersionPopupFreeMemberBinding>(layoutInflater, R.layout.dialog_free_member_version_popup, null, false)
        val dialog = AlertDialog.Builder(this).setView(popup.root).create()
        popup.openButton.setOnClickListener(RootClickListener(0, this, dialog))
        popup.cancelButton.setOnClickListener(DismissClickListener(dialog))
        dialog.show()
    }

    /** Asks members for a review; the second button opens the in-app review. */
    override fun showReviewPromoteDialog() {
        val popup = DataBindingUtil.inflate<DialogReviewPromotePopupBinding>(layoutInflater, R.layout.dialog_review_promote_popup, null, false)
        val dialog = AlertDialog.Builder(this).setView(popup.root).create()
        popup.firstButton.setOnClickListener(ReviewDismissListener(dialog))
        popup.secondButton.setOnClickListener(ReviewSupportClickListener(this, dialog))
        dialog.show()
    }
}
