package com.sysazo.local.trafficmap.presentation.trafficmap

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.Coord
import com.sysazo.local.trafficmap.data.trafficmap.param.TrafficMapParameter
import com.sysazo.local.trafficmap.presentation.OnMapEventHandler
import com.sysazo.local.trafficmap.presentation.toolbar.ToolbarFreeWordViewModel
import com.sysazo.local.trafficmap.usecase.MemberUseCase
import com.sysazo.local.trafficmap.usecase.TrafficMapUseCase
import java.util.Date
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy

class TrafficMapViewModel(
    internal val trafficMapUseCase: TrafficMapUseCase,
    internal val memberUseCase: MemberUseCase
) : ToolbarFreeWordViewModel(), OnMapEventHandler {

    internal var navigator: TrafficMapNavigator? = null

    val isInitializing = ObservableBoolean()
    val isInitializeError = ObservableBoolean()

    private lateinit var sortedDateList: List<Date>

    internal lateinit var areaCode: String

    internal val disposable = CompositeDisposable()

    private fun getBaseTrafficDateIndex(): Int {
        // Non-members with fewer than 8 dates start at index 0; members, or anyone with 8 or more
        // dates, start at 8.
        return if (!memberUseCase.isMember() && sortedDateList.size < 8) 0 else 8
    }

    private fun getCurrentLocation(onFinish: (Coord?) -> Unit) {
        navigator?.confirmLocationPermission { location: Coord? ->
            onFinish(location)
        }
    }

    /**
     * Blocks the calling thread until the IO-dispatched read returns.
     */
    private fun getParameter(): TrafficMapParameter = runBlocking(EmptyCoroutineContext) {
        async(Dispatchers.IO) { trafficMapUseCase.getParameter() }.await()
    }

    internal fun getParameterList(areaTag: String): List<TrafficMapParameter> = runBlocking(EmptyCoroutineContext) {
        async(Dispatchers.IO) { trafficMapUseCase.getParameterList(areaTag) }.await()
    }

    private var mapIcSapaJob: Job? = null

    internal fun getTrafficMapIcSapaList() {
        // Throws if areaCode was never assigned; an empty code makes no request.
        if (areaCode.isEmpty()) return
        // Cancels any earlier request so a slower result for a previous area cannot overwrite the
        // current list.
        mapIcSapaJob?.cancel()
        mapIcSapaJob = viewModelScope.launch {
            trafficMapUseCase.getTrafficMapIcSapaList(areaCode)?.let { mapIcSapaList.set(it) }
        }
    }

    private var isCheckedSerial = false

    private fun hasSerial(): Boolean = runBlocking(EmptyCoroutineContext) {
        async(Dispatchers.IO) { trafficMapUseCase.hasSerial() }.await()
    }

    private fun isChangedSerial(serial: String): Boolean {
        if (isCheckedSerial) return false

        // With no stored serial this reports a change without setting the flag, so the next call
        // compares again; after one comparison, later calls return false.
        val localSerial = runBlocking(EmptyCoroutineContext) {
            async(Dispatchers.IO) { trafficMapUseCase.getSerial() }.await()
        } ?: return true

        isCheckedSerial = true
        return serial != localSerial
    }

    private fun initArea(areaCode: String) {
        if (hasSerial()) {
            readConfig()
            // Takes the argument, then the last shown area, then "shutokosoku", skipping empty
            // strings.
            val initialArea = areaCode.takeIf { it.isNotEmpty() }
                    ?: trafficMapUseCase.getLastShowedArea().takeIf { it.isNotEmpty() }
                    ?: "shutokosoku"
            setAreaCode(initialArea)
            downLoadNodeInOutIfNeed({}, {})
        } else {
            // Without a serial, data is downloaded first, and on success initArea runs again with
            // an empty code.
            initialLoad()
        }
    }

    private fun initialLoad() {
        isInitializing.set(true)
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
        disposable.c(trafficMapUseCase.downloadImage().subscribeBy(error, complete))
    }
}
