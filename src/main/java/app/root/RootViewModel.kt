/*
 * Holds the root screen's member, startup and pop-up state and drives it through a nullable view
 * and map controller; every call on either is a safe call, so it is skipped while that reference
 * is null. onBecomeMember and clearMemberMapState switch the member map layers on or off.
 * userStatusCheck replaces any previous account-status subscription, sends results to
 * MemberStatusRunnable and drops errors. StartupHandler takes a StartupInformation and picks at
 * most one of the member page, the opening panel or the version pop-up, then may add an event
 * banner. onCleared disposes both tracked handles and the composite and drops the view reference.
 */
package app.root

import android.util.Log
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsLogger
import app.common.RemoteConfigValues
import app.data.MapPresenter
import app.map.access.MapAccessConfig
import app.model.FlagStore
import app.model.MapSpotIconPrefs
import app.model.PanelPreferences
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import app.ui2.Disposables
import app.ui2.SharedPrefs
import com.sysazo.local.trafficmap.activity.root.RootActivity
import com.sysazo.local.trafficmap.data.event.EventPromote
import com.sysazo.local.trafficmap.data.member.CourseType
import com.sysazo.local.trafficmap.data.member.MemberPageFrom
import com.sysazo.local.trafficmap.data.remoteconfig.RemoteConfigKey
import com.sysazo.local.trafficmap.data.setting.MapSpotTop
import com.sysazo.local.trafficmap.data.setting.TrafficRoadTypeFilter
import com.sysazo.local.trafficmap.data.startupinfo.StartupInformation
import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import com.sysazo.local.trafficmap.usecase.DataSettingUseCase
import com.sysazo.local.trafficmap.usecase.InitializeUseCase
import com.sysazo.local.trafficmap.usecase.LogUseCase
import com.sysazo.local.trafficmap.usecase.MemberUseCase

