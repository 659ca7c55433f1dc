package com.sysazo.local.trafficmap.presentation.trafficmap

import android.os.Handler
import android.os.Looper
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.trafficmap.info.TrafficMapDateType
import com.sysazo.local.trafficmap.data.trafficmap.info.TrafficMapIcInOutPoint
import com.sysazo.local.trafficmap.data.trafficmap.info.TrafficMapInfo
import com.sysazo.local.trafficmap.presentation.OnMapEventHandler
import com.sysazo.local.trafficmap.presentation.toolbar.ToolbarFreeWordViewModel
import com.sysazo.local.trafficmap.presentation.trafficmap.widget.TrafficMapDateState
import com.sysazo.local.trafficmap.usecase.MemberUseCase
import com.sysazo.local.trafficmap.usecase.TrafficMapUseCase
import hr.a0_2
import java.util.Date
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.common.Text
import androidx.databinding.ObservableField
import app.ui2.Disposables
import io.reactivex.rxjava3.disposables.Disposable

class TrafficMapViewModel(
    internal val trafficMapUseCase: TrafficMapUseCase,
    internal val memberUseCase: MemberUseCase,
    internal val viewPartsStateController: TrafficMapViewPartsStateController
) : ToolbarFreeWordViewModel(), OnMapEventHandler {

    private var isInitializedForSerialChange = false

    internal var areaCode: String = ""

    /**
     * 設定の読み取りをIOスレッドで行い、完了まで待つ
     */
    private fun readConfig() = runBlocking {
        // The calling thread is blocked until the IO work completes; on the main thread the UI
        // waits for it.
        async(Dispatchers.IO) { loadConfigInBackground() }.await()
    }

    private fun removeLocalData() = runBlocking {
        async(Dispatchers.IO) { removeLocalDataInBackground() }.await()
    }

    private fun reset() {
        isInitializedForSerialChange = true
        areaCode = ""
        // runBlocking makes removal finish before initialLoad starts, so the load never sees the
        // old local data.
        removeLocalData()
        initialLoad()
    }

    //region 道路交通情報

    private var duringRouteSearch: Boolean = false

    private var trafficInfoDisposable: Disposable? = null

    private val isTrafficInfoLoading = ObservableBoolean(false)

    private fun setTrafficInfoLoading(isLoading: Boolean) {
        isTrafficInfoLoading.set(isLoading)
    }

    private fun setUpTimer() {
        val handler = Handler(Looper.getMainLooper())
        val interval = 5.minutes.inWholeMilliseconds
        // The runnable starts as an empty placeholder so the real one below can capture this
        // variable and post itself again after each run.
        var runnable = Runnable {}
        runnable = Runnable {
            // 1. 交通情報を再表示.
            showTrafficInfo()
            // 2. 5分ごとに処理をする.
            handler.postDelayed(runnable, interval)
        }
        // The first refresh runs only after one full interval, 300000 ms, not immediately.
        handler.postDelayed(runnable, interval)
    }

    //endregion

    //region IC準拠矢印

    private val isShowIcArrow = ObservableBoolean(false)

    val isIcArrowLoading = ObservableBoolean(false)

    internal fun selectIcInOutByIcId(icId: String) {
        viewModelScope.launch {
            trafficMapUseCase.selectIcInOutByIcId(icId).apply {
                if (isSuccess) {
                    selectedIcInOutPointList.set(null)
                    selectedIcInOutPointList.set(getOrThrow())
                }
            }
        }
    }

    private var icArrowJob: Job? = null


    internal fun showIcArrowInfoIfNeed() {
        if (!isShowIcArrow.get()) {
            return
        }
        isIcArrowLoading.set(true)
        // Cancelling the previous job means only the latest request can update the list and the
        // loading flag for the current areaCode.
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
                // Both outcomes clear the loading flag. Only failure shows a snackbar.
                if (isFailure) {
                    isIcArrowLoading.set(false)
                    _showSnackEvent.emit(Text.ResourceText(R.string.traffic_map_highway_node_info_nothing))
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
        // The previous handle is released first, so only the newest request's handle is kept here.
        Disposables.disposeHandle(trafficInfoDisposable)
        trafficInfoDisposable = when {
            // Members get real-time VICS data during route search and all-time VICS states
            // otherwise. Non-members always get probe data, whether or not a route search is
            // running.
            duringRouteSearch && memberUseCase.isMember() -> {
                trafficMapUseCase.trafficRealTimeVicsInfo(area)
                    .f(
                        { successTrafficInfo(it) },
                        { errorTrafficInfo() }
                    )
            }

            !duringRouteSearch && memberUseCase.isMember() -> {
                trafficMapUseCase.fetchAllTimeVicsStates(area, "")
                    .f(
                        {
                            successTrafficInfo(it)
                        },
                        { errorTrafficInfo() }
                    )
            }

            else -> {
                trafficMapUseCase.trafficRealTimeProveInfo(area)
                    .f(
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

    val isMember = ObservableBoolean(false)

    internal val dateState: ObservableField<TrafficMapDateState> = ObservableField()

    // 現在フォーカスが当たった日付
    private val targetTrafficDate = ObservableField<Date>()

    private val dateIndex = ObservableInt(0)

    private var trafficDateTypeMap: Map<Date, TrafficMapDateType> = mapOf()
    private var sortedDateList: List<Date> = mutableListOf()

    // 日付のベース
    private var baseTrafficDate = Date()

    private fun setTrafficDate() {
        if (sortedDateList.isEmpty()) {
            return
        }
        val index = dateIndex.get()
        // An index outside the list returns without changing any state. For example, with three
        // dates an index of 3 does nothing.
        val date = sortedDateList.takeIf { it.size > index }?.get(index) ?: return
        // A date with no entry in trafficDateTypeMap leaves the date state and base date
        // unchanged.
        trafficDateTypeMap[date]?.let { type ->
            dateState.set(
                if (memberUseCase.isMember()) {
                    TrafficMapDateState.findByTrafficMapDateType(type)
                } else {
                    TrafficMapDateState.FREE_MEMBER
                }
            )
            viewPartsStateController.onChangeTrafficMapDateState(dateState.get() ?: TrafficMapDateState.FREE_MEMBER)
            baseTrafficDate = sortedDateList[dateIndex.get()]
            targetTrafficDate.set(baseTrafficDate)
        }
    }




    //endregion

    private val _showSnackEvent: a0_2<Text>
}
