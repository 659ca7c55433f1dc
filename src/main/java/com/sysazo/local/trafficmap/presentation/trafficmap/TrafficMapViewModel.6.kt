package com.sysazo.local.trafficmap.presentation.trafficmap

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import binding.ObservableField
import com.sysazo.local.trafficmap.data.DateFormat
import com.sysazo.local.trafficmap.data.trafficmap.accident.TrafficMapAccidentInfo
import com.sysazo.local.trafficmap.data.trafficmap.config.TrafficMapAreaConfig
import com.sysazo.local.trafficmap.data.trafficmap.icinout.TrafficMapIcInOutPoint
import com.sysazo.local.trafficmap.data.trafficmap.info.TrafficMapDateType
import com.sysazo.local.trafficmap.data.trafficmap.info.TrafficMapInfo
import com.sysazo.local.trafficmap.data.trafficmap.info.TrafficMapTime
import com.sysazo.local.trafficmap.data.trafficmap.livecamera.TrafficMapLiveCamera
import com.sysazo.local.trafficmap.data.trafficmap.orbis.TrafficMapOrbis
import com.sysazo.local.trafficmap.data.trafficmap.param.TrafficMapParameter
import com.sysazo.local.trafficmap.data.trafficmap.shape.TrafficMapDraw
import com.sysazo.local.trafficmap.data.trafficmap.transttime.TrafficMapTransitTimePoint
import com.sysazo.local.trafficmap.presentation.OnMapEventHandler
import com.sysazo.local.trafficmap.presentation.toolbar.ToolbarFreeWordViewModel
import com.sysazo.local.trafficmap.presentation.trafficmap.widget.TrafficMapDateState
import com.sysazo.local.trafficmap.usecase.MemberUseCase
import com.sysazo.local.trafficmap.usecase.TrafficMapUseCase
import disposables.disposeHandle
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.Date
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.rx3.rxSingle
import org.apache.commons.lang3.time.DateUtils