class RootViewModel(
    view: RootActivity?,
    val initializeUseCase: InitializeUseCase,
    val logUseCase: LogUseCase,
    val memberUseCase: MemberUseCase,
    val dataSettingUseCase: DataSettingUseCase,
    val appSettingPref: PanelPreferences,
    val mapIconSettingPref: MapSpotIconPrefs,
    val appUrls: AppUrls,
    debugPref: FlagStore
) : ViewModel() {

    /**
     * Set to null in onCleared, after which every view call here does nothing.
     */
    var view: TrafficMapView? = view
    /**
     * Starts null; the map-state methods change no map state until something assigns it.
     */
    var mapController: MapPresenter? = null
    val disposables = CompositeDisposable()
    /**
     * Kept apart from disposables so each handle can be disposed and replaced on its own.
     */
    var startupDisposable: Disposable? = null
    /**
     * userStatusCheck disposes and reassigns this handle on every call.
     */
    var memberStatusDisposable: Disposable? = null

    var hasShownStartup = false
    @JvmField
    val showMainMenu = ObservableBoolean(true)

    /**
     * Restores the road filter to ALL and shows the member layers. Orbis and live-camera
     * visibility follow the booleans that saveSpotIconFlag returns. Weekend push setup runs only
     * if its preference is true, with a default of false. The analytics event is logged even
     * without a controller.
     */
    fun onBecomeMember() {
        mapController?.let { controller ->
            controller.mCurrentState.setTrafficRoadTypeFilter(TrafficRoadTypeFilter.ALL)
            controller.setVicsHeatMapVisible(true)
            controller.setMemberLayerVisible(true)
            controller.setOrbisVisible(mapIconSettingPref.saveSpotIconFlag(MapSpotTop.ORBIS))
            controller.setLiveCameraVisible(mapIconSettingPref.saveSpotIconFlag(MapSpotTop.LIVE_CAMERA))
            controller.mCurrentState.memberLayer.setEnabled(true)
        }
        if (SharedPrefs.getBoolean(appSettingPref.context, "app_info", "pref_key_weekend_push_set", false)) {
            view?.setUpWeekendPush()
        }
        AnalyticsLogger.logEvent("nt_status_change_to_member")
    }

    fun showFullScreenAd(adUnitId: String? = null) {
        view?.showFullScreenAd(adUnitId)
    }

    /**
     * Reverses onBecomeMember's map changes: PROBE filter, member layers hidden, and the vics key
     * removed from vicsHeatMapAdditionalParam. The analytics user property is set to false even
     * without a controller, and any exception there is only logged at debug level.
     */
    fun clearMemberMapState() {
        mapController?.let { controller ->
            controller.mCurrentState.setTrafficRoadTypeFilter(TrafficRoadTypeFilter.PROBE)
            controller.setVicsHeatMapVisible(false)
            MapAccessConfig.vicsHeatMapAdditionalParam.remove("x-ntj-vics-key")
            controller.setMemberLayerVisible(false)
            controller.setOrbisVisible(false)
            controller.setLiveCameraVisible(false)
            controller.mCurrentState.memberLayer.setEnabled(false)
        }
        try {
            AnalyticsLogger.analytics.setUserProperty("nt_info", "false")
        } catch (e: Exception) {
            Log.d("FirebaseAnalyticsUtils", e.stackTraceToString())
        }
    }

    /**
     * Runs only when the boot count is above 1 and the stored marker differs from the current one.
     * The marker is written before choosing, so the choice is made once per marker even if the
     * view is null. A non-member may get the free-member dialog and a member the review dialog,
     * each gated by a remote flag; otherwise the plain version pop-up shows.
     */
    private fun showVerUpPopUpIfNeed() {
        val context = appSettingPref.context
        if (
            SharedPrefs.getInt(0, context, "app_info", "appli_boot_count") > 1 &&
            SharedPrefs.getString(context, "app_info", "pref_key_version_popup_showed", "") != "v.1.41.0_次世代降雨レーダー"
        ) {
            SharedPrefs.putString(context, "app_info", "pref_key_version_popup_showed", "v.1.41.0_次世代降雨レーダー")
            if (!memberUseCase.isMember && RemoteConfigValues.getBoolean(RemoteConfigKey.ENABLE_FREE_MEMBER_VER_UP_DIALOG)) {
                view?.showFreeMemberVerUpDialog()
            } else if (memberUseCase.isMember && RemoteConfigValues.getBoolean(RemoteConfigKey.ENABLE_REVIEW_PROMOTE_DIALOG)) {
                view?.showReviewPromoteDialog()
            } else {
                view?.showVerUpPopUp()
            }
        }
    }

    /**
     * Disposes all three subscriptions, then drops the view so later safe calls do nothing.
     */
    public override fun onCleared() {
        Disposables.disposeHandle(startupDisposable)
        Disposables.disposeHandle(memberStatusDisposable)
        Disposables.disposeSubscription(disposables)
        view = null
    }

    /**
     * True only for a non-member, with the remote flag on, whose first-introduction preference is
     * not set; a missing preference counts as not shown.
     */
    fun shouldShowMemberIntro(): Boolean {
        return !memberUseCase.isMember &&
            RemoteConfigValues.getBoolean(RemoteConfigKey.FIRST_MEMBER_DESCRIPTION) &&
            !SharedPrefs.getBoolean(appSettingPref.context, "app_info", "pref_key_first_introduction_showed", false)
    }

    /**
     * Members never get the induction. For others it fires when the boot count is a multiple of
     * the remote span, e.g. span 5 gives boots 5, 10 and 15. The span is narrowed to Int and, as
     * the divisor, must be non-zero.
     */
    private fun isShowBootMemberInduction(): Boolean {
        if (memberUseCase.isMember) {
            return false
        }
        val span = RemoteConfigValues.getLong(RemoteConfigKey.MEMBER_INDUCTION_SPAN)
        return (
            (SharedPrefs.getInt(0, appSettingPref.context, "app_info", "appli_boot_count") % span.toInt()) == 0
        )
    }

    /**
     * The course type is read before the check starts. Disposing the old handle first means only
     * the latest check can deliver to MemberStatusRunnable.
     */
    fun userStatusCheck() {
        val courseType = CourseType.find(memberUseCase.courseType)
        // Dispose the old subscription
        Disposables.disposeHandle(memberStatusDisposable)
        memberStatusDisposable = memberUseCase.checkAccountStatus()
            .subscribe(MemberStatusRunnable(this, courseType), ErrorConsumer(IgnoreAccountStatusError))
    }

    /**
     * The value must be a StartupInformation, or the cast throws. The saved token-changed flag is
     * reset to false first. Nothing else happens when the member introduction is due.
     */
    class StartupHandler(private val viewModel: RootViewModel) : Function1<Any?, Unit> {
        override fun invoke(value: Any?) {
            val info = value as StartupInformation
            viewModel.memberUseCase.saveNotificationTokenChanged(false)
            if (!viewModel.shouldShowMemberIntro()) {
                // Computed before the induction check but only used when no member page is shown.
                val launchPopUp = viewModel.initializeUseCase.getEnableOpeningPanelInfo(info.launchPopUp)
                if (viewModel.isShowBootMemberInduction()) {
                    viewModel.view?.showMemberPage(MemberPageFrom.START_UP)
                } else {
                    if (launchPopUp != null) {
                        viewModel.view?.showOpeningPanel(launchPopUp)
                    } else {
                        viewModel.showVerUpPopUpIfNeed()
                    }
                }
                // Show startup event promote
                if (info.hasNearEvent ?: false) {
                    viewModel.view?.showEventPromotion(
                        EventPromote(
                            title = "本日、周辺でイベントが開催されます",
                            body = "渋滞予測を事前に確認しておきましょう！",
                            textColor = "#000000",
                            backgroundColor = "#ffc83c",
                            imageUrl = "https://static.example/image/inappmessaging/banner/ic_iam_calendar.png",
                            actionUrl = "launchexample://trafficmap/device:nativecontents?page=event_map"
                        )
                    )
                }
            }
        }
    }

    /**
     * Discards any error passed to it.
     */
    object IgnoreStartupError : Function1<Any?, Unit> {
        override fun invoke(error: Any?) {
        }
    }

    /**
     * Error handler for userStatusCheck, so a failed account check changes nothing.
     */
    object IgnoreAccountStatusError : Function1<Any?, Unit> {
        override fun invoke(error: Any?) {
        }
    }
}
