package com.sysazo.local.trafficmap.presentation.trafficmap

import android.graphics.Point
import androidx.databinding.ObservableBoolean
import app.color.MapPosition
import app.common.Text
import app.traffic.TrackingMode
import app.ui2.disposeHandle
import app.ui2.disposeSubscription
import com.sysazo.local.trafficmap.data.Coord
import com.sysazo.local.trafficmap.data.definedregulation.DefinedRegulationItem
import com.sysazo.local.trafficmap.data.livecamera.LiveCameraIconItem
import com.sysazo.local.trafficmap.data.orbis.OrbisIconItem
import com.sysazo.local.trafficmap.data.policetrap.PoliceTrapIconItem
import com.sysazo.local.trafficmap.data.sapa.Sapa
import com.sysazo.local.trafficmap.data.traffic.TrafficCongestionItem
import com.sysazo.local.trafficmap.data.traffic.TrafficRegulationItem
import com.sysazo.local.trafficmap.data.trafficmap.current.TrafficMapCurrent
import com.sysazo.local.trafficmap.data.trafficmap.icinout.TrafficMapIcInOutPoint
import com.sysazo.local.trafficmap.data.trafficmap.icsapa.TrafficMapCircleIcInfo
import com.sysazo.local.trafficmap.data.trafficmap.icsapa.TrafficMapIcSapa
import com.sysazo.local.trafficmap.data.trafficmap.info.TrafficMapTime
import com.sysazo.local.trafficmap.data.trafficmap.orbis.TrafficMapOrbis
import com.sysazo.local.trafficmap.data.trafficmap.param.TrafficMapParameter
import com.sysazo.local.trafficmap.data.trafficmap.shape.TrafficMapDraw
import com.sysazo.local.trafficmap.data.trafficmap.transttime.TrafficMapTransitTimePoint
import com.sysazo.local.trafficmap.presentation.OnMapEventHandler
import com.sysazo.local.trafficmap.presentation.RouteTouchEvent
import com.sysazo.local.trafficmap.presentation.toolbar.ToolbarFreeWordViewModel
import com.sysazo.local.trafficmap.usecase.TrafficMapUseCase
import hr.f0_2
import java.util.Date
import map.frozen.FrozenIconItem
import trafficmap.background.TileViewListener
import androidx.databinding.ObservableField
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.Job

/**
 * View model for the traffic map screen. Map events arrive through OnMapEventHandler, and the
 * state is exposed as observable holders that the view binds to.
 */
class TrafficMapViewModel : ToolbarFreeWordViewModel(), OnMapEventHandler {

    val mapIcSapaList: ObservableField<List<TrafficMapIcSapa>>

    val moveMapPositionEvent: f0_2<Point>

    val nearIc: ObservableField<TrafficMapIcSapa>

    private var orbisDisposable: Disposable? = null

    val orbisIcons: ObservableField<List<TrafficMapOrbis>>

    val selectedTrafficMapIc: ObservableField<TrafficMapIcSapa>

    val selectedTrafficMapSapa: ObservableField<TrafficMapIcSapa>

    val showSnackEvent: f0_2<Text>

    val showTutorialBalloonEvent: f0_2<Unit>

    val targetTrafficDate: ObservableField<Date>

    /**
     * Declared lateinit but always assigned first thing in init, so onCleared can read it without
     * a check.
     */
    internal lateinit var disposable: CompositeDisposable

    internal var currentLocationDisposable: Disposable? = null

    private var firstLocationDisposable: Disposable? = null

    private var highwayNodeInOutDownloadJob: Job? = null

    private var supportDisposable: Disposable? = null

    private var trafficInfoDisposable: Disposable? = null

    private var liveCameraDisposable: Disposable? = null

    private var sapaDisposable: Disposable? = null

    /**
     * Read by onPause; any call before it is assigned throws UninitializedPropertyAccessException.
     */
    internal lateinit var trafficMapUseCase: TrafficMapUseCase

    private var mapIcSapaJob: Job? = null

