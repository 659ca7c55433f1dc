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

class TrafficMapViewModel(
    var navigator: TrafficMapNavigator?,
    private val trafficMapUseCase: TrafficMapUseCase,
    private val memberUseCase: MemberUseCase,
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
        /**
         * Five minutes in milliseconds: 5 * 60 * 1000 = 300000.
         */
        private const val UPDATE_INTERVAL = 5 * 60 * 1000L

        /**
         * Euclidean distance between two points, e.g. (0,0) and (3,4) gives 5.0.
         */
        private fun distanceTo(point: Point, other: Point): Double =
            sqrt((point.x - other.x).toDouble() * (point.x - other.x) + (point.y - other.y) * (point.y - other.y))
    }

    private val tileViewListener: TileViewListener = TileViewListenerForViewModel(this)
    val icInOutPointList = ObservableField<List<TrafficMapIcInOutPoint>>()
    val selectedIcInOutPointList = ObservableField<List<TrafficMapIcInOutPoint>>()
    val isShowIcArrow = ObservableBoolean(false)
    private val isIcArrowLoading = ObservableBoolean(false)
    private val isInitializing = ObservableBoolean(false)
    private val isInitializeError = ObservableBoolean(false)
    private val isTrafficInfoLoading = ObservableBoolean(false)
    val isMember = ObservableBoolean(memberUseCase.isMember())
    val isManualScroll = ObservableBoolean(false)
    val trafficMapParameter = ObservableField<TrafficMapParameter>()
    val trafficDrawShape = ObservableField<Map<TrafficMapTime, List<TrafficMapDraw>>>()
    val trafficMapCenterMargin = ObservableField(Point())
    val trafficMapCurrent = ObservableField<TrafficMapCurrent>()
    private val mapIcSapaList = ObservableField<List<TrafficMapIcSapa>>()
    val selectedTrafficMapIc = ObservableField<TrafficMapIcSapa>()
    val selectedTrafficMapSapa = ObservableField<TrafficMapIcSapa>()
    val nearIc = ObservableField<TrafficMapIcSapa>()
    val orbisIcons = ObservableField<List<TrafficMapOrbis>>()
    val isShowOrbisIcon = ObservableBoolean(true)
    val liveCameraIcons = ObservableField<List<TrafficMapLiveCamera>>()
    val isShowLiveCameraIcon = ObservableBoolean(true)
    private val trafficIcTransitTimesMap = ObservableField<Map<Int, List<TrafficMapTransitTimePoint>>>()
    val isShowIcTransitTime = ObservableBoolean(false)
    private val accidentIcons = ObservableField<List<TrafficMapAccidentInfo>>()
    private val isShowAccidentIcon = ObservableBoolean(memberUseCase.isMember())
    val dateState = ObservableField(if (memberUseCase.isMember()) TrafficMapDateState.REAL else TrafficMapDateState.FREE_MEMBER)
    private val targetTrafficDate = ObservableField<Date>()
    private val dateIndex = ObservableInt(if (memberUseCase.isMember()) 8 else 0)
    private var isBaseDateReal = true
    private val highLightPathCodeSetList = ObservableField<List<List<String>>>()
    val highLightIndex = ObservableInt(0)
    private var trafficDateTypeMap: Map<Date, TrafficMapDateType> = emptyMap()
    private var sortedDateList: List<Date> = emptyList()
    private var baseTrafficDate: Date = Calendar.getInstance().time

    private var icArrowJob: Job? = null
    private var icTransitTimeJob: Job? = null
    private var mapIcSapaJob: Job? = null
    private var accidentIconJob: Job? = null
    private var nearIcJob: Job? = null
    private var currentPosRequestJob: Job? = null
    private var highwayNodeInOutDownloadJob: Job? = null

    private var currentLocation: Coord? = null
    private var currentLocationDisposable: Disposable? = null
    private var firstLocationDisposable: Disposable? = null
    private var liveCameraDisposable: Disposable? = null
    private var orbisDisposable: Disposable? = null
    private var sapaDisposable: Disposable? = null
    private var supportDisposable: Disposable? = null
    private var trafficInfoDisposable: Disposable? = null
    private var liveCameraListMap: Map<String, List<TrafficMapLiveCamera>>? = null
    private var orbisListMap: Map<String, List<TrafficMapOrbis>>? = null
    private var trafficDate: Date? = null
    private var duringRouteSearch = false
    private var isCheckedSerial = false
    private var isInitializedForSerialChange = false
    private var isMulti = false

    private var areaCode = ""
    private var isFirstLocation = true
    private var isFirstShowedMap = true

    val disposable = CompositeDisposable()
    /**
     * With replay = 1, a tutorial request emitted before the UI starts collecting is still
     * delivered later. The other flows have no replay, so an emit with no collector is dropped.
     */
    private val _showTutorialBalloonEvent = MutableSharedFlow<Unit>(replay = 1)
    val showTutorialBalloonEvent: SharedFlow<Unit> = _showTutorialBalloonEvent.asSharedFlow()
    private val _moveMapPositionEvent = MutableSharedFlow<Point>()
    val moveMapPositionEvent: SharedFlow<Point> = _moveMapPositionEvent.asSharedFlow()
    val _showSnackEvent = MutableSharedFlow<Text>()
    val showSnackEvent: SharedFlow<Text> = _showSnackEvent.asSharedFlow()

    init {
        navigator?.confirmLocationPermission(LocationPermissionListener(this))
        initArea(forceAreaCode)
        setUpTimer()
        memberUseCase.observeMemberStatusChangeEvent().onEach {
            isMember.set(it)
            // A change of membership makes the real date the base again before the traffic info is
            // reloaded.
            isBaseDateReal = true
            showTrafficInfo()
            updateOrbis()
            updateLiveCamera()
            isShowIcTransitTime.set(it && trafficMapUseCase.isIcTransitTimeVisible())
            // The IC arrow is for members only, so it is hidden on losing membership but not
            // turned on when membership is gained.
            if (!it) {
                isShowIcArrow.set(false)
            }
            dateState.set(if (it) TrafficMapDateState.REAL else TrafficMapDateState.FREE_MEMBER)
            // The tutorial balloon is shown only to members, only when the setting asks for it,
            // and never on first boot.
            if (it && applicationSettingUseCase.shouldShowTrafficMapIconTutorial() && !applicationSettingUseCase.isFirstBoot()) {
                _showTutorialBalloonEvent.emit(Unit)
            }
            downLoadNodeInOutIfNeed({}, {})
        }.launchIn(viewModelScope)

        // Icon visibility at start needs both membership and the stored user setting.
        isShowOrbisIcon.set(memberUseCase.isMember() && trafficMapUseCase.isOrbisIconVisible())
        isShowLiveCameraIcon.set(memberUseCase.isMember() && trafficMapUseCase.isLiveCameraIconVisible())
        isShowIcTransitTime.set(memberUseCase.isMember() && trafficMapUseCase.isIcTransitTimeVisible())

        // The IC arrow always starts hidden, whatever the member status.
        isShowIcArrow.set(false)

        observeMapPartsEvent()
    }

    private fun changeArea(initialMapPoint: Point? = null) {
        // With no parameter for the area, the user only sees a snackbar and every current map
        // state is left as it was.
        var newAreaParameter = getParameter() ?: run {
            navigator?.showSnackbar(R.string.tile_map_error_area)
            return
        }
        // This runs only for the first map shown. The saved last map info is cleared afterwards,
        // so it steers the choice of area just once.
        if (isFirstShowedMap) {
            if (newAreaParameter.isWholeArea) {
                // Choose the whole-area parameter closest to the last shown map center
                val lastMapCenterPoint = trafficMapUseCase.getLastMapCenterPoint()
                // areaCode may list several codes separated by dots, e.g. "a.b" gives ["a", "b"],
                // and only whole-area parameters whose code is in that list are candidates. minBy
                // throws NoSuchElementException when no candidate matches, so at least one must.
                val newPotentialList = trafficMapUseCase.getAllParameterList().filter { it.isWholeArea }.filter { areaCode.split(".").contains(it.areaConfig.areaCode) }
                // The whole-area parameter whose base point is nearest to the last shown map
                // center replaces the one returned by getParameter().
                newAreaParameter = newPotentialList.minBy {
                    val coord = Point(it.baseX, it.baseY)
                    distanceTo(lastMapCenterPoint, coord)
                }
            }
            trafficMapUseCase.clearLastMapInfo()
            isFirstShowedMap = false
        }
        if (initialMapPoint != null) {
            // This mutates the chosen parameter itself, so the given point replaces its stored
            // mapPoint before it is published.
            newAreaParameter.mapPoint = initialMapPoint
        }
        trafficMapParameter.set(newAreaParameter)
        // The last map info is reset only on parameters that differ from the new one in both
        // areaTag and areaCode. Parameters sharing either value keep their saved state.
        trafficMapUseCase.getAllParameterList().filter {
            newAreaParameter.areaConfig.areaTag != it.areaConfig.areaTag
        }.filter {
            newAreaParameter.areaConfig.areaCode != it.areaConfig.areaCode
        }.forEach {
            it.initialLastMapInfo()
        }
        // The nearest IC and current info belong to the previous area, so they are emptied after
        // the switch.
        nearIc.set(null)
        trafficMapCurrent.set(null)
    }

}
