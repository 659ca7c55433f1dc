package com.sysazo.local.trafficmap.presentation.trafficmap

import android.graphics.Point
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import app.common.Text
import app.data.MapPresenter
import app.data.Result2
import ui.safeDispose
import ui.toGeoLocation
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.trafficmap.transttime.TrafficMapTransitTimePoint
import com.sysazo.local.trafficmap.data.icsearch.IcSapa
import com.sysazo.local.trafficmap.infra.net.response.CallResult
import com.sysazo.local.trafficmap.presentation.OnMapEventHandler
import com.sysazo.local.trafficmap.presentation.toolbar.ToolbarFreeWordViewModel
import com.sysazo.local.trafficmap.usecase.TrafficMapUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import androidx.databinding.ObservableField
import java.util.Calendar
import java.util.Date
import io.reactivex.rxjava3.disposables.Disposable

class TrafficMapViewModel(
    internal val trafficMapUseCase: TrafficMapUseCase,
    internal val viewPartsStateController: TrafficMapViewPartsStateController,
    internal val mapStateController: MapPresenter
) : ToolbarFreeWordViewModel(), OnMapEventHandler {

    private var firstLocationDisposable: Disposable? = null

    private var isInitializedForSerialChange = false

    private var trafficDate: Date? = null

    var navigator: TrafficMapNavigator? = null

    private val trafficMapCenterMargin = ObservableField<Point>()

    private val trafficIcTransitTimesMap = ObservableField<Map<Int, List<TrafficMapTransitTimePoint>>>()

    val dateIndex = ObservableInt(0)

    private var isBaseDateReal = false

    private val highLightPathCodeSetList = ObservableField<List<List<String>>>()

    private var baseTrafficDate = Date()

    internal var areaCode = ""

    private var isFirstLocation = true

    private val _moveMapPositionEvent = MutableSharedFlow<Point>()

    internal val _showSnackEvent = MutableSharedFlow<Text>()

    fun onSelectSearchedIcSapa(icSapa: IcSapa) = when (icSapa) {
        is IcSapa.Ic -> {
            viewModelScope.launch {
                trafficMapUseCase.getTrafficMapIcSapaFromIcId(icSapa.icId).let { result ->
                    when (result) {
                        is CallResult.Success -> {
                            // Prefer the IC whose area tag matches the current area config.
                            // Otherwise take the first result; a null or empty list ends the
                            // coroutine with no message.
                            val areaTag = trafficMapParameter.get()?.areaConfig?.areaTag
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
                                    _showSnackEvent.emit(Text.ResourceText(R.string.traffic_map_ic_sapa_search_error))
                                }
                            )
                        }
                        is CallResult.Error -> {
                            _showSnackEvent.emit(Text.ResourceText(R.string.traffic_map_ic_sapa_search_error))
                        }
                    }
                }
            }
            // Both branches end in Unit, so the `when` expression, and with it this function,
            // returns Unit instead of the launched Job.
            Unit
        }
        is IcSapa.Sapa -> {
            viewModelScope.launch {
                trafficMapUseCase.fetchSapaInfoByIcId(icSapa.id, icSapa.directions).let { result ->
                    when (result) {
                        is CallResult.Success -> {
                            // A successful call with no SA/PA value ends the coroutine silently,
                            // with no snackbar.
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
                                    _showSnackEvent.emit(Text.ResourceText(R.string.traffic_map_ic_sapa_search_error))
                                }
                            )
                        }
                        is CallResult.Error -> {
                            _showSnackEvent.emit(Text.ResourceText(R.string.traffic_map_ic_sapa_search_error))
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

    fun setAreaCode(code: String, isNeedMove: Boolean = false, initialMapPoint: Point? = null) {
        // Highlights are cleared even when the area code is unchanged and the method returns
        // early.
        highLightPathCodeSetList.set(emptyList())
        // Same code: nothing is saved, reloaded or moved.
        if (areaCode == code) return
        areaCode = code
        trafficMapUseCase.saveLastShowedArea(code)
        trafficIcTransitTimesMap.set(null)
        // Map move, Orbis, live camera and navigator updates happen only on request. The IC/SA-PA
        // list, traffic info and arrow info below reload on every area change.
        if (isNeedMove) {
            changeArea(initialMapPoint)
            updateOrbis()
            updateLiveCamera()
            viewPartsStateController.onChangeArea()
            navigator?.onSetAreaCode(trafficMapUseCase.isWholeAreaCode(areaCode))
        }
        getTrafficMapIcSapaList()
        showTrafficInfo()
        showIcArrowInfoIfNeed()

        // Runs once per view model instance, on the first area change.
        if (isFirstLocation) {
            isFirstLocation = false
            firstLocationDisposable.safeDispose()
            // Look up the nearest IC once the first location arrives
            firstLocationDisposable = mapStateController.currentLocation.subscribe { result ->
                if (result is Result2.Success) {
                    // The nearest-IC lookup is skipped when serial-change init has already
                    // happened, but the subscription is still disposed.
                    if (!isInitializedForSerialChange) {
                        fetchNearIc(result.value.toGeoLocation())
                    }
                    // Disposes from inside its own callback, so only the first successful location
                    // is handled.
                    firstLocationDisposable.safeDispose()
                }
            }
        }
    }

    fun setBaseDate(date: Date, isReal: Boolean): Boolean {
        // An exactly equal date, to the millisecond, counts as accepted and changes nothing.
        if (date.compareTo(baseTrafficDate) == 0) return true


        // set() changes only year, month and day, so this bound keeps the current time of day.
        val minimumTrafficInfoDate = Calendar.getInstance().apply { set(2020, Calendar.APRIL, 7) }
        val selectedDate = Calendar.getInstance().apply {
            time = date
            clear(Calendar.SECOND)
            clear(Calendar.MILLISECOND)
        }

        // Only non-real dates are bounded. A non-real date before the minimum returns false and
        // leaves the base date unchanged.
        if (!isReal && minimumTrafficInfoDate.time.after(selectedDate.time)) {
            return false
        }

        baseTrafficDate = date
        isBaseDateReal = isReal
        viewPartsStateController.onChangeBaseDate(isBaseDateReal)

        // dateIndex follows the base date here. updateTraffic does not touch it.
        dateIndex.set(getBaseTrafficDateIndex())

        showTrafficInfo()

        return true
    }

    fun setMapCenterMargin(margin: Point) {
        trafficMapCenterMargin.set(margin)
    }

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

        // Unlike setBaseDate, a rejected date is dropped with no result to the caller.
        if (!isReal && minimumTrafficInfoDate.time.after(selectedDate.time)) {
            return
        }

        // Sets trafficDate, not baseTrafficDate, but still overwrites isBaseDateReal.
        trafficDate = date
        isBaseDateReal = isReal
        viewPartsStateController.onChangeBaseDate(isBaseDateReal)

        showTrafficInfo()
    }

    companion object
}