    private var accidentIconJob: Job? = null

    private var icTransitTimeJob: Job? = null

    private var nearIcJob: Job? = null

    private var icArrowJob: Job? = null

    internal var navigator: TrafficMapNavigator? = null

    /**
     * These overrides only forward to the base class, so the behaviour for each event comes from
     * ToolbarFreeWordViewModel.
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

    override fun onClickSapaMarker(sapa: Sapa) {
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
     * super runs first, then every subscription and job this class holds is released. Job fields
     * are set to null afterwards so that no reference to them stays behind.
     */
    override fun onCleared() {
        super.onCleared()
        disposable.disposeSubscription()
        // These fields are nullable and passed without ?., so disposeHandle is called on null for
        // any handle that was never assigned.
        currentLocationDisposable.disposeHandle()
        supportDisposable.disposeHandle()
        orbisDisposable.disposeHandle()
        liveCameraDisposable.disposeHandle()
        sapaDisposable.disposeHandle()
        trafficInfoDisposable.disposeHandle()
        firstLocationDisposable.disposeHandle()
        // onDestroyView already stops this request. It is repeated here so it also stops when the
        // view model is cleared without that call.
        stopCurrentPosRequest()
        // Dropping the navigator means the cleared view model keeps no reference to it.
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

    /**
     * Only the position request stops with the view. Subscriptions and jobs live until onCleared.
     */
    fun onDestroyView() {
        stopCurrentPosRequest()
    }

    override fun onLongPressMap(coord: Coord) {
        super.onLongPressMap(coord)
    }

    override fun onLongPressRoute(event: RouteTouchEvent) {
        super.onLongPressRoute(event)
    }

    /**
     * With no parameter yet, nothing is saved and the last stored center is kept. Otherwise
     * lastCenterX and lastCenterY are stored as one Point, e.g. (120, 340) becomes Point(120,
     * 340).
     */
    fun onPause() {
        val param = getParameter() ?: return
        trafficMapUseCase.saveLastMapCenterPoint(Point(param.lastCenterX, param.lastCenterY))
    }

    /**
     * The IC in/out points are selected by id first. The parts controller then gets the same id
     * together with its path code.
     */
    fun onSelectIcSectionDialog(icInfo: TrafficMapCircleIcInfo) {
        selectIcInOutByIcId(icInfo.icId)
        viewPartsStateController.onSelectedIcIcon(icInfo.icId, icInfo.pathCode)
    }

    private lateinit var tileViewListener: TileViewListener

    /**
     * Throws UninitializedPropertyAccessException if read before tileViewListener is assigned.
     */
    fun getTileViewListener(): TileViewListener {
        return tileViewListener
    }

    /**
     * Used by onSelectIcSectionDialog, so it must be set before that dialog callback can fire.
     */
    internal lateinit var viewPartsStateController: TrafficMapViewPartsStateController

    private lateinit var selectedIcInOutPointList: ObservableField<List<TrafficMapIcInOutPoint>>

    fun getSelectedIcInOutPointList(): ObservableField<List<TrafficMapIcInOutPoint>> {
        return selectedIcInOutPointList
    }

    /**
     * These getters return the single instance created in init, so bindings see every later set on
     * it rather than a copy.
     */
    private lateinit var isShowIcArrow: ObservableBoolean

    fun isShowIcArrow(): ObservableBoolean {
        return isShowIcArrow
    }

    private lateinit var isIcArrowLoading: ObservableBoolean

    fun isIcArrowLoading(): ObservableBoolean {
        return isIcArrowLoading
    }

    private lateinit var isInitializing: ObservableBoolean

    fun isInitializing(): ObservableBoolean {
        return isInitializing
    }

    private lateinit var isInitializeError: ObservableBoolean

    fun isInitializeError(): ObservableBoolean {
        return isInitializeError
    }

    private lateinit var isTrafficInfoLoading: ObservableBoolean

    fun isTrafficInfoLoading(): ObservableBoolean {
        return isTrafficInfoLoading
    }

    private lateinit var isMember: ObservableBoolean

    fun isMember(): ObservableBoolean {
        return isMember
    }

    private lateinit var isManualScroll: ObservableBoolean

    fun isManualScroll(): ObservableBoolean {
        return isManualScroll
    }

    private lateinit var trafficMapParameter: ObservableField<TrafficMapParameter>

    fun getTrafficMapParameter(): ObservableField<TrafficMapParameter> {
        return trafficMapParameter
    }

    private lateinit var trafficDrawShape: ObservableField<Map<TrafficMapTime, List<TrafficMapDraw>>>

    fun getTrafficDrawShape(): ObservableField<Map<TrafficMapTime, List<TrafficMapDraw>>> {
        return trafficDrawShape
    }

    private lateinit var trafficMapCenterMargin: ObservableField<Point>

    fun getTrafficMapCenterMargin(): ObservableField<Point> {
        return trafficMapCenterMargin
    }

    private lateinit var trafficMapCurrent: ObservableField<TrafficMapCurrent>

    fun getTrafficMapCurrent(): ObservableField<TrafficMapCurrent> {
        return trafficMapCurrent
    }

    private lateinit var isShowLiveCameraIcon: ObservableBoolean

    fun isShowLiveCameraIcon(): ObservableBoolean {
        return isShowLiveCameraIcon
    }

    private lateinit var trafficIcTransitTimesMap: ObservableField<Map<Int, List<TrafficMapTransitTimePoint>>>

    fun getTrafficIcTransitTimesMap(): ObservableField<Map<Int, List<TrafficMapTransitTimePoint>>> {
        return trafficIcTransitTimesMap
    }

    private lateinit var isShowIcTransitTime: ObservableBoolean

    fun isShowIcTransitTime(): ObservableBoolean {
        return isShowIcTransitTime
    }

    private lateinit var isShowAccidentIcon: ObservableBoolean

    fun isShowAccidentIcon(): ObservableBoolean {
        return isShowAccidentIcon
    }

    private lateinit var isShowOrbisIcon: ObservableBoolean

    fun isShowOrbisIcon(): ObservableBoolean {
        return isShowOrbisIcon
    }

    /**
     * This block runs after all the declarations above. It must assign each val that has no
     * initializer exactly once, and it sets most of the lateinit holders so their getters can be
     * read right after construction.
     */
    init {
        disposable = CompositeDisposable()
        mapIcSapaList = ObservableField<List<TrafficMapIcSapa>>()
        nearIc = ObservableField<TrafficMapIcSapa>()
        orbisIcons = ObservableField<List<TrafficMapOrbis>>()
        showTutorialBalloonEvent = f0_2<Unit>()
        moveMapPositionEvent = f0_2<Point>()
        selectedTrafficMapIc = ObservableField<TrafficMapIcSapa>()
        selectedTrafficMapSapa = ObservableField<TrafficMapIcSapa>()
        isShowIcArrow = ObservableBoolean()
        isInitializing = ObservableBoolean()
        isInitializeError = ObservableBoolean()
        selectedIcInOutPointList = ObservableField<List<TrafficMapIcInOutPoint>>()
        isManualScroll = ObservableBoolean()
        targetTrafficDate = ObservableField<Date>()
        trafficDrawShape = ObservableField<Map<TrafficMapTime, List<TrafficMapDraw>>>()
        trafficMapCenterMargin = ObservableField<Point>()
        trafficMapCurrent = ObservableField<TrafficMapCurrent>()
        isTrafficInfoLoading = ObservableBoolean()
        isMember = ObservableBoolean()
        isShowLiveCameraIcon = ObservableBoolean()
        isIcArrowLoading = ObservableBoolean()
        trafficIcTransitTimesMap = ObservableField<Map<Int, List<TrafficMapTransitTimePoint>>>()
        isShowIcTransitTime = ObservableBoolean()
        isShowAccidentIcon = ObservableBoolean()
        isShowOrbisIcon = ObservableBoolean()
        showSnackEvent = f0_2<Text>()
    }
}
