/*
 * Holds the state of a traffic map screen as data-binding observables and shared flows, and loads
 * area parameters, congestion shapes, IC and SA/PA markers, accident, Orbis and live camera icons
 * and IC entrance/exit arrows through TrafficMapUseCase. The area code is the hub: setAreaCode
 * stores it and starts the area switch and every area-scoped reload, and most fetchers return
 * early while it is empty. Congestion data comes from either a real-time source or a date-based
 * source. successTrafficInfo turns each response into a sorted date list and a base date, and IC
 * transit times are fetched for that base date. A 5-minute handler timer refreshes traffic info, a
 * 10-second coroutine polls congestion at the current position, and onCleared tears down every
 * subscription, job and callback.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

import android.graphics.Point
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import trafficmap.background.TileViewListener
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.Coord
import com.sysazo.local.trafficmap.data.trafficmap.accident.TrafficMapAccidentInfo
import com.sysazo.local.trafficmap.data.trafficmap.current.TrafficMapCurrent
import com.sysazo.local.trafficmap.data.trafficmap.icinout.TrafficMapIcInOutPoint
import com.sysazo.local.trafficmap.data.trafficmap.icsapa.TrafficMapIcSapa
import com.sysazo.local.trafficmap.data.trafficmap.info.TrafficMapDateType
import com.sysazo.local.trafficmap.data.trafficmap.info.TrafficMapTime
import com.sysazo.local.trafficmap.data.trafficmap.livecamera.TrafficMapLiveCamera
import com.sysazo.local.trafficmap.data.trafficmap.orbis.TrafficMapOrbis
import com.sysazo.local.trafficmap.data.trafficmap.param.TrafficMapParameter
import com.sysazo.local.trafficmap.data.trafficmap.shape.TrafficMapDraw
import com.sysazo.local.trafficmap.data.trafficmap.transttime.TrafficMapTransitTimePoint
import com.sysazo.local.trafficmap.presentation.OnMapEventHandler
import com.sysazo.local.trafficmap.presentation.toolbar.ToolbarFreeWordViewModel
import com.sysazo.local.trafficmap.presentation.trafficmap.widget.TrafficMapDateState
import com.sysazo.local.trafficmap.usecase.ApplicationSettingUseCase
import com.sysazo.local.trafficmap.usecase.MemberUseCase
import com.sysazo.local.trafficmap.usecase.SupportUseCase
import com.sysazo.local.trafficmap.usecase.TrafficMapUseCase
import app.data.MapPresenter
import java.util.Calendar
import java.util.Date
import kotlin.math.sqrt
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.common.Text
import androidx.databinding.ObservableField
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import android.os.Handler
import android.os.Looper
import app.color.MapPosition
import app.data.DataResult
import app.traffic.TrackingMode
import app.ui2.Disposables
import app.ui2.disposeHandle
import app.ui2.disposeSubscription
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.local.trafficmap.data.DateFormat
import com.sysazo.local.trafficmap.data.definedregulation.DefinedRegulationItem
import com.sysazo.local.trafficmap.data.icsearch.IcSapa
import com.sysazo.local.trafficmap.data.livecamera.LiveCameraIconItem
import com.sysazo.local.trafficmap.data.member.MemberPageFrom
import com.sysazo.local.trafficmap.data.orbis.OrbisIconItem
import com.sysazo.local.trafficmap.data.policetrap.PoliceTrapIconItem
import com.sysazo.local.trafficmap.data.sapa.Sapa
import com.sysazo.local.trafficmap.data.traffic.TrafficCongestionItem
import com.sysazo.local.trafficmap.data.traffic.TrafficRegulationItem
import com.sysazo.local.trafficmap.data.trafficmap.icsapa.TrafficMapCircleIcInfo
import com.sysazo.local.trafficmap.data.trafficmap.info.TrafficMapInfo
import com.sysazo.local.trafficmap.infra.net.response.CallResult
import com.sysazo.local.trafficmap.presentation.RouteTouchEvent
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.rx3.rxSingle
import map.frozen.FrozenIconItem
import app.ui2.disposeHandle
import app.ui2.toGeoLocation

class TrafficMapViewModel(
    var navigator: TrafficMapNavigator?,
    internal val trafficMapUseCase: TrafficMapUseCase,
    internal val memberUseCase: MemberUseCase,
    private val supportUseCase: SupportUseCase,
    private val applicationSettingUseCase: ApplicationSettingUseCase,
    val viewPartsStateController: TrafficMapViewPartsStateController,
    val mapStateController: MapPresenter,
    forceAreaCode: String
) : ToolbarFreeWordViewModel(
    navigator,
    R.string.ic_sapa_free_word_search_hint,
    R.menu.menu_trafficmap,
    false
), OnMapEventHandler {
    companion object {
        private const val DEFAULT_WHOLE_AREA_NAME = "kanto"
        private const val DEFAULT_AREA_NAME = "shutokosoku"
        private const val UPDATE_INTERVAL = 5 * 60 * 1000L

        /**
         * Euclidean distance between two pixel points, used in changeArea to pick the nearest
         * whole-area parameter; for example, (0,0) to (3,4) gives sqrt(9 + 16) = 5.0.
         */
        private fun distanceTo(point: Point, other: Point): Double =
            sqrt((point.x - other.x).toDouble() * (point.x - other.x) + (point.y - other.y) * (point.y - other.y))
    }

    /**
     * The listener is built with this view model as its argument, so it holds a reference back to
     * this instance.
     */
    val tileViewListener: TileViewListener = TrafficMapViewModelTileViewListener(this)
    /**
     * Entrance/exit points for the current area. showIcArrowInfoIfNeed fills the list, and hiding
     * the arrows through switchIcArrowEvent resets it to null.
     */
    val icInOutPointList = ObservableField<List<TrafficMapIcInOutPoint>>()
    /**
     * Points for a single selected IC, filled by selectIcInOutByIcId and reset to null when the IC
     * info panel is hidden.
     */
    val selectedIcInOutPointList = ObservableField<List<TrafficMapIcInOutPoint>>()
    val isShowIcArrow = ObservableBoolean(false)
    /**
     * 高速道路IC矢印用の入口出口データが読み込まれているか
     */
    val isIcArrowLoading = ObservableBoolean(false)
    /**
     * Set while the initial image download in initialLoad runs. isInitializeError is set when that
     * download fails, so the view can offer a retry that calls initialLoad again.
     */
    val isInitializing = ObservableBoolean(false)
    val isInitializeError = ObservableBoolean(false)
    val isTrafficInfoLoading = ObservableBoolean(false)
    /**
     * Starts from the membership state at construction and is then kept current by the member
     * status observer in init.
     */
    val isMember = ObservableBoolean(memberUseCase.isMember)
    /**
     * Nothing in this class writes this flag after construction; it is exposed for binding.
     */
    val isManualScroll = ObservableBoolean(false)
    val trafficMapParameter = ObservableField<TrafficMapParameter>()
    val trafficDrawShape = ObservableField<Map<TrafficMapTime, List<TrafficMapDraw>>>()
    /**
     * Starts as Point(0, 0) and is replaced only through setMapCenterMargin.
     */
    val trafficMapCenterMargin = ObservableField(Point())
    /**
     * Congestion entry at the current position for the selected area's tag. It is cleared to null
     * on every area change, for non-members, and when a response is empty.
     */
    val trafficMapCurrent = ObservableField<TrafficMapCurrent>()
    val mapIcSapaList = ObservableField<List<TrafficMapIcSapa>>()
    val selectedTrafficMapIc = ObservableField<TrafficMapIcSapa>()
    val selectedTrafficMapSapa = ObservableField<TrafficMapIcSapa>()
    /**
     * Nearest IC to the device location, set by fetchNearIc and cleared by changeArea.
     */
    val nearIc = ObservableField<TrafficMapIcSapa>()
    val orbisIcons = ObservableField<List<TrafficMapOrbis>>()
    val isShowOrbisIcon = ObservableBoolean(true)
    val liveCameraIcons = ObservableField<List<TrafficMapLiveCamera>>()
    val isShowLiveCameraIcon = ObservableBoolean(true)
    /**
     * IC所要時間
     */
    val trafficIcTransitTimesMap = ObservableField<Map<Int, List<TrafficMapTransitTimePoint>>>()
    /**
     * IC所要時間を表示
     */
    val isShowIcTransitTime = ObservableBoolean(false)
    val accidentIcons = ObservableField<List<TrafficMapAccidentInfo>>()
    /**
     * 事故アイコンを表示
     */
    val isShowAccidentIcon = ObservableBoolean(memberUseCase.isMember)
    /**
     * Members start in REAL and non-members in FREE_MEMBER. setTrafficDate later derives the state
     * from the type of the focused date.
     */
    val dateState = ObservableField(if (memberUseCase.isMember) TrafficMapDateState.REAL else TrafficMapDateState.FREE_MEMBER)
    // 現在フォーカスが当たった日付
    val targetTrafficDate = ObservableField<Date>()
    /**
     * Index into sortedDateList of the focused date. It starts at 8 for members and 0 otherwise,
     * and is reset through getBaseTrafficDateIndex whenever new traffic data arrives or the base
     * date changes.
     */
    val dateIndex = ObservableInt(if (memberUseCase.isMember) 8 else 0)
    /**
     * Chooses the traffic source in showTrafficInfo: true loads through showRealTrafficInfo, false
     * loads for a chosen date through showTargetTimeTrafficInfo. Membership changes, the sync
     * button and setBaseDate or updateTraffic write it.
     */
    private var isBaseDateReal = true
    /**
     * Cleared by setAreaCode on every call, even when the code is unchanged, and by
     * onHideTrafficTextInfoEvent.
     */
    val highLightPathCodeSetList = ObservableField<List<List<String>>>()
    val highLightIndex = ObservableInt(0)
    /**
     * Maps each date in sortedDateList to the type of the first drawn-shape key with that date.
     * setTrafficDate reads it to choose dateState.
     */
    private var trafficDateTypeMap: Map<Date, TrafficMapDateType> = emptyMap()
    /**
     * Ascending dates taken from the keys of the latest drawn-shape map. It is rebuilt only when a
     * response arrives outside route search.
     */
    private var sortedDateList: List<Date> = emptyList()
    // 日付のベース
    /**
     * 基準となる渋滞状況日付
     * 所要時間を取得するときはこの日時を元に取得を行う
     */
    private var baseTrafficDate: Date = Calendar.getInstance().time

    /**
     * Every job below is cancelled before its launcher starts a new one, so at most one request of
     * each kind runs, and all of them are cancelled in onCleared.
     */
    private var icArrowJob: Job? = null
    private var icTransitTimeJob: Job? = null
    private var mapIcSapaJob: Job? = null
    private var accidentIconJob: Job? = null
    private var nearIcJob: Job? = null
    /**
     * Non-null only while the 10-second current-position polling loop is active; the synchronized
     * start and stop methods guard it.
     */
    private var currentPosRequestJob: Job? = null
    private var highwayNodeInOutDownloadJob: Job? = null

    /**
     * This class only reads it, in getCurrentLocation, after location permission is confirmed.
     */
    internal var currentLocation: Coord? = null
    internal var currentLocationDisposable: Disposable? = null
    private var firstLocationDisposable: Disposable? = null
    private var liveCameraDisposable: Disposable? = null
    private var orbisDisposable: Disposable? = null
    private var sapaDisposable: Disposable? = null
    private var supportDisposable: Disposable? = null
    private var trafficInfoDisposable: Disposable? = null
    private var liveCameraListMap: Map<String, List<TrafficMapLiveCamera>>? = null
    private var orbisListMap: Map<String, List<TrafficMapOrbis>>? = null
    /**
     * Date chosen through updateTraffic. It is used only by the member route-search branch of
     * showTargetTimeTrafficInfo and takes priority over baseTrafficDate there.
     */
    private var trafficDate: Date? = null
    /**
     * Set true when a route search completes and false when one fails. It selects the data source
     * and stops successTrafficInfo before the date handling.
     */
    private var duringRouteSearch = false
    /**
     * Once a serial comparison has completed, isChangedSerial returns false on every later call.
     */
    private var isCheckedSerial = false
    /**
     * Set by reset. While it is true, the one-time lookup of the nearest IC on the first location
     * fix in setAreaCode is skipped.
     */
    private var isInitializedForSerialChange = false
    /**
     * True when the last current-position response held two or more entries. A drop from several
     * entries to one triggers a new nearest-IC lookup.
     */
    private var isMulti = false

    /**
     * エリアコード
     */
    internal var areaCode = ""
    /**
     * The first setAreaCode call clears this flag and subscribes once for the first location fix.
     */
    private var isFirstLocation = true
    /**
     * The first changeArea call clears this flag after applying the saved last map center.
     */
    private var isFirstShowedMap = true

    /**
     * Collects the image download, current-position and date-based traffic subscriptions. All of
     * them are disposed together in onCleared.
     */
    val disposable = CompositeDisposable()
    /**
     * Runs on the main looper. The 5-minute refresh runnable posted by setUpTimer lives here until
     * onCleared removes every callback.
     */
    private val timerHandler = Handler(Looper.getMainLooper())
    /**
     * replay = 1 keeps the last tutorial request, so a collector that subscribes later still
     * receives it.
     */
    private val _showTutorialBalloonEvent = MutableSharedFlow<Unit>(replay = 1)
    val showTutorialBalloonEvent: SharedFlow<Unit> = _showTutorialBalloonEvent.asSharedFlow()
    /**
     * No replay or buffer, so a move request emitted while nothing collects is dropped.
     */
    private val _moveMapPositionEvent = MutableSharedFlow<Point>()
    val moveMapPositionEvent: SharedFlow<Point> = _moveMapPositionEvent.asSharedFlow()
    val _showSnackEvent = MutableSharedFlow<Text>()
    val showSnackEvent: SharedFlow<Text> = _showSnackEvent.asSharedFlow()

    /**
     * Construction order matters: initArea may pick and load an area immediately, then the refresh
     * timer starts, and only after that are membership and view-part events observed.
     */
    init {
        navigator?.confirmLocationPermission(LocationPermissionHandler(this))
        initArea(forceAreaCode)
        setUpTimer()
        // On each membership change the screen goes back to real-time data, reloads traffic, Orbis
        // and live camera data, and recomputes visibility. downLoadNodeInOutIfNeed itself does
        // nothing for non-members.
        memberUseCase.observeMemberStatusChangeEvent().onEach {
            isMember.set(it)
            isBaseDateReal = true
            showTrafficInfo()
            updateOrbis()
            updateLiveCamera()
            isShowIcTransitTime.set(it && trafficMapUseCase.isIcTransitTimeVisible)
            if (!it) {
                isShowIcArrow.set(false)
            }
            dateState.set(if (it) TrafficMapDateState.REAL else TrafficMapDateState.FREE_MEMBER)
            // The tutorial balloon is requested only for members, while the setting still asks for
            // it and the app is not on its first boot.
            if (it && applicationSettingUseCase.shouldShowTrafficMapIconTutorial() && !applicationSettingUseCase.isFirstBoot()) {
                _showTutorialBalloonEvent.emit(Unit)
            }
            downLoadNodeInOutIfNeed({}, {})
        }.launchIn(viewModelScope)

        // Icon and transit-time visibility needs both membership and the stored user preference.
        isShowOrbisIcon.set(memberUseCase.isMember && trafficMapUseCase.isOrbisIconVisible)
        isShowLiveCameraIcon.set(memberUseCase.isMember && trafficMapUseCase.isLiveCameraIconVisible)
        isShowIcTransitTime.set(memberUseCase.isMember && trafficMapUseCase.isIcTransitTimeVisible)

        isShowIcArrow.set(false)

        observeMapPartsEvent()
    }

    /**
     * Switches the displayed map parameters to the current areaCode. It is called only from
     * setAreaCode when a map move is wanted.
     */
    private fun changeArea(initialMapPoint: Point? = null) {
        // With no parameter for the area, a snackbar is shown and nothing changes.
        var newAreaParameter = getParameter() ?: run {
            navigator?.showSnackbar(R.string.tile_map_error_area)
            return
        }
        if (isFirstShowedMap) {
            if (newAreaParameter.isWholeArea) {
                // Choose the whole-area parameter closest to the last shown map center
                val lastMapCenterPoint = trafficMapUseCase.lastMapCenterPoint
                // Candidates are whole-area parameters whose area code appears among the
                // dot-separated parts of areaCode; for example, "x.y" admits parameters with code
                // x or y.
                val newPotentialList = trafficMapUseCase.allParameterList.filter { it.isWholeArea }.filter { areaCode.split(".").contains(it.areaConfig.areaCode) }
                newAreaParameter = newPotentialList.minBy {
                    val coord = Point(it.baseX, it.baseY)
                    distanceTo(lastMapCenterPoint, coord)
                }
            }
            // The saved last map info is consumed once, on the first map display only.
            trafficMapUseCase.clearLastMapInfo()
            isFirstShowedMap = false
        }
        if (initialMapPoint != null) {
            newAreaParameter.setMapPoint(initialMapPoint)
        }
        // Setting the parameter before the reset below keeps the chosen area's saved center. Only
        // parameters that differ from it in both tag and code have their last map info
        // reinitialized.
        trafficMapParameter.set(newAreaParameter)
        trafficMapUseCase.allParameterList.filter {
            newAreaParameter.areaConfig.areaTag != it.areaConfig.areaTag
        }.filter {
            newAreaParameter.areaConfig.areaCode != it.areaConfig.areaCode
        }.forEach {
            it.initialLastMapInfo()
        }
        // Near-IC and current-position congestion belong to the previous area, so both are cleared
        // until they are fetched again.
        nearIc.set(null)
        trafficMapCurrent.set(null)
    }

    /**
     * 現在値を取得し表示する
     */
    private fun currentPosition() {
        // Without a navigation location nothing is requested. Without positioning data the
        // location is still read, but no request is made.
        val navLocation = mapStateController.locationState?.navigationLocationInfo?.location ?: return
        mapStateController.locationState?.navigationLocationInfo?.positioningData?.let { positionData ->
            disposable.add(
                trafficMapUseCase.currentPosition(positionData.routeMatchResult.meshId, positionData.routeMatchResult.linkId).subscribeBy({ }) {
                    if (it.isEmpty()) {
                        trafficMapCurrent.set(null)
                    } else {
                        // 現在位置情報が２つ以上あるか
                        isMulti = if (it.size >= 2) {
                            true
                        } else {
                            // 以前に２つあったが、今は１つになった場合IC情報を更新する
                            if (isMulti) fetchNearIc(navLocation)
                            false
                        }

                        if (memberUseCase.isMember) {
                            // AreaTagが選択してるエリアと同じだったら
                            trafficMapCurrent.set(it.find { it.areaTag == trafficMapParameter.get()?.areaConfig?.areaTag })
                        } else {
                            trafficMapCurrent.set(null)
                        }
                    }
                }
            )
        }
    }

    /**
     * 必要な場合、高速道路の流入出データをダウンロードする
     *
     * @param onComplete 更新あり/更新なしの際に呼び出されるクロージャー
     * @param onFailure エラー発生時に呼び出される
     */
    internal fun downLoadNodeInOutIfNeed(onComplete: () -> Unit, onFailure: () -> Unit) {

        // 未ログイン時は何もしない
        if (!memberUseCase.isMember) return

        isIcArrowLoading.set(true)

        // A newer call cancels the running check or download, so only the latest request updates
        // the loading flag and callbacks.
        highwayNodeInOutDownloadJob?.cancel()
        highwayNodeInOutDownloadJob = viewModelScope.launch {
            // 更新日時チェック
            val updateCheck = trafficMapUseCase.shouldUpdateHighwayNodeData()
            when (updateCheck) {
                is CallResult.Success -> {
                    // A successful check that reports no update needed counts as completion
                    // without downloading.
                    if (!updateCheck.value) {
                        isIcArrowLoading.set(false)
                        onComplete()
                        return@launch
                    }
                }
                is CallResult.Error -> {
                    isIcArrowLoading.set(false)
                    onFailure()
                    return@launch
                }
            }

            // Reached only when the check succeeded and reported that an update is needed.
            val download = trafficMapUseCase.downloadNodeInOut()
            when (download) {
                is CallResult.Success -> {
                    isIcArrowLoading.set(false)
                    onComplete()
                }
                is CallResult.Error -> {
                    isIcArrowLoading.set(false)
                    onFailure()
                }
            }
        }
    }

    /**
     * エラー発生時の共通処理
     */
    private fun errorTrafficInfo() {
        navigator?.showSnackbar(R.string.tile_map_info_error)
        setTrafficInfoLoading(false)
    }

    /**
     * ICの所要時間 情報取得
     */
    private fun fetchIcTransitTime() {
        // 未ログイン時は何もしない
        if (!memberUseCase.isMember) return

        // 表示時のみ情報を突く
        if (!isShowIcTransitTime.get()) return

        // areaCodeが無い場合は何もしない
        if (areaCode.isEmpty()) return

        // 既に情報を持っているなら処理しない
        if (!trafficIcTransitTimesMap.get().isNullOrEmpty()) return

        icTransitTimeJob?.cancel()
        // IC所要時間情報取得
        icTransitTimeJob = viewModelScope.launch {
            // Times are requested for baseTrafficDate, which setTrafficDate moves to the focused
            // date.
            when (val result = trafficMapUseCase.fetchIcTransitTime(areaCode, DateFormat.DATETIME_WITH_T.toString(baseTrafficDate))) {
                is CallResult.Success -> {
                    // ObservableField only notifies when the new value differs from the old one,
                    // so clearing first forces observers to redraw even when the same map comes
                    // back.
                    trafficIcTransitTimesMap.set(null)
                    trafficIcTransitTimesMap.set(result.value.times)
                }
                is CallResult.Error -> {
                    trafficIcTransitTimesMap.set(null)
                }
            }
        }
    }

    /**
     * 最寄りのIC情報を取得する。
     * @param currentLocation 現在地
     */
    internal fun fetchNearIc(currentLocation: NTGeoLocation) {

        // Stopping and then starting restarts the 10-second polling loop, so the next
        // current-position refresh comes a full interval after this lookup.
        stopCurrentPosRequest()
        startCurrentPosRequest()

        nearIcJob?.cancel()
        nearIcJob = viewModelScope.launch {
            // エリアコード検索
            val currentArea =
                trafficMapUseCase.getCurrentAreaFromLatLonCoroutine(
                    currentLocation.latitudeMillSec,
                    currentLocation.longitudeMillSec
                )?.area
            if (currentArea == null) {
                navigator?.showSnackbar(R.string.traffic_map_current_position_error)
                return@launch
            }

            // エリアコードの変更があるかをチェック
            if (areaCode != currentArea) setAreaCode(currentArea)

            // IC情報取得
            val near = trafficMapUseCase.getNearIc(currentLocation.latitudeMillSec,
                currentLocation.longitudeMillSec)
            if (near == null) {
                navigator?.showSnackbar(R.string.traffic_map_near_ic_error)
                return@launch
            }

            // ICコード変換
            val convert = near.pathCode + "00"

            when (val v = trafficMapUseCase.getTrafficMapIcSapa(convert)) {
                is CallResult.Success -> {
                    nearIc.set(v.value)
                }
                is CallResult.Error -> {
                    navigator?.showSnackbar(R.string.traffic_map_near_ic_error)
                }
            }
        }
    }

    /**
     * 事故情報を取得
     */
    private fun fetchTrafficAccidentInfo() {

        // 未ログイン時は何もしない
        if (!memberUseCase.isMember) return

        if (areaCode.isEmpty()) return

        accidentIconJob?.cancel()
        accidentIconJob = viewModelScope.launch {
            trafficMapUseCase.searchRegulationAccident(areaCode).apply {
                when (val v = this) {
                    is CallResult.Success -> {
                        // Clearing to an empty list first forces a change notification even when
                        // the same icons come back. A successful load also turns the accident
                        // icons on.
                        accidentIcons.set(emptyList())
                        accidentIcons.set(v.value)
                        isShowAccidentIcon.set(true)
                    }
                    is CallResult.Error -> {
                        accidentIcons.set(emptyList())
                    }
                }
            }
        }
    }

    private fun getBaseTrafficDateIndex(): Int {
        // Returns 0 only for a non-member with fewer than 8 dates, and 8 otherwise. A non-member
        // with 5 dates gets 0, one with 10 dates gets 8, and any member gets 8; setTrafficDate
        // ignores an index past the list end.
        return if (!memberUseCase.isMember && sortedDateList.size < 8) 0 else 8
    }

    private fun getCurrentLocation(onFinish: (Coord?) -> Unit) {
        navigator?.confirmLocationPermission {
            onFinish(currentLocation)
        }
    }

    /**
     * runBlocking makes the caller wait on its own thread until the IO-dispatched lookup returns.
     * The same pattern is used for the other blocking helpers below.
     */
    private fun getParameter(): TrafficMapParameter? = runBlocking(EmptyCoroutineContext) {
        async(Dispatchers.IO) { getParameter(this@TrafficMapViewModel) }.await()
    }

    internal fun getParameterList(areaTag: String): List<TrafficMapParameter> = runBlocking(EmptyCoroutineContext) {
        async(Dispatchers.IO) { getParameterList(this@TrafficMapViewModel, areaTag) }.await()
    }

    internal fun getTrafficMapIcSapaList() {
        if (areaCode.isEmpty()) return
        mapIcSapaJob?.cancel()
        mapIcSapaJob = viewModelScope.launch {
            // A null result leaves the previously loaded marker list in place.
            trafficMapUseCase.getTrafficMapIcSapaList(areaCode)?.let { mapIcSapaList.set(it) }
        }
    }

    private fun hasSerial(): Boolean = runBlocking(EmptyCoroutineContext) {
        async(Dispatchers.IO) { hasSerial(this@TrafficMapViewModel) }.await()
    }

    private fun isChangedSerial(serial: String): Boolean {
        // Once a comparison has completed, later calls report no change without reading local
        // storage again.
        if (isCheckedSerial) return false

        val localSerial = runBlocking(EmptyCoroutineContext) {
            async(Dispatchers.IO) { localSerial(this@TrafficMapViewModel) }.await()
        } ?: return true

        isCheckedSerial = true
        return serial != localSerial
    }

    /**
     * The parameter shadows the areaCode property. With a stored serial the area is chosen at
     * once, and without one the images are downloaded first.
     */
    private fun initArea(areaCode: String) {
        if (hasSerial()) {
            readConfig()
            // The area is the explicit code if it is non-empty, else the last shown area if
            // non-empty, else "shutokosoku".
            val initialArea = areaCode.takeIf { it.isNotEmpty() }
                    ?: trafficMapUseCase.lastShowedArea.takeIf { it.isNotEmpty() }
                    ?: "shutokosoku"
            setAreaCode(initialArea)
            downLoadNodeInOutIfNeed({}, {})
        } else {
            initialLoad()
        }
    }

    private fun initialLoad() {
        isInitializing.set(true)
        // On failure the error flag is set, so the retry button event can call initialLoad again.
        val error: (Throwable) -> Unit = {
            navigator?.showSnackbar(R.string.tile_map_error_download)
            isInitializing.set(false)
            isInitializeError.set(true)
        }
        val complete: () -> Unit = {
            getCurrentLocation { initArea("") }
            downLoadNodeInOutIfNeed({}, {})
            isInitializing.set(false)
            isInitializeError.set(false)
        }
        disposable.add(trafficMapUseCase.downloadImage().subscribeBy(error, complete))
    }

    // Wires the view parts' events to the view model's state and navigation.
    private fun observeMapPartsEvent() {
        viewPartsStateController.onShowSelectAreaDialogEvent
            .onEach {
                navigator?.showSelectAreaDialog()
            }
            .launchIn(viewModelScope)
        viewPartsStateController.backToWholeAreaEvent
            .onEach {
                // Goes to the first move target configured for the current area, or to "kanto"
                // when none exists.
                val nextAreaCode =
                    trafficMapUseCase.getAreaParameter(areaCode)?.areaConfig?.moveArea?.firstOrNull()?.areaCode
                        ?: "kanto"

                setAreaCode(nextAreaCode)
            }
            .launchIn(viewModelScope)
        viewPartsStateController.onCompleteRouteSearchEvent
            .onEach {
                duringRouteSearch = true
            }
            .launchIn(viewModelScope)
        viewPartsStateController.onFailedRouteSearchEvent
            .onEach {
                duringRouteSearch = false
            }
            .launchIn(viewModelScope)
        viewPartsStateController.switchOrbisEvent
            .onEach {
                isShowOrbisIcon.set(it)
            }
            .launchIn(viewModelScope)
        viewPartsStateController.switchLiveCameraEvent
            .onEach {
                isShowLiveCameraIcon.set(it)
            }.launchIn(viewModelScope)
        viewPartsStateController.switchIcTransitTimeEvent
            .onEach {
                isShowIcTransitTime.set(it)
                fetchIcTransitTime()
            }
            .launchIn(viewModelScope)

        viewPartsStateController.switchIcArrowEvent
            .onEach { isShow ->
                isShowIcArrow.set(isShow)
                if (isShow) {
                    // Showing the arrows starts observeHighwayNodeVersion in a separate coroutine
                    // that is not stored in icArrowJob.
                    viewModelScope.launch {
                        observeHighwayNodeVersion()
                    }
                } else {
                    // Hiding the arrows cancels any arrow load, resets the loading flag and drops
                    // the point list.
                    icArrowJob?.cancel(null)
                    icArrowJob = null
                    isIcArrowLoading.set(false)
                    icInOutPointList.set(null)
                }
            }
            .launchIn(viewModelScope)

        viewPartsStateController.clickCurrentButtonEvent
            .onEach {
                navigator?.confirmLocationPermission(LocationPermissionHandler(this@TrafficMapViewModel))
            }
            .launchIn(viewModelScope)

        viewPartsStateController.clickSyncButtonEvent
            .onEach {
                // The sync button returns to real-time data at the base index. Orbis and live
                // camera data are fetched again only when their caches are null or empty.
                dateIndex.set(getBaseTrafficDateIndex())
                isBaseDateReal = true
                showTrafficInfo()

                if (orbisListMap.isNullOrEmpty()) {
                    updateOrbis()
                }
                if (liveCameraListMap.isNullOrEmpty()) {
                    updateLiveCamera()
                }
            }
            .launchIn(viewModelScope)

        viewPartsStateController.onShowChangeBaseDateDialogEvent
            .onEach {
                navigator?.showChangeBaseDateDialog(baseTrafficDate)
            }
            .launchIn(viewModelScope)

        viewPartsStateController.onShowBillingPromoteDialogEvent
            .onEach {
                navigator?.showMemberPromoteDialog(MemberPageFrom.TRAFFIC_PREDICTION)
            }
            .launchIn(viewModelScope)
        viewPartsStateController.onClickConstructionInfoEvent
            .onEach { (from, id) ->
                navigator?.showMemberPage(from, id)
            }
            .launchIn(viewModelScope)

        viewPartsStateController.onChangeTargetTimeEvent
            .onEach {
                // The index is stored first because setTrafficDate reads it back from dateIndex.
                dateIndex.set(it)
                setTrafficDate()
            }
            .launchIn(viewModelScope)

        viewPartsStateController.onHideTrafficTextInfoEvent
            .onEach {
                highLightPathCodeSetList.set(emptyList())
                highLightIndex.set(0)
            }
            .launchIn(viewModelScope)

        viewPartsStateController.onChangePageTrafficTextInfoEvent
            .onEach {
                highLightIndex.set(it)
            }
            .launchIn(viewModelScope)

        viewPartsStateController.onHiddenSapaInfoEvent
            .onEach {
                // Closing the SA/PA or IC panel also empties the free-word search text.
                selectedTrafficMapSapa.set(null)
                setFreeWordText("")
            }
            .launchIn(viewModelScope)

        viewPartsStateController.onHiddenIcInfoEvent
            .onEach {
                selectedTrafficMapIc.set(null)
                selectedIcInOutPointList.set(null)
                setFreeWordText("")
            }
            .launchIn(viewModelScope)

        viewPartsStateController.onClickInitializeRetryButtonEvent
            .onEach {
                initialLoad()
            }
            .launchIn(viewModelScope)

        viewPartsStateController.onShowMemberPageEvent
            .onEach { from ->
                navigator?.showMemberPage(from)
            }
            .launchIn(viewModelScope)
    }

    /**
     * 設定の読み取りをIOスレッドで行い、完了まで待つ
     */
    private fun readConfig() = runBlocking {
        async(Dispatchers.IO) { readConfigStep() }.await()
    }

    private fun removeLocalData() = runBlocking {
        async(Dispatchers.IO) { removeLocalDataStep() }.await()
    }

    private fun reset() {
        // Clearing areaCode makes area-scoped fetches return early until initArea sets an area
        // again. The flag set here stops the first-location IC lookup.
        isInitializedForSerialChange = true
        areaCode = ""
        removeLocalData()
        initialLoad()
    }

    //region 道路交通情報

    private fun setTrafficInfoLoading(isLoading: Boolean) {
        isTrafficInfoLoading.set(isLoading)
    }

    /**
     * Every 5 minutes (300000 ms) showTrafficInfo runs and the runnable posts itself again.
     */
    private fun setUpTimer() {
        val handler = timerHandler
        val interval = 5.minutes.inWholeMilliseconds
        // The runnable is declared first as a placeholder so the real lambda can read the
        // variable; by the time it runs, the variable holds the lambda itself.
        var runnable = Runnable {}
        runnable = Runnable {
            // 1. 交通情報を再表示.
            showTrafficInfo()
            // 2. 5分ごとに処理をする.
            handler.postDelayed(runnable, interval)
        }
        handler.postDelayed(runnable, interval)
    }

    //endregion

    //region IC準拠矢印

    internal fun selectIcInOutByIcId(icId: String) {
        viewModelScope.launch {
            trafficMapUseCase.selectIcInOutByIcId(icId).apply {
                // A failed lookup is ignored and the previous selection stays. On success,
                // clearing first forces a change notification.
                if (isSuccess) {
                    selectedIcInOutPointList.set(null)
                    selectedIcInOutPointList.set(getOrThrow())
                }
            }
        }
    }

    internal fun showIcArrowInfoIfNeed() {
        // Does nothing while the arrows are hidden, so the loading flag is not touched in that
        // case.
        if (!isShowIcArrow.get()) {
            return
        }
        isIcArrowLoading.set(true)
        icArrowJob?.cancel()
        icArrowJob = viewModelScope.launch {
            val list = mutableListOf<TrafficMapIcInOutPoint>()
            trafficMapUseCase.selectIcInOutByArea(areaCode).apply {
                if (isSuccess) {
                    list.addAll(getOrThrow())
                    icInOutPointList.set(null)
                    icInOutPointList.set(list)
                    isIcArrowLoading.set(false)
                }
                if (isFailure) {
                    isIcArrowLoading.set(false)
                    _showSnackEvent.emit(Text.Resource(R.string.traffic_map_highway_node_info_nothing))
                }
            }
        }
    }
    //endregion

    //region プローブ交通情報

    /**
     * データを取得して表示.
     */
    private fun showRealTrafficInfo(area: String) {
        // The previous traffic request is disposed so that a late response cannot overwrite newer
        // data. This disposable is kept apart from the composite and is disposed in onCleared.
        Disposables.disposeHandle(trafficInfoDisposable)
        trafficInfoDisposable = when {
            // Member during route search uses the real-time VICS source. Member otherwise uses the
            // all-time VICS states with an empty date string. Non-members use the real-time probe
            // source.
            duringRouteSearch && memberUseCase.isMember -> {
                trafficMapUseCase.trafficRealTimeVicsInfo(area)
                    .subscribe(
                        { successTrafficInfo(it) },
                        { errorTrafficInfo() }
                    )
            }

            !duringRouteSearch && memberUseCase.isMember -> {
                trafficMapUseCase.fetchAllTimeVicsStates(area, "")
                    .subscribe(
                        {
                            successTrafficInfo(it)
                        },
                        { errorTrafficInfo() }
                    )
            }

            else -> {
                trafficMapUseCase.trafficRealTimeProveInfo(area)
                    .subscribe(
                        {
                            successTrafficInfo(
                                it
                            )
                        },
                        { errorTrafficInfo() }
                    )
            }
        }
    }

    //endregion

    //region 交通情報・交通量・IC準拠矢印表示用の日

    private fun setTrafficDate() {
        // Returns without changes when there are no dates, when the index is past the end, or when
        // the focused date has no type. For example, index 8 with only 5 dates keeps the previous
        // state.
        if (sortedDateList.isEmpty()) {
            return
        }
        val index = dateIndex.get()
        val date = sortedDateList.takeIf { it.size > index }?.get(index) ?: return
        trafficDateTypeMap[date]?.let { type ->
            dateState.set(
                if (memberUseCase.isMember) {
                    TrafficMapDateState.findByTrafficMapDateType(type)
                } else {
                    TrafficMapDateState.FREE_MEMBER
                }
            )
            viewPartsStateController.onChangeTrafficMapDateState(dateState.get() ?: TrafficMapDateState.FREE_MEMBER)
            // Moving baseTrafficDate to the focused date means later IC transit-time fetches use
            // that date.
            baseTrafficDate = sortedDateList[dateIndex.get()]
            targetTrafficDate.set(baseTrafficDate)
        }
    }

    /**
     * Synchronized with stopCurrentPosRequest so that concurrent start and stop calls never leave
     * two polling loops running.
     */
    @Synchronized
    private fun startCurrentPosRequest() {
        if (currentPosRequestJob != null) return

        // Runs on the Default dispatcher. The first refresh happens after a 10-second delay, not
        // immediately, and the loop ends when the job is cancelled.
        currentPosRequestJob = viewModelScope.launch(Dispatchers.Default) {
            // 10秒ごとに現在地の渋滞情報を更新
            while (isActive) {
                delay(10000)
                currentPosition()
            }
        }
    }

    @Synchronized
    internal fun stopCurrentPosRequest() {
        currentPosRequestJob?.cancel()
        currentPosRequestJob = null
    }

    fun getAreaNameMap(): Map<String, String> {
        // Blocks the caller until the IO-dispatched load of area names finishes.
        return runBlocking {
            async(Dispatchers.IO) {
                loadAreaNameMap(this@TrafficMapViewModel)
            }.await()
        }
    }

    internal fun isDisableDetailButton(): Boolean {
        // True when the current areaCode is a whole-area code.
        return trafficMapUseCase.isWholeAreaCode(areaCode)
    }

    /**
     * Also called by the 5-minute timer and by membership changes. It returns early without a
     * chosen area, and refreshes accident info on every call that gets past that check.
     */
    internal fun showTrafficInfo() {
        if (areaCode.isEmpty()) return

        setTrafficInfoLoading(true)
        if (isBaseDateReal) {
            showRealTrafficInfo(areaCode)
        }
        else {
            showTargetTimeTrafficInfo(areaCode)
        }

        updateAccidentInfo()
    }

    /**
     * 渋滞情報の取得処理
     */
    private fun showTargetTimeTrafficInfo(
        areaCode: String
    ) {
        // These subscriptions go into the shared composite and are not disposed per call, so
        // several date-based requests can run together; successTrafficInfo applies each result as
        // it arrives.
        disposable.addAll(
            when {
                (duringRouteSearch && !memberUseCase.isMember) -> {
                    trafficMapUseCase.trafficRealTimeProveInfo(areaCode)
                        .subscribe({
                            successTrafficInfo(it)
                        }, {
                            errorTrafficInfo()
                        })
                }
                (duringRouteSearch && memberUseCase.isMember) -> {
                    // The member route-search branch uses trafficDate, or baseTrafficDate when none was chosen.
                    (trafficDate ?: baseTrafficDate).let { trafficDate ->
                        trafficMapUseCase.trafficPredictedInfo(areaCode, DateFormat.DATETIME_WITH_T.toString(trafficDate))
                            .subscribeBy(
                                onError = {
                                    errorTrafficInfo()
                                },
                                onSuccess = {
                                    successTrafficInfo(it)
                                }
                            )
                    }
                }
                else -> {
                    // Outside route search, the all-time VICS states are requested for the base
                    // date formatted as DATETIME_WITH_T.
                    trafficMapUseCase.fetchAllTimeVicsStates(areaCode, DateFormat.DATETIME_WITH_T.toString(baseTrafficDate))
                        .subscribeBy(
                            onError = {
                                errorTrafficInfo()
                            },
                            onSuccess = {
                                successTrafficInfo(it)
                            }
                        )
                }
            }
        )
    }

    /**
     * 渋滞情報取得成功時処理
     */
    private fun successTrafficInfo(
        mapInfo: TrafficMapInfo
    ) {
        // A changed serial discards this response and starts a full reset and reload.
        if (isChangedSerial(mapInfo.serial)) {
            reset()
            return
        }

        trafficDrawShape.set(mapInfo.drawShapeMap)
        setTrafficInfoLoading(false)

        // During route search only the shapes are applied; the date list, index and transit times
        // keep their previous values.
        if (duringRouteSearch) return

        // Keys are turned into their dates and sorted ascending; for example, keys dated d3, d1,
        // d2 give [d1, d2, d3]. Two keys with the same date appear twice.
        sortedDateList = trafficDrawShape.get()
            ?.let {
                it.keys
                    .map { time ->
                        time.date
                    }
            }
            ?.sorted()
            ?: emptyList()

        // For each date, the type of the first key with that date is stored, so a duplicated date
        // keeps only one type.
        trafficDateTypeMap = buildMap {
            sortedDateList.forEach { date ->
                trafficDrawShape.get()
                    ?.keys
                    ?.find { time ->
                        date == time.date
                    }
                    ?.let { time ->
                        put(date, time.type)
                    }
            }
        }
        // Clearing the transit times lets fetchIcTransitTime refetch them after setTrafficDate has
        // moved baseTrafficDate to the base index.
        trafficIcTransitTimesMap.set(null)
        dateIndex.set(getBaseTrafficDateIndex())
        setTrafficDate()
        fetchIcTransitTime()
    }

    private fun updateAccidentInfo() {
        // Non-members get the accident layer hidden and emptied without any request.
        if (!memberUseCase.isMember) {
            isShowAccidentIcon.set(false)
            accidentIcons.set(emptyList())
            return
        }

        fetchTrafficAccidentInfo()
    }

    private fun updateLiveCamera() {
        // Non-members lose the cached map and the icons, so a later membership change fetches the
        // data again.
        if (!memberUseCase.isMember) {
            liveCameraListMap = null
            liveCameraIcons.set(emptyList())
            isShowLiveCameraIcon.set(false)
            return
        }

        isShowLiveCameraIcon.set(trafficMapUseCase.isLiveCameraIconVisible)

        // The fetched map covers every area tag and is cached, so area changes only filter it
        // again. A fetch starts only when the current parameter has an area tag, and errors are
        // ignored.
        liveCameraListMap?.let {
            updateLiveCameraList(it)
        } ?: run {
            liveCameraDisposable.disposeHandle()
            trafficMapParameter.get()
                ?.areaConfig
                ?.areaTag
                ?.let {
                    liveCameraDisposable = trafficMapUseCase.liveCamera
                        .subscribeBy(
                            onError = {},
                            onSuccess = { liveCameraMap ->
                                liveCameraListMap = liveCameraMap
                                updateLiveCameraList(liveCameraMap)
                            }
                        )
                }
        }
    }

    private fun updateLiveCameraList(
        liveCameraMap: Map<String, List<TrafficMapLiveCamera>>
    ) {
        trafficMapParameter.get()
            ?.areaConfig
            ?.areaTag
            ?.let { areaTag ->
                liveCameraIcons.set(liveCameraMap[areaTag])
            }
    }

    private fun updateOrbis() {
        if (!memberUseCase.isMember) {
            orbisListMap = null
            orbisIcons.set(emptyList())
            isShowOrbisIcon.set(false)
            return
        }

        isShowOrbisIcon.set(trafficMapUseCase.isOrbisIconVisible)

        // Same caching as updateLiveCamera: reuse the cached map, otherwise fetch it once for all
        // tags and filter it by the current area's tag.
        orbisListMap?.let {
            updateOrbisList(it)
        }
            ?: run {
                orbisDisposable.disposeHandle()
                trafficMapParameter.get()
                    ?.areaConfig
                    ?.areaTag
                    ?.let {
                        orbisDisposable = trafficMapUseCase.orbis
                            .subscribeBy(
                                onError = {},
                                onSuccess = { orbisMap ->
                                    orbisListMap = orbisMap
                                    updateOrbisList(orbisMap)
                                }
                            )
                    }
            }
    }

    private fun updateOrbisList(
        orbisMap: Map<String, List<TrafficMapOrbis>>
    ) {
        trafficMapParameter.get()
            ?.areaConfig
            ?.areaTag
            ?.let { areaTag ->
                orbisIcons.set(orbisMap[areaTag])
            }
    }

    /**
     * This override and the other map-event overrides below, up to onLongPressRoute, only call the
     * inherited implementation.
     */
    override fun onChangeMapPosition(mapPosition: MapPosition) {
        super.onChangeMapPosition(mapPosition)
    }

    override fun onChangeTrackingMode(trackingMode: TrackingMode) {
        super.onChangeTrackingMode(trackingMode)
    }

    override fun onClickDefinedRegulation(item: DefinedRegulationItem) {
        super.onClickDefinedRegulation(item)
    }

    override fun onClickEventMode() {
        super.onClickEventMode()
    }

    override fun onClickExistParkingAroundGoalMarker() {
        super.onClickExistParkingAroundGoalMarker()
    }

    override fun onClickFireWorkMarker(id: String, name: String) {
        super.onClickFireWorkMarker(id, name)
    }

    override fun onClickFireWorkPolygon(id: String, name: String) {
        super.onClickFireWorkPolygon(id, name)
    }

    override fun onClickFloodMarker(id: String) {
        super.onClickFloodMarker(id)
    }

    override fun onClickFrozenAccidentIcon(item: FrozenIconItem) {
        super.onClickFrozenAccidentIcon(item)
    }

    override fun onClickLiveCameraIcon(item: LiveCameraIconItem) {
        super.onClickLiveCameraIcon(item)
    }

    override fun onClickOrbisIcon(item: OrbisIconItem) {
        super.onClickOrbisIcon(item)
    }

    override fun onClickPoliceTrapIcon(item: PoliceTrapIconItem) {
        super.onClickPoliceTrapIcon(item)
    }

    override fun onClickReserveParkingCallOut() {
        super.onClickReserveParkingCallOut()
    }

    override fun onClickRoute(event: RouteTouchEvent) {
        super.onClickRoute(event)
    }

    override fun onClickSapaMarker(sapa: Sapa?) {
        super.onClickSapaMarker(sapa)
    }

    override fun onClickTrafficForecastCallout(id: String) {
        super.onClickTrafficForecastCallout(id)
    }

    override fun onClickTrafficForecastMarker(id: String) {
        super.onClickTrafficForecastMarker(id)
    }

    override fun onClickTrafficIcon(item: TrafficRegulationItem) {
        super.onClickTrafficIcon(item)
    }

    override fun onClickTrafficLine(item: TrafficCongestionItem) {
        super.onClickTrafficLine(item)
    }

    /**
     * Releases every Rx subscription, the timer callbacks, the polling loop and each stored job,
     * and drops the navigator reference.
     */
    override fun onCleared() {
        super.onCleared()
        disposable.disposeSubscription()
        currentLocationDisposable.disposeHandle()
        supportDisposable.disposeHandle()
        orbisDisposable.disposeHandle()
        liveCameraDisposable.disposeHandle()
        sapaDisposable.disposeHandle()
        trafficInfoDisposable.disposeHandle()
        firstLocationDisposable.disposeHandle()
        timerHandler.removeCallbacksAndMessages(null)
        stopCurrentPosRequest()
        navigator = null
        mapIcSapaJob?.cancel(null)
        mapIcSapaJob = null
        accidentIconJob?.cancel(null)
        accidentIconJob = null
        icTransitTimeJob?.cancel(null)
        icTransitTimeJob = null
        nearIcJob?.cancel(null)
        nearIcJob = null
        icArrowJob?.cancel(null)
        icArrowJob = null
        highwayNodeInOutDownloadJob?.cancel(null)
        highwayNodeInOutDownloadJob = null
    }

    fun onDestroyView() {
        // Polling follows the view lifecycle: it stops here and restarts in onViewCreated or when
        // fetchNearIc runs.
        stopCurrentPosRequest()
    }

    override fun onLongPressMap(coord: Coord) {
        super.onLongPressMap(coord)
    }

    override fun onLongPressRoute(event: RouteTouchEvent) {
        super.onLongPressRoute(event)
    }

    fun onPause() {
        // Saves the current parameter's last center, which changeArea reads on the first map
        // display to pick the nearest whole area.
        val param = getParameter() ?: return
        trafficMapUseCase.saveLastMapCenterPoint(Point(param.lastCenterX, param.lastCenterY))
    }

    fun onSelectIcSectionDialog(icInfo: TrafficMapCircleIcInfo) {
        selectIcInOutByIcId(icInfo.icId)
        viewPartsStateController.onSelectedIcIcon(icInfo.icId, icInfo.pathCode)
    }

    /**
     * Both branches end with Unit so the expression body has type Unit. The lookups run in
     * viewModelScope and report failures through showSnackEvent.
     */
    fun onSelectSearchedIcSapa(icSapa: IcSapa) = when (icSapa) {
        is IcSapa.Ic -> {
            viewModelScope.launch {
                trafficMapUseCase.getTrafficMapIcSapaFromIcId(icSapa.icId).let { result ->
                    when (result) {
                        is CallResult.Success -> {
                            val areaTag = trafficMapParameter.get()?.areaConfig?.areaTag
                            // Prefers the entry in the selected area's tag and falls back to the
                            // first one. An empty or null result ends the search silently.
                            val selectedIcSapa = result.value?.let { list ->
                                list.find { it.areaTag == areaTag } ?: list.firstOrNull()
                            } ?: return@launch
                            trafficMapUseCase.getAreaCodeFromPathCode(selectedIcSapa.pathCode).fold(
                                onSuccess = {
                                    setAreaCode(it, initialMapPoint = Point(selectedIcSapa.cx, selectedIcSapa.cy))
                                    // Clear first, then select the found IC
                                    selectedTrafficMapIc.set(null)
                                    selectedTrafficMapIc.set(selectedIcSapa)
                                    selectIcInOutByIcId(icSapa.icId)
                                    viewPartsStateController.onSelectedIcIcon(icSapa.icId, selectedIcSapa.pathCode)
                                    setFreeWordText(icSapa.icName)
                                    delay(1000)
                                    _moveMapPositionEvent.emit(Point(selectedIcSapa.cx, selectedIcSapa.cy))
                                },
                                onFailure = {
                                    _showSnackEvent.emit(Text.Resource(R.string.traffic_map_ic_sapa_search_error))
                                }
                            )
                        }
                        is CallResult.Error -> {
                            _showSnackEvent.emit(Text.Resource(R.string.traffic_map_ic_sapa_search_error))
                        }
                    }
                }
            }
            Unit
        }
        is IcSapa.Sapa -> {
            viewModelScope.launch {
                trafficMapUseCase.fetchSapaInfoByIcId(icSapa.id, icSapa.directions).let { result ->
                    when (result) {
                        is CallResult.Success -> {
                            // A null SA/PA result ends the search silently.
                            val selectedSapaIcon = result.value ?: return@launch
                            trafficMapUseCase.getAreaCodeFromPathCode(selectedSapaIcon.pathCode).fold(
                                onSuccess = {
                                    setAreaCode(it, initialMapPoint = Point(selectedSapaIcon.cx, selectedSapaIcon.cy))
                                    // Clear first, then select the found SA/PA
                                    selectedTrafficMapSapa.set(null)
                                    selectedTrafficMapSapa.set(selectedSapaIcon)
                                    viewPartsStateController.onSelectedSapaIcon(selectedSapaIcon)
                                    setFreeWordText(icSapa.sapaName)
                                    delay(1000)
                                    _moveMapPositionEvent.emit(Point(selectedSapaIcon.cx, selectedSapaIcon.cy))
                                },
                                onFailure = {
                                    _showSnackEvent.emit(Text.Resource(R.string.traffic_map_ic_sapa_search_error))
                                }
                            )
                        }
                        is CallResult.Error -> {
                            _showSnackEvent.emit(Text.Resource(R.string.traffic_map_ic_sapa_search_error))
                        }
                    }
                }
            }
            Unit
        }
    }

    fun onViewCreated() {
        startCurrentPosRequest()
    }

    fun setAreaCode(code: String, isNeedMove: Boolean = true, initialMapPoint: Point? = null) {
        // Highlights are cleared before the equality check, so calling with the same code still
        // clears them.
        highLightPathCodeSetList.set(emptyList())
        if (areaCode == code) return
        areaCode = code
        trafficMapUseCase.saveLastShowedArea(code)
        // Transit times are cleared so that the fetch after the new traffic data arrives requests
        // them for the new area.
        trafficIcTransitTimesMap.set(null)
        // Map move, Orbis, live camera and navigator updates are skipped when the map itself asked
        // for the area. The IC/SA-PA list, traffic info and arrow info below reload on every area change.
        if (isNeedMove) {
            changeArea(initialMapPoint)
            updateOrbis()
            updateLiveCamera()
            viewPartsStateController.onChangeArea()
            navigator?.onSetAreaCode(trafficMapUseCase.isWholeAreaCode(areaCode))
        }
        // These three reloads run on every area change, whether or not the map was moved.
        getTrafficMapIcSapaList()
        showTrafficInfo()
        showIcArrowInfoIfNeed()

        if (isFirstLocation) {
            isFirstLocation = false
            firstLocationDisposable.disposeHandle()
            // Look up the nearest IC once the first location arrives
            firstLocationDisposable = mapStateController.currentLocation.subscribe { result ->
                if (result is DataResult.Success) {
                    if (!isInitializedForSerialChange) {
                        fetchNearIc(result.data.toGeoLocation())
                    }
                    firstLocationDisposable.disposeHandle()
                }
            }
        }
    }

    fun setBaseDate(date: Date, isReal: Boolean): Boolean {
        // Picking the current base date again returns true without reloading.
        if (date.compareTo(baseTrafficDate) == 0) return true


        // Seconds and milliseconds of the chosen date are cleared before it is compared with a
        // fixed minimum date. A non-real date before that minimum is refused with false.
        val minimumTrafficInfoDate = Calendar.getInstance().apply { set(2020, Calendar.APRIL, 7) }
        val selectedDate = Calendar.getInstance().apply {
            time = date
            clear(Calendar.SECOND)
            clear(Calendar.MILLISECOND)
        }

        if (!isReal && minimumTrafficInfoDate.time.after(selectedDate.time)) {
            return false
        }

        baseTrafficDate = date
        isBaseDateReal = isReal
        viewPartsStateController.onChangeBaseDate(isBaseDateReal)

        // The index is reset here, but the date is applied only when the new data arrives.
        // setTrafficDate then moves baseTrafficDate to the date at this index.
        dateIndex.set(getBaseTrafficDateIndex())

        showTrafficInfo()

        return true
    }

    fun setMapCenterMargin(margin: Point) {
        trafficMapCenterMargin.set(margin)
    }

    /**
     * Like setBaseDate but without a result: it stores the date in trafficDate instead of
     * baseTrafficDate and leaves dateIndex alone. An early non-real date returns silently.
     */
    fun updateTraffic(
        date: Date,
        isReal: Boolean
    ) {
        val minimumTrafficInfoDate = Calendar.getInstance().apply { set(2020, Calendar.APRIL, 7) }
        val selectedDate = Calendar.getInstance().apply {
            time = date
            clear(Calendar.SECOND)
            clear(Calendar.MILLISECOND)
        }

        if (!isReal && minimumTrafficInfoDate.time.after(selectedDate.time)) {
            return
        }

        trafficDate = date
        isBaseDateReal = isReal
        viewPartsStateController.onChangeBaseDate(isBaseDateReal)

        showTrafficInfo()
    }
}
