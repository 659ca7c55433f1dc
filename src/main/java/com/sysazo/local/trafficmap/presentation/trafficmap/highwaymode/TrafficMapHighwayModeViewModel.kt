/*
 * Drives the highway-mode guide panel. It turns guidance results from the map presenter into a
 * list of item view models, a current-location row followed by upcoming highway guide points, and
 * tracks a motion state for the panel. Rx subscriptions and coroutine flows started in init feed
 * it follow state, guidance results, member status, setting changes and view-part events. The road
 * type of each result decides whether the panel opens, updates or is cleared, and the navigator
 * hears about every motion change and the end of highway mode. A touch listener scrolls the list
 * back to its first item ten seconds after the user lets go.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap.highwaymode

import android.view.MotionEvent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.sysazo.components.routesearch.guidance.NTGpInfo
import com.sysazo.local.trafficmap.presentation.trafficmap.TrafficMapViewPartsStateController
import com.sysazo.local.trafficmap.usecase.MemberUseCase
import com.sysazo.local.trafficmap.usecase.TrafficMapUseCase
import app.guide.GuidanceInfo
import app.guide.GuidePoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.data.MapPresenter
import app.data.DataResult
import androidx.databinding.ObservableField
import app.location2.RoadType
import java.io.IOException
import java.util.Collections
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.functions.Functions

class TrafficMapHighwayModeViewModel(
    private var navigator: TrafficMapHighwayModeNavigator?,
    private val mapStateController: MapPresenter,
    private val memberUseCase: MemberUseCase,
    private val trafficMapUseCase: TrafficMapUseCase,
    private val viewPartsStateController: TrafficMapViewPartsStateController,
) : ViewModel() {

    enum class HighwayModeMotionState {
        COLLAPSE,

        // 半展開の状態
        HALF_EXPANDED,

        // 最大展開の状態
        EXPANDED
    }

    private val disposables = CompositeDisposable()

    /**
     * Saved by backUpMotionState and reapplied by restoreMotionState only while isOnHighway is
     * true; clearGuide resets it to null so nothing stale is restored.
     */
    var backUpMotionState: HighwayModeMotionState? = null

    val duringFollowNavigation = ObservableBoolean(true)

    /**
     * Index 0 always holds the current-location row when the list is rebuilt; highway guide point
     * rows follow in SHOW-group order.
     */
    val guidePointList = ObservableField<MutableList<AbstractHighwayModeViewModel>>(arrayListOf())

    val targetPosition = ObservableInt(0)

    /**
     * Count of NORMAL guide points at the last rebuild. Int.MIN_VALUE can never equal a list size,
     * so the first result after creation or clearGuide always forces a rebuild.
     */
    private var lastGuidePointSize = Int.MIN_VALUE

    val isOnHighway = ObservableBoolean(false)

    val isMember = ObservableBoolean(memberUseCase.isMember)

    val isEnableHighwayModeSetting = ObservableBoolean(trafficMapUseCase.isHighwayModeEnable)

    val isEnableHighwayModeViewType = ObservableBoolean(false)

    /**
     * Null until the first road type is handled, so the first accepted guidance result always
     * reaches onChangeRoadType. It is not updated when the member or setting guard returns early,
     * so the change is retried on the next result.
     */
    private var lastRoadType: RoadType? = null

    val motionState = ObservableField(HighwayModeMotionState.COLLAPSE)

    val guidePointListItemTouchListener = object : RecyclerView.OnItemTouchListener {
        private var scrollPositionBackJob: Job? = null

        // Returns false so the RecyclerView keeps handling scrolls itself. A new touch cancels the
        // pending reset and each release restarts the ten-second wait.
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    scrollPositionBackJob?.cancel()
                }

                MotionEvent.ACTION_UP -> {
                    scrollPositionBackJob = viewModelScope.launch(Dispatchers.Default) {
                        delay(SCROLL_POSITION_BACK_INTERVAL)
                        setScrollPositionCurrent()
                    }
                }
            }
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
    }

    init {
        disposables.addAll(
            mapStateController.startFollowEvent
                .subscribe({ duringFollowNavigation.set(true) }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION),
            mapStateController.stopFollowEvent
                .subscribe({ duringFollowNavigation.set(false) }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION),
            mapStateController.guidanceResultEvent
                .subscribe(
                    { result ->
                        when (result) {
                            is DataResult.Success -> {
                                // Guidance is ignored while another view part owns the screen;
                                // only HIGHWAY_MODE or NONE let road type and guide updates
                                // through.
                                if ((viewPartsStateController.currentViewType ==
                                            TrafficMapViewPartsStateController.ViewType.HIGHWAY_MODE || viewPartsStateController.currentViewType ==
                                            TrafficMapViewPartsStateController.ViewType.NONE)) {
                                    if (lastRoadType != result.data.second.roadType) {
                                        onChangeRoadType(result.data.second.roadType)
                                    }
                                    // Guide rows are refreshed only on HIGHWAY results; other road
                                    // types are handled by onChangeRoadType alone.
                                    if (result.data.second.roadType == RoadType.HIGHWAY) {
                                        updateGuide(result.data.first)
                                    }
                                }
                            }

                            is DataResult.Error -> {
                                clearGuide()
                            }
                        }
                    }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        )

        // Any change of the setting collapses the panel, whether it was turned on or off.
        trafficMapUseCase.observeChangedHighwayModeEnableEvent().onEach {
            isEnableHighwayModeSetting.set(it)
            changeMotionState(HighwayModeMotionState.COLLAPSE)
        }.launchIn(viewModelScope)

        memberUseCase.observeMemberStatusChangeEvent().onEach {
            isMember.set(it)
            // Losing membership clears the list and notifies the navigator, since updateGuide
            // stops refreshing for non-members.
            if (!it) {
                clearGuide()
            }
        }.launchIn(viewModelScope)

        observeMapPartsEvent()
    }

    /**
     * Resets the list, scroll target, saved motion state and size marker together, so the next
     * highway result starts from a fresh list; it does not change motionState itself.
     */
    private fun clearGuide() {
        guidePointList.set(arrayListOf())
        targetPosition.set(0)
        backUpMotionState = null
        lastGuidePointSize = Int.MIN_VALUE
        navigator?.onFinishHighwayMode()
    }

    /**
     * When traffic text info is shown, the current motion state is saved before collapsing, so
     * hiding it can bring the panel back to where it was.
     */
    private fun observeMapPartsEvent() {
        viewPartsStateController.onShowTrafficTextInfoEvent.onEach {
            backUpMotionState()
            changeMotionState(HighwayModeMotionState.COLLAPSE)
        }.launchIn(viewModelScope)
        viewPartsStateController.onHideTrafficTextInfoEvent.onEach {
            restoreMotionState()
        }.launchIn(viewModelScope)
    }

    private fun onChangeRoadType(roadType: RoadType) {
        if (!isMember.get()) {
            return
        }
        if (!isEnableHighwayModeSetting.get()) {
            return
        }
        // 一般道→高速がきた場合は強制的にHa表示に戻す
        when (roadType.ordinal) {
            // Opens to HALF_EXPANDED only when the previous road type was not HIGHWAY and the
            // panel is collapsed. Repeated results of this type therefore keep whatever state the
            // user chose.
            2 -> {
                isOnHighway.set(true)
                if (lastRoadType != RoadType.HIGHWAY && motionState.get() == HighwayModeMotionState.COLLAPSE) {
                    changeMotionState(HighwayModeMotionState.HALF_EXPANDED)
                }
            }

            // Both of these road types leave highway mode: the guide is cleared, navigator is told
            // it finished, and the panel collapses.
            0,
            1,
            -> {
                clearGuide()
                isOnHighway.set(false)
                changeMotionState(HighwayModeMotionState.COLLAPSE)
            }
        }
        lastRoadType = roadType
    }

    private fun updateGuide(guidanceInfo: GuidanceInfo) {
        if (!isMember.get()) {
            return
        }
        if (!isEnableHighwayModeSetting.get()) {
            return
        }
        val normalGuidePointList = guidanceInfo.getGuidePointList(GuidanceInfo.GpGroup.NORMAL)
        // Counts passed points too, so the NORMAL list size changes only when guidance itself
        // changes, which triggers a rebuild below.
        val guidePointSize = normalGuidePointList.size
        // 未通過の表示用案内地点リストを抽出
        val highwayGuidePointList = guidanceInfo.getGuidePointList(GuidanceInfo.GpGroup.SHOW)
            .filter { it.passed.not() }
            .filter { guidePointInfo ->
                guidePointInfo.guidePoint.intersectionName.name.isNotEmpty()
            }
            .filter {
                // 流入・流出ともに一般道のものは除外
                with(it.guidePoint) {
                    // A point is kept if either its inflow or outflow road is not LOCAL.
                    inRoadType != RoadType.LOCAL || outRoadType != RoadType.LOCAL
                }
            }

        if (highwayGuidePointList.isEmpty()) {
            clearGuide()
            return
        }
        // Maps each upcoming NORMAL point that has speed camera info to the nearest SHOW point at
        // or after its index. Example: a camera at index 5 with highway points 3, 7 and 9 maps to
        // key 7. If cameras at 5 and 6 both map to 7, toMap keeps the later one.
        val map = guidanceInfo.getGuidePointList(GuidanceInfo.GpGroup.NORMAL)
            // 未通過のものだけに絞る
            .filter { it.passed.not() }
            // 速度取締機の情報を持つものに絞る
            .filter {
                val speedCameraInfo = it.guidePoint.speedCameraInfo
                speedCameraInfo != null
            }
            .flatMap { guidePointInfo ->
                highwayGuidePointList
                    .filter { it.guidePoint.index - guidePointInfo.guidePoint.index >= 0 }
                    .minByOrNull { it.guidePoint.index }
                    ?.let { listOf(it.guidePoint.index to guidePointInfo) }
                    .orEmpty()
            }
            .toMap()

        // Existing rows are kept and only updated unless the list is empty or the NORMAL point
        // count changed. A rebuild also jumps the scroll target back to the top.
        if (guidePointList.get().isNullOrEmpty() || lastGuidePointSize != guidePointSize) {
            val newGuidePointList = arrayListOf<AbstractHighwayModeViewModel>()
            // 現在地挿入
            newGuidePointList.add(0, HighwayCurrentLocationItemViewModel())
            // 表示用に追加
            newGuidePointList.addAll(highwayGuidePointList.map {
                HighwayGuidePointItemViewModel(it, map[it.guidePoint.index])
            })
            guidePointList.set(newGuidePointList)
            targetPosition.set(0)
            lastGuidePointSize = guidePointSize
        }
        val deletion = arrayListOf<HighwayGuidePointItemViewModel>()
        guidePointList.get()?.forEachIndexed { _, viewModel ->
            when (viewModel) {
                is HighwayCurrentLocationItemViewModel -> {
                    // update current location
                    val nearestGp = highwayGuidePointList.getOrNull(0)
                    // The current-location row shows the nearest remaining highway point and the
                    // first max speed of the first NORMAL guide point, or null when none is found.
                    nearestGp?.let {
                        val speed = guidanceInfo.getGuidePointList(GuidanceInfo.GpGroup.NORMAL)
                            .getOrNull(0)?.let { guidePointInfo ->
                                val guidePoint: GuidePoint = guidePointInfo.guidePoint
                                // 最高速度リストはキャッシュを優先し、未取得なら読み込んでキャッシュする
                                val cached = guidePoint.cache["MaxSpeedList"]
                                @Suppress("UNCHECKED_CAST")
                                val maxSpeedList = (if (cached != null) {
                                    // nullMarker stored in the cache is read as an empty list, so
                                    // a point without speed data yields a null speed rather than a
                                    // new read.
                                    if (cached !== GuidePoint.nullMarker) cached else Collections.emptyList<NTGpInfo.MaxSpeedInfo>()
                                } else {
                                    // A read that fails with IOException, or returns null, is
                                    // cached as an empty list, so later updates do not retry the
                                    // read for this guide point.
                                    val loaded: List<NTGpInfo.MaxSpeedInfo>? = try {
                                        guidePoint.reader.getMaxSpeedList2(guidePoint.pointIndex)
                                    } catch (e: IOException) {
                                        null
                                    }
                                    val value: Any = loaded ?: Collections.emptyList<NTGpInfo.MaxSpeedInfo>()
                                    // putIfAbsent leaves an entry stored meanwhile in place,
                                    // though this call still returns the value it loaded itself.
                                    guidePoint.cache.putIfAbsent("MaxSpeedList", value)
                                    value
                                }) as List<NTGpInfo.MaxSpeedInfo>
                                maxSpeedList.getOrNull(0)?.maxSpeed
                            }
                        viewModel.update(it, speed)
                    }
                }

                is HighwayGuidePointItemViewModel -> {
                    viewModel.hideOrbisImageIfNeed()
                    val gp =
                        highwayGuidePointList.find { it.guidePoint.index == viewModel.gpIndex.get() }
                    if (gp != null) {
                        viewModel.update(gp)
                    } else {
                        deletion.add(viewModel)
                    }
                }
            }
        }
        if (deletion.isNotEmpty()) {
            val guidePointList = this.guidePointList.get()
            guidePointList?.removeAll(deletion)
            // ObservableField notifies only when the reference changes, so the same edited list is
            // swapped out and back in to make bindings refresh.
            this.guidePointList.set(arrayListOf()) // remove
            this.guidePointList.set(guidePointList) // re set
        }
        // Reached on every accepted highway update, including ones with no row changes.
        viewPartsStateController.onShowHighwayMode()
        if (highwayGuidePointList.isEmpty()) {
            this.guidePointList.set(arrayListOf())
        }
    }

    fun backUpMotionState() {
        backUpMotionState = motionState.get()
    }

    /**
     * The navigator is told on every call, even if the state did not change.
     */
    fun changeMotionState(state: HighwayModeMotionState) {
        motionState.set(state)
        navigator?.onChangeHighwayModeMotionState(state)
    }

    override fun onCleared() {
        super.onCleared()
        // Only the Rx subscriptions need clearing here; the flows launched in viewModelScope end
        // with the scope.
        disposables.clear()
        navigator = null
    }

    fun restoreMotionState() {
        // Off the highway the saved state is not reapplied, so a restore cannot reopen a panel
        // that road type closed.
        if (isOnHighway.get()) {
            backUpMotionState?.let { changeMotionState(it) }
        }
    }

    fun setScrollPositionCurrent() {
        // ObservableInt notifies only when the value changes, so setting -1 first makes binding
        // observers see the reset to 0 even if the target was already 0.
        targetPosition.set(-1)
        targetPosition.set(0)
    }

    companion object {
        /**
         * Delay in milliseconds (ten seconds) before the list scrolls back to its first item after
         * a touch ends.
         */
        const val SCROLL_POSITION_BACK_INTERVAL = 10_000L
    }
}