class TrafficMapViewModel(
    internal val trafficMapUseCase: TrafficMapUseCase,
    internal val memberUseCase: MemberUseCase,
) : ToolbarFreeWordViewModel(), OnMapEventHandler {

    val icInOutPointList: ObservableField<List<TrafficMapIcInOutPoint>> = ObservableField()
    /** 有料会員判定 */
    val isMember: ObservableBoolean = ObservableBoolean(memberUseCase.isMember())
    /** マップパラメタ */
    val trafficMapParameter: ObservableField<TrafficMapParameter> = ObservableField()

    private var isTrafficInfoLoading: Boolean = false

    private var trafficLoadingDisposable: CompositeDisposable = CompositeDisposable()

    private val _showToolbarEvent: MutableLiveData<Boolean> = SingleLiveEvent()
    private val _showEraseButtonEvent: MutableLiveData<Boolean> = SingleLiveEvent()
    private val _showReverseButtonEvent: MutableLiveData<Boolean> = SingleLiveEvent()

    private val _setMapSourceEvent: LiveData<TrafficMapParameter> = SingleLiveEvent()
    private val _loadingTypeEvent: LiveData<Boolean> = SingleLiveEvent()

    private val _contextMenuLatLngEvent: LiveData<Pair<GeoCoordinate, List<TrafficMapPoi>?>> = SingleLiveEvent()

    private val _showShareRoadEvent: LiveData<TrafficMapParameter> = SingleLiveEvent()

    private val _selectCommonAreaEvent: LiveData<Unit?> = SingleLiveEvent()
    private val _selectAreaEvent: LiveData<TrafficMapAreaConfig> = SingleLiveEvent()

    private val _focusGeoPointIndex: MutableLiveData<Int?> = SingleLiveEvent()
    private val _focusGeoPoints: MutableLiveData<List<GeoCoordinate>> = SingleLiveEvent()
    private val _focusGeoPoint: MutableLiveData<GeoCoordinate?> = SingleLiveEvent()
    private val _moveCenterGeoPoint: MutableLiveData<GeoCoordinate?> = SingleLiveEvent()
    private val _moveToLastCurrentPosEvent: MutableLiveData<Any?> = SingleLiveEvent()

    private val trafficDrawShape: ObservableField<Map<TrafficMapTime, List<TrafficMapDraw>>> = ObservableField()
    private var trafficDateTypeMap: Map<Date, TrafficMapDateType> = emptyMap()
    private val trafficOptionMap: ObservableField<Map<Date?, TrafficMapOption>> = ObservableField()
    private val trafficIcTransitTimesMap: ObservableField<Map<Int, List<TrafficMapTransitTimePoint>>> = ObservableField()

    private val trafficOptionTypeName: ObservableField<String> = ObservableField()
    private val trafficOptionTypeId: ObservableField<String> = ObservableField()

    // オービス情報
    private val orbisIcons: ObservableField<List<TrafficMapOrbis>> = ObservableField()
    // オービスアイコン表示
    private val isShowOrbisIcon: ObservableBoolean = ObservableBoolean(false)
    // 一般道Live Camera
    private var liveCameraListMap: Map<String, List<TrafficMapLiveCamera>>? = null
    private var liveCameraDisposable: Disposable? = null
    // Live Cameraアイコン
    val liveCameraIcons: ObservableField<List<TrafficMapLiveCamera>> = ObservableField()
    // Live Cameraアイコン表示
    private val isShowLiveCameraIcon: ObservableBoolean = ObservableBoolean(false)
    private val isShowXmasFestival: ObservableBoolean = ObservableBoolean(false)

    // 渋滞・規制情報アイコン
    val accidentIcons: ObservableField<List<TrafficMapAccidentInfo>> = ObservableField()
    private val isShowAccidentIcon: ObservableBoolean = ObservableBoolean(false)
    // 経路ルート
    internal var routePathCodeSetList: ObservableField<List<List<String>>> = ObservableField()
    private var currentPosRequestJob: Job? = null

    val dateState: ObservableField<TrafficMapDateState> = ObservableField()
    val dateIndex: ObservableInt = ObservableInt(0)
    private var isBaseDateReal: Boolean = false
    val highLightPathCodeSetList: ObservableField<List<List<String>>> = ObservableField(emptyList())
    val highLightIndex: ObservableInt = ObservableInt(-1)
    private var baseTrafficDate: Date = DateUtil.getCurrentDateWithBackToBasicHour()
    private var trafficDate: Date? = null

    private var duringRouteSearch: Boolean = false

    /** 建設規制情報/災害情報 非表示設定リスト */
    private var disasterInfoInvisibleList = listOf<DisasterInfoInvisibleSetting>()

    internal var areaCode: String = ""

    private var orbisListMap: Map<String, List<TrafficMapOrbis>>? = null
    private var orbisDisposable: Disposable? = null
    private var sortedDateList: List<Date> = emptyList()

    // 経路探索結果の床面情報ポリライン
    private var floorLinePolylineSet: Set<Int> = setOf()

    internal val disposable: CompositeDisposable = CompositeDisposable()

    /**
     * Shapes become an empty map, and transit times become null.
     */
    private fun reset() {
        trafficDrawShape.set(emptyMap())
        trafficIcTransitTimesMap.set(null)
    }

    private fun isChangedSerial(
        serial: String
    ): Boolean {
        // A response counts as stale only outside route search and when its serial differs from
        // the current parameter's serial. During route search every response is accepted.
        return !duringRouteSearch && trafficMapParameter.get()?.serial != serial
    }

    private fun setTrafficInfoLoading(
        isLoading: Boolean
    ) {
        // Disposes anything still held by trafficLoadingDisposable each time the loading state
        // changes. The container stays usable after clear().
        trafficLoadingDisposable.clear()
        isTrafficInfoLoading = isLoading
    }

    private fun setTrafficDate() {
        // ObservableInt.get() returns a non-null Int, so this block always runs. sortedDateList
        // must not be empty, because first() and last() throw on an empty list.
        dateIndex.get()?.let {
            val min = 0
            val max = sortedDateList.lastIndex

            dateState.set(
                TrafficMapDateState(
                    minDate = sortedDateList.first(),
                    maxDate = sortedDateList.last(),
                    currentDate = sortedDateList.getOrElse(it) { baseTrafficDate },
                    previousEnabled = it > min,
                    nextEnabled = it in min until max
                )
            )
        }
    }

    @Synchronized
    private fun startCurrentPosRequest() {
        // Keeps at most one polling job. @Synchronized stops a concurrent start and stop from
        // racing on this field.
        if (currentPosRequestJob != null) return

        currentPosRequestJob = viewModelScope.launch(Dispatchers.Default) {
            // 10秒ごとに現在地の渋滞情報を更新
            while (isActive) {
                // The first refresh runs 10 seconds after start, not immediately.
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

    private fun getBaseTrafficDateIndex(): Int {
        val index = sortedDateList
            .indexOfFirst {
                // Picks the first sorted date within one hour of baseTrafficDate, bounds
                // inclusive. Example: base 12:00 with dates 10:00, 11:00, 12:00 gives index 1. If
                // nothing matches, -1 becomes 0.
                val min = baseTrafficDate.time - DateUtils.MILLIS_PER_HOUR
                val max = baseTrafficDate.time + DateUtils.MILLIS_PER_HOUR

                it.time in min..max
            }

        return max(index, 0)
    }

    fun getAreaNameMap(): Map<String, String> {
        // Blocks the calling thread until the IO lookup returns. Calling this on the main thread
        // stalls the UI for the whole request.
        return runBlocking {
            async(Dispatchers.IO) {
                trafficMapUseCase.getAreaNameMap()
            }.await()
        }
    }

    internal fun isDisableDetailButton(): Boolean {
        return TrafficMapArea.isSummaryArea(areaCode)
    }

    internal fun showTrafficInfo() {
        // An empty area is served by the current-location polling instead.
        if (areaCode.isEmpty()) return

        // Set before the request so a stale response can be recognised while loading.
        setTrafficInfoLoading(true)
        // isBaseDateReal selects the real-time source over the time-based one.
        if (isBaseDateReal) {
            showRealTrafficInfo(areaCode)
        }
        else {
            showTargetTimeTrafficInfo(areaCode)
        }

        updateAccidentInfo()
    }

    /**
     * 渋滞情報リアル取得処理（リアル取得配置時データ更新）
     */
    private fun showRealTrafficInfo(
        areaCode: String
    ) {
        // Added to the shared disposable, so it is not cancelled by setTrafficInfoLoading.
        disposable += trafficMapUseCase.trafficRealTimeProveInfo(areaCode)
            .subscribe({
                // An empty result is handled as an error. Polling starts only after a real-time
                // result that has map data.
                if (it.trafficMapList.isNotEmpty()) {
                    startCurrentPosRequest()
                    successTrafficInfo(it)
                } else {
                    errorTrafficInfo()
                }
            }, {
                errorTrafficInfo()
            })
    }

    /**
     * 渋滞情報の取得処理
     */
    private fun showTargetTimeTrafficInfo(
        areaCode: String
    ) {
        // Branch order matters. Route search by a non-member uses real-time data, and route search
        // by a member uses the prediction at trafficDate. Otherwise all time slots are fetched
        // relative to baseTrafficDate.
        disposable.addAll(
            when {
                (duringRouteSearch && !memberUseCase.isMember()) -> {
                    trafficMapUseCase.trafficRealTimeProveInfo(areaCode)
                        .subscribe({
                            successTrafficInfo(it)
                        }, {
                            errorTrafficInfo()
                        })
                }
                (duringRouteSearch && memberUseCase.isMember()) -> {
                    // The member route-search branch depends on trafficDate having been set.
                    trafficDate?.let { trafficDate ->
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
     * 渋滞情報の現在地取得処理
     */
    private fun currentPosition() {
        // Copies areaCode once so the check below uses a single value.
        val areaCode = areaCode

        // Only refreshes when no area is selected. Otherwise each tick does nothing.
        if (areaCode.isEmpty()) {
            // A failed location lookup is ignored, and the next tick tries again.
            rxSingle { trafficMapUseCase.getSelectAreaByCurrentLocation() }
                .subscribe({
                    rxSingle {
                        trafficMapUseCase.fetchTrafficRealTimeVicsStates(it)
                    }.subscribe({
                        successTrafficInfo(it)
                    }, {
                        errorTrafficInfo()
                    })
                }, {

                })
        }
    }

    /**
     * 渋滞情報取得成功時処理
     */
    private fun successTrafficInfo(
        mapInfo: TrafficMapInfo
    ) {
        // A stale response clears the drawn shapes and transit times and stops here, so the
        // loading flag is not reset by this response.
        if (isChangedSerial(mapInfo.serial)) {
            reset()
            return
        }

        // Shapes are applied before the loading flag is cleared. During route search the date
        // list, date index and transit times stay as they were.
        trafficDrawShape.set(mapInfo.drawShapeMap)
        setTrafficInfoLoading(false)

        if (duringRouteSearch) return

        // Dates are sorted ascending. Two keys with the same date and different types both stay in
        // this list.
        sortedDateList = trafficDrawShape.get()
            ?.let {
                it.keys
                    .map { time ->
                        time.date
                    }
            }
            ?.sorted()
            ?: emptyList()

        // For each date, the type comes from the first key with that date, so duplicate dates map
        // to a single type.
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
        // Transit times are cleared before fetchIcTransitTime runs, so values from earlier data
        // are not shown with the new shapes.
        trafficIcTransitTimesMap.set(null)
        // Every successful load moves the selection back to the slot nearest baseTrafficDate,
        // which discards the user's chosen index.
        dateIndex.set(getBaseTrafficDateIndex())
        setTrafficDate()
        fetchIcTransitTime()
    }

    private fun updateAccidentInfo() {
        if (!memberUseCase.isMember()) {
            isShowAccidentIcon.set(false)
            accidentIcons.set(emptyList())
            return
        }

        fetchTrafficAccidentInfo()
    }

    private fun updateLiveCamera() {
        // For non-members the cached map is dropped as well as the icons, so membership later
        // triggers a fresh fetch.
        if (!memberUseCase.isMember()) {
            liveCameraListMap = null
            liveCameraIcons.set(emptyList())
            isShowLiveCameraIcon.set(false)
            return
        }

        isShowLiveCameraIcon.set(trafficMapUseCase.isLiveCameraIconVisible())

        // The full map is cached, and only the entry for the current areaTag is shown. A network
        // fetch happens only when nothing is cached and an areaTag exists.
        liveCameraListMap?.let {
            updateLiveCameraList(it)
        } ?: run {
            // Disposes any earlier pending fetch so two responses cannot overwrite each other.
            liveCameraDisposable.disposeHandle()
            trafficMapParameter.get()
                ?.areaConfig
                ?.areaTag
                ?.let {
                    liveCameraDisposable = trafficMapUseCase.getLiveCamera()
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
        // Same rule as live cameras: non-members lose the cache, the icons and the visibility
        // flag.
        if (!memberUseCase.isMember()) {
            orbisListMap = null
            orbisIcons.set(emptyList())
            isShowOrbisIcon.set(false)
            return
        }

        isShowOrbisIcon.set(trafficMapUseCase.isOrbisIconVisible())

        orbisListMap?.let {
            updateOrbisList(it)
        }
            ?: run {
                // Disposes any earlier pending fetch before a new one starts.
                orbisDisposable.disposeHandle()
                trafficMapParameter.get()
                    ?.areaConfig
                    ?.areaTag
                    ?.let {
                        orbisDisposable = trafficMapUseCase.getOrbis()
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
}
