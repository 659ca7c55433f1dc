/*
 * Drives the highway fare search result screen: it loads a fare table definition, runs an IC-to-IC
 * car route search through the map presenter's route search controller, and turns the result into
 * route summaries with fares, times and road names. Construction first decides whether to show the
 * review prompt, then subscribes to the fare table. Each table emission calls searchRoute, which
 * checks the parameters, builds the request, subscribes for a single result and starts the search.
 * A successful result passes through onSuccessRouteSearch and createRouteSummary into
 * fareSearchResultList, while failures set loadingState and errorType. Condition changes, the
 * traffic-jam toggle and the retry button all re-enter this path, and one-off UI actions go out on
 * shared flows.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.result

import app.analytics.AnalyticsLogger
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.routesearch.route.NTCarRouteSummary
import com.sysazo.components.routesearch.route.NTHighwayPointData
import com.sysazo.components.routesearch.route.NTRouteSpotLocation
import com.sysazo.components.routesearch.route.NTRouteSummary
import com.sysazo.components.routesearch.route.RouteSpotGroup
import com.sysazo.components.routesearch.search.CarSearchMode
import com.sysazo.components.routesearch.search.NTCarSection
import com.sysazo.components.routesearch.search.RoadPassageType
import com.sysazo.components.routesearch.search.CarRoutePriority
import com.sysazo.components.routesearch.search.TollVehicleType
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.SearchErrorType
import com.sysazo.local.trafficmap.data.SearchStatus
import com.sysazo.local.trafficmap.data.fare.EtcType
import com.sysazo.local.trafficmap.data.fare.FareSearchParam
import com.sysazo.local.trafficmap.data.fare.FareSearchRouteSpot
import com.sysazo.local.trafficmap.data.fare.FareSearchRouteSpotType
import com.sysazo.local.trafficmap.data.fare.FareTableDefineList
import com.sysazo.local.trafficmap.data.fare.isEtc
import com.sysazo.local.trafficmap.data.member.MemberPageFrom
import com.sysazo.local.trafficmap.data.route.RoadInfo
import com.sysazo.local.trafficmap.data.route.RoutePriority
import com.sysazo.local.trafficmap.data.route.RouteTimeBasis
import com.sysazo.local.trafficmap.data.trafficmap.route.IcType
import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import com.sysazo.local.trafficmap.infra.net.url.ContentsUrls
import com.sysazo.local.trafficmap.presentation.faresearch.result.model.FareSearchResultDisplayRouteSummary
import com.sysazo.local.trafficmap.presentation.faresearch.result.model.FareSearchResultListItem
import com.sysazo.local.trafficmap.presentation.faresearch.result.model.FareSearchResultRouteSummary
import com.sysazo.local.trafficmap.presentation.faresearch.utils.customPopularRoadName
import com.sysazo.local.trafficmap.presentation.faresearch.widget.FareSearchConditionViewModel
import com.sysazo.local.trafficmap.presentation.toolbar.ToolbarViewModel
import com.sysazo.local.trafficmap.presentation.widget.loadinglayout.LoadingRetryCallback
import com.sysazo.local.trafficmap.usecase.ApplicationSettingUseCase
import com.sysazo.local.trafficmap.usecase.HighwayFareSearchUseCase
import com.sysazo.local.trafficmap.usecase.IcHistoryUseCase
import com.sysazo.local.trafficmap.usecase.MemberUseCase
import app.guide.GuideCache
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.io.IOException
import java.util.Date
import java.util.EnumSet
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.data.MapPresenter
import app.data.DataResult as SearchResult
import app.routesearch.async.RouteResultStore
import app.ui2.HighwayDistanceComparator
import app.ui2.JamAvoidanceComparator
import app.ui2.RouteSummaryComparator
import app.ui2.disposeHandle
import app.ui2.endTime
import app.ui2.startTime

/**
 * Implements the route summary listener (list clicks, traffic-jam re-search) and the loading retry
 * callback, so the list and the error view call straight back into this view model.
 */
class FareSearchResultViewModel(
    originalFareSearchParam: FareSearchParam,
    private val fareSearchUseCase: HighwayFareSearchUseCase,
    private val mapStateController: MapPresenter,
    private val memberUseCase: MemberUseCase,
    private val applicationSettingUseCase: ApplicationSettingUseCase,
    private val appUrls: AppUrls,
    icHistoryUseCase: IcHistoryUseCase,
) : ToolbarViewModel(null, visibleNavigationIcon = true), FareSearchResultRouteSummaryListener, LoadingRetryCallback {
    companion object {
        /**
         * The review prompt appears only when the stored fare search count equals this value
         * exactly, not when it is at or above it.
         */
        private const val REVIEW_TARGET_COUNT = 11
        /**
         * Charge used for a section when no toll type in the fare table matches, so that section
         * adds nothing to the summed fare.
         */
        private const val DEFAULT_TOLL_VALUE = 0
    }

    /**
     * Starts as Loading, so the first searchRoute call takes the cancel branch before any search
     * has been issued.
     */
    private val _loadingState = MutableLiveData<SearchStatus>(SearchStatus.Loading)
    val loadingState = _loadingState as LiveData<SearchStatus>

    /**
     * Network is the default error, and it is also the type set by every failure path except the
     * same-IC check.
     */
    private val _errorType = MutableLiveData(SearchErrorType.FARE_SEARCH_RESULT_NETWORK)
    val errorType = _errorType as LiveData<SearchErrorType>

    private val _fareSearchResultList = MutableLiveData<List<FareSearchResultListItem>>()
    val fareSearchResultList = _fareSearchResultList as LiveData<List<FareSearchResultListItem>>

    private val _shouldShowFareSearchReview = MutableLiveData(false)
    val shouldShowFareSearchReview = _shouldShowFareSearchReview as LiveData<Boolean>

    private val _shouldShowOpinionPromote = MutableLiveData(false)
    val shouldShowOpinionPromote = _shouldShowOpinionPromote as LiveData<Boolean>

    private val _isMember = MutableLiveData(memberUseCase.isMember)
    val isMember = _isMember as LiveData<Boolean>

    /**
     * These event flows have no replay or buffer, so an event emitted while no collector is active
     * is dropped rather than delivered later.
     */
    private val _showIcSearchEvent = MutableSharedFlow<IcType>()
    val showIcSearchEvent = _showIcSearchEvent.asSharedFlow()

    private val _showSettingSearchTimeDialogEvent = MutableSharedFlow<Pair<RouteTimeBasis, Date>>()
    val showSettingSearchTimeDialogEvent = _showSettingSearchTimeDialogEvent.asSharedFlow()

    private val _showRouteDetailEvent = MutableSharedFlow<Pair<FareSearchParam, Int>>()
    val showRouteDetailEvent = _showRouteDetailEvent.asSharedFlow()

    private val _showMemberPromoteEvent = MutableSharedFlow<MemberPageFrom>()
    val showMemberPromoteEvent = _showMemberPromoteEvent.asSharedFlow()

    private val _showOpinionEvent = MutableSharedFlow<String>()
    val showOpinionEvent = _showOpinionEvent.asSharedFlow()

    private val _showSnackEvent = MutableSharedFlow<Int>()
    val showSnackEvent = _showSnackEvent.asSharedFlow()

    /**
     * Built with a listener that writes back into this view model: a completed condition set
     * replaces currentFareSearchParam and starts a new search, while the other callbacks only emit
     * UI events and log.
     */
    val conditionViewModel = FareSearchConditionViewModel(
        originalFareSearchParam,
        icHistoryUseCase,
        object : FareSearchConditionViewModel.FareSearchConditionListener {
            override fun onSettingAllCondition(fareSearchParam: FareSearchParam) {
                // The parameter must be replaced before searchRoute runs, because searchRoute
                // reads every request field from currentFareSearchParam.
                currentFareSearchParam = fareSearchParam
                searchRoute()
            }

            override fun reverseInputtedIc() {
                AnalyticsLogger.logEvent("料金検索_結果", "地点入れ替え")
            }

            override fun showIcSearch(selected: IcType) {
                viewModelScope.launch {
                    _showIcSearchEvent.emit(selected)
                }
                AnalyticsLogger.logEvent(
                    "料金検索_結果",
                    when (selected) {
                        IcType.IN -> "出発地選択"
                        IcType.OUT -> "目的地選択"
                    }
                )
            }

            override fun showSettingSearchTimeDialog(searchTimeInfo: Pair<RouteTimeBasis, Date>) {
                viewModelScope.launch {
                    _showSettingSearchTimeDialogEvent.emit(searchTimeInfo)
                }
                AnalyticsLogger.logEvent("料金検索_結果", "日時設定")
            }
        },
        null,
    )

    /**
     * Holds the parameters of the latest search; onClickList emits this value with the tapped
     * index, so detail screens see the last searched conditions.
     */
    private var currentFareSearchParam = originalFareSearchParam

    /**
     * Tag of the search in flight, set from the current time in milliseconds before each request,
     * and used to cancel that search when a new one starts while loading.
     */
    private var routeSearchTag: String = ""

    private var routeSearchObserver: Disposable? = null

    private var fareDisposable: Disposable? = null

    /**
     * Stays null until the fare table stream first emits; while it is null, searchRoute stops with
     * a network error, and createRouteSummary sums every section as zero.
     */
    private var fareTableDefine: FareTableDefineList? = null

    /**
     * When true, and only for members, the request asks for jam avoidance.
     */
    private var isUseTrafficJam = false

    /**
     * The review check runs before the fare table subscription, so the prompt state is set before
     * any search result can arrive.
     */
    init {
        setFareSearchReviewIfNeed()
        createFareTable()
    }

    private fun createRouteSummary(
        route: RouteResultStore,
        routeSearchIdentifier: NTRouteSummary.RouteSearchIdentifier,
    ): FareSearchResultRouteSummary? {
        // Returns null when the store has no result for this identifier, and the caller then
        // leaves that route out of the list.
        val routeResultHolder = route.findRouteResult(routeSearchIdentifier) ?: return null
        // Sums one charge per charge-detail section, chosen from the section's etcDetails by the
        // toll types the fare table lists for the current payment type. For example, with ETC2 and
        // two sections, one holding an ETC2-listed charge of 800 and one holding only an
        // ETC-listed charge of 500, the fare is 800 + 500 = 1300. A null charge list gives 0.
        val fare = routeResultHolder.routeResult?.chargeDetailList?.sumOf {
            when (currentFareSearchParam.etcType) {
                EtcType.ETC -> it.etcDetails
                    .firstOrNull { etcDetail ->
                        fareTableDefine?.etcTollTypeList?.contains(etcDetail.tollType) == true
                    }?.charge
                    ?: DEFAULT_TOLL_VALUE

                // ETC2 tries the ETC2 toll types first and falls back to the ETC toll types for
                // sections that have no ETC2 charge.
                EtcType.ETC2 -> {
                    it.etcDetails
                        .firstOrNull { etcDetail ->
                            fareTableDefine?.etc2TollTypeList?.contains(etcDetail.tollType) == true
                        }?.charge
                        ?: it.etcDetails
                            .firstOrNull { etcDetail ->
                                fareTableDefine?.etcTollTypeList?.contains(etcDetail.tollType) == true
                            }?.charge
                        ?: DEFAULT_TOLL_VALUE
                }

                EtcType.CASH -> {
                    it.etcDetails
                        .firstOrNull { etcDetail ->
                            fareTableDefine?.cashTollTypeList?.contains(etcDetail.tollType) == true
                        }?.charge
                        ?: DEFAULT_TOLL_VALUE
                }

                else -> DEFAULT_TOLL_VALUE
            }
        } ?: 0
        // A missing summary gives zero distance and zero required time, and missing start or end
        // times fall back to the current time.
        val routeSummary = route.findSummary(routeSearchIdentifier)
        val distance = routeSummary?.distance ?: 0
        val endTime = routeResultHolder.endTime ?: Date()
        val startTime = routeResultHolder.startTime ?: Date()
        val requiredTime = routeSummary?.time ?: 0
        // Keeps expressway guide points that have a name and collapses only adjacent repeats of
        // the same road code. Road codes A, A, B, A give A, B, A. The popular name wins over the
        // official one.
        val roadInfoList = route.getGuidePointsFor(routeSearchIdentifier)
            ?.filter { isExpressWayGuide(it) }
            ?.filter { it.roadName.name.isNotEmpty() || it.roadName.popularName.isNotEmpty() }
            ?.fold(mutableListOf<Pair<String, String>>()) { acc, curr ->
                if (acc.lastOrNull()?.first != curr.roadName.numbering) {
                    acc.add(
                        Pair(
                            curr.roadName.numbering,
                            curr.roadName.popularName.ifEmpty { curr.roadName.name },
                        ),
                    )
                }
                acc
            }
            ?.map {
                // The chosen road name passes through customPopularRoadName before it is shown.
                RoadInfo(
                    it.first,
                    it.second.customPopularRoadName(),
                )
            }
            ?: emptyList()
        return FareSearchResultRouteSummary(
            identifier = routeSearchIdentifier,
            fare = fare,
            distance = distance,
            departureTime = startTime,
            arrivalTime = endTime,
            requiredTime = requiredTime,
            roadInfo = roadInfoList,
        )
    }

    // Reads the flag through the guide point's cache and stores it there on first access.
    private fun isExpressWayGuide(guidePoint: GuideCache): Boolean {
        // Values cached under "isExpressWayGuide" must be Boolean or GuideCache.nullMarker,
        // because the result is cast to Boolean. NULL_VALUE reads as false.
        var value: Any = false
        val cache = guidePoint.cache
        val cached = cache["isExpressWayGuide"]
        if (cached != null) {
            if (cached !== GuideCache.nullMarker) {
                value = cached
            }
        } else {
            val loaded = try {
                guidePoint.reader.isExpressWayGuide2(guidePoint.pointIndex)
            } catch (e: IOException) {
                null
            }
            if (loaded != null) {
                // putIfAbsent keeps any value already stored under the key, but this call still
                // returns the value it read itself.
                cache.putIfAbsent("isExpressWayGuide", loaded)
                value = loaded
            } else {
                // Caching false after a failed or null read means the reader is not asked again
                // for this point.
                cache.putIfAbsent("isExpressWayGuide", value)
            }
        }
        return value as Boolean
    }

    private fun onSuccessRouteSearch(route: RouteResultStore) {
        // The store is handed to the map presenter before the list is built, so the map and later
        // screens use the same result.
        mapStateController.routeResultStore = route
        val routeSearchIdentifierList = mutableListOf<NTRouteSummary.RouteSearchIdentifier>()
        // Drops identifiers whose priority equals any of the five listed RoutePriority ids, so
        // only the remaining priorities reach the list.
        route.identifiers
            ?.filter { identifier ->
                identifier.priority != RoutePriority.FREE.id &&
                    identifier.priority != RoutePriority.AVOID_URBAN.id &&
                    identifier.priority != RoutePriority.ECO_FREE.id &&
                    identifier.priority != RoutePriority.FREE_DISTANCE.id &&
                    identifier.priority != RoutePriority.FREE_STRONG.id
            }?.forEach { identifier ->
                val target = identifier as NTCarRouteSummary.CarSearchIdentifier
                // Keeps only the first identifier for each combination of priority, depth and jam
                // avoidance; later identifiers with the same three values are skipped.
                val sameRouteSearchIdentifier = routeSearchIdentifierList.find { sameTypeIdentifier ->
                    val sameTypeTarget = sameTypeIdentifier as NTCarRouteSummary.CarSearchIdentifier
                    sameTypeTarget.priority == target.priority &&
                        sameTypeTarget.depth == target.depth &&
                        sameTypeTarget.jamAvoidance == target.jamAvoidance
                }
                if (sameRouteSearchIdentifier == null) {
                    routeSearchIdentifierList.add(identifier)
                }
            }
        // The final order comes from the nested comparators, each built with the route store, with
        // HighwayDistanceComparator outermost.
        val sortedRouteSearchIdentifierList =
            routeSearchIdentifierList.sortedWith(
                HighwayDistanceComparator<NTRouteSummary.RouteSearchIdentifier>(
                    RouteSummaryComparator<NTRouteSummary.RouteSearchIdentifier>(
                        JamAvoidanceComparator<NTRouteSummary.RouteSearchIdentifier>(),
                        route,
                    ),
                    route,
                ),
            )
        val routeSummaryList = mutableListOf<FareSearchResultRouteSummary>()
        // Identifiers with no stored result are skipped, so route numbers count only the summaries
        // that were built.
        sortedRouteSearchIdentifierList.forEach { routeSearchIdentifier ->
            createRouteSummary(route, routeSearchIdentifier)?.let { routeSummaryList.add(it) }
        }
        // Both minimums are null for an empty list, so no route is flagged and the list holds only
        // the re-search item.
        val lowestFare = routeSummaryList.minOfOrNull { it.fare }
        // Despite the name, this is the smallest required time, and it decides isFastest below.
        val shortestDistance = routeSummaryList.minOfOrNull { it.requiredTime }
        // The use case receives the identifiers in displayed order, so position n in the list
        // matches route number n + 1.
        fareSearchUseCase.setSortedRouteSearchIdentifier(
            routeSummaryList.map { it.identifier })

        // The first item is always the traffic-jam re-search row carrying the current flag,
        // followed by the routes numbered from 1. Ties mark several routes: two routes both
        // costing 1000 as the lowest fare are both cheapest.
        _fareSearchResultList.value = listOf(
            listOf(FareSearchResultListItem.ReSearchWithTrafficJamItem(isUseTrafficJam)),
            routeSummaryList.mapIndexed { index, routeSummary ->
                FareSearchResultListItem.RouteSummaryItem(
                    FareSearchResultDisplayRouteSummary(
                        routeNumber = index + 1,
                        isCheapest = lowestFare == routeSummary.fare,
                        isFastest = shortestDistance == routeSummary.requiredTime,
                        routeSummary = routeSummary,
                        isMember = memberUseCase.isMember,
                    ),
                )
            },
        ).flatten()
    }

    private fun searchRoute() {
        val fareTable = fareTableDefine
        if (fareTable == null) {
            _errorType.value = SearchErrorType.FARE_SEARCH_RESULT_NETWORK
            _loadingState.value = SearchStatus.Failed
            return
        }
        // Entry and exit with the same IC id fail at once with the same-IC error, and no request
        // is sent.
        if (currentFareSearchParam.inIc.icId == currentFareSearchParam.outIc.icId) {
            _errorType.value = SearchErrorType.FARE_SEARCH_RESULT_SAME_IC
            _loadingState.value = SearchStatus.Failed
            return
        }
        // A search still loading is cancelled by its tag before the new one starts, so an old
        // result cannot arrive after the new request.
        if (_loadingState.value == SearchStatus.Loading) {
            mapStateController.mCurrentState
                .naviApi
                .routeSearchController
                .cancelAll(routeSearchTag)
        }
        val inIc = currentFareSearchParam.inIc
        val inRouteSpotLocation =
            NTRouteSpotLocation().apply {
                highwayPointData =
                    NTHighwayPointData(
                        inIc.icId.toInt(),
                        NTHighwayPointData.HighwayPointType.IC_IN,
                    )
            }
        val inRouteSpotGroup =
            RouteSpotGroup(inRouteSpotLocation).apply {
                inIc.icName?.let { nameOther = it }
                firstSpot?.set(
                    NTGeoLocation(
                        inIc.lat,
                        inIc.lon,
                    ),
                )
                enabled = false
            }
        val outIc = currentFareSearchParam.outIc
        val outRouteSpotLocation =
            NTRouteSpotLocation().apply {
                highwayPointData =
                    NTHighwayPointData(
                        outIc.icId.toInt(),
                        NTHighwayPointData.HighwayPointType.IC_OUT,
                    )
            }
        val outRouteSpotGroup =
            RouteSpotGroup(outRouteSpotLocation).apply {
                outIc.icName?.let { nameOther = it }
                firstSpot?.set(
                    NTGeoLocation(
                        outIc.lat,
                        outIc.lon,
                    ),
                )
                enabled = false
            }
        val request =
            NTCarSection().apply {
                originSpot = inRouteSpotGroup
                destinationSpot = outRouteSpotGroup
                priorityList =
                    listOf(
                        CarRoutePriority.VARIATION_ROUTE,
                    )
                // VARIATION_ROUTE with SEARCH_BETWEEN_IC asks for variant routes between the two
                // ICs; the identifier filter in onSuccessRouteSearch then narrows what the search
                // returns.
                routeVariationMode = CarSearchMode.SEARCH_BETWEEN_IC
                val divisionId = currentFareSearchParam.chargeDivision.divisionId
                // A division id with no matching TollVehicleType becomes UNDEF.
                tollSegment =
                    TollVehicleType.values().find { tollSegmentType ->
                        tollSegmentType.value == divisionId
                    } ?: TollVehicleType.UNDEF
                // Jam avoidance needs both membership and the stored flag; non-members never reach
                // a search with the flag changed, because onClickReSearchWithTrafficJam returns
                // early for them.
                jamAvoidance =
                    if (memberUseCase.isMember && isUseTrafficJam) {
                        NTCarSection.JamAvoidance.DEFAULT
                    } else {
                        NTCarSection.JamAvoidance.NONE
                    }
                etc = true
                // Smart IC use follows the payment type currently chosen in the condition view
                // model, not the one stored in currentFareSearchParam.
                smartIC = conditionViewModel.etcType.value?.isEtc() == true
                specifyTimeType = currentFareSearchParam.routeTimeBasis.specifyType
                specifyTimeDate = currentFareSearchParam.routeSearchTimeDate
                enabledRouteAdditionalInfo =
                    EnumSet.of(
                        RoadPassageType.HIGHWAY_ENTRANCE,
                        RoadPassageType.PASSED_ROAD,
                    )
            }
        // The tag is stored before the request so the next searchRoute call can cancel this
        // search.
        routeSearchTag = Date().time.toString()
        // The result subscription is made before the search starts, so a result published for this
        // request has an observer.
        subscribeRouteSearchComplete()
        _loadingState.value = SearchStatus.Loading
        mapStateController.mCurrentState
            .naviApi
            .routeSearchController
            .searchRoute(request, routeSearchTag)
        AnalyticsLogger.logEvent("料金検索_結果", if (isUseTrafficJam) "ルート検索_渋滞考慮" else "ルート検索")
        // The start and goal spots are saved on every search, but route history is saved only for
        // members, and both saves run in the view model scope without blocking the search.
        viewModelScope.launch {
            fareSearchUseCase.saveFareSearchRouteSpots(
                listOf(
                    FareSearchRouteSpot(
                        type = FareSearchRouteSpotType.START,
                        ic = inIc,
                    ),
                    FareSearchRouteSpot(
                        type = FareSearchRouteSpotType.GOAL,
                        ic = outIc,
                    ),
                ),
            )
            if (memberUseCase.isMember) {
                fareSearchUseCase.saveFareSearchRouteHistory(
                    listOf(
                        FareSearchRouteSpot(
                            type = FareSearchRouteSpotType.START,
                            ic = inIc,
                        ),
                        FareSearchRouteSpot(
                            type = FareSearchRouteSpotType.GOAL,
                            ic = outIc,
                        ),
                    ),
                )
            }
        }
    }

    private fun setFareSearchReviewIfNeed() {
        // Once the prompt has been shown, saveFareSearchReviewShowed marks it, and the first check
        // is meant to stop it from appearing again. With a count of 11 it shows, and with 10 or 12
        // it does not.
        if (!applicationSettingUseCase.shouldShowFareSearchReview()) return
        if (applicationSettingUseCase.getFareSearchCount() != REVIEW_TARGET_COUNT) return
        _shouldShowFareSearchReview.value = true
        applicationSettingUseCase.saveFareSearchReviewShowed(true)
    }

    private fun subscribeRouteSearchComplete() {
        // Any previous result subscription is disposed first, so only one observer listens at a
        // time.
        routeSearchObserver.disposeHandle()

        routeSearchObserver =
            mapStateController
                .routeSearchResults
                .subscribeBy(
                    onError = {
                        _loadingState.value = SearchStatus.Failed
                        _errorType.value = SearchErrorType.FARE_SEARCH_RESULT_NETWORK
                    },
                ) { result ->
                    when (result) {
                        is SearchResult.Success -> {
                            _loadingState.value = SearchStatus.Success
                            onSuccessRouteSearch(result.data)
                        }

                        is SearchResult.Error -> {
                            _loadingState.value = SearchStatus.Failed
                            _errorType.value = SearchErrorType.FARE_SEARCH_RESULT_NETWORK
                        }
                    }
                    // The subscription ends after the first result, success or error, so each
                    // search handles exactly one result.
                    routeSearchObserver.disposeHandle()
                }
    }

    private fun createFareTable() {
        // Re-subscribing drops the previous table subscription, which matters when the retry
        // button calls this again.
        fareDisposable.disposeHandle()
        fareDisposable =
            fareSearchUseCase
                .fareTableDefineList
                .subscribeBy(
                    onError = {
                        _loadingState.value = SearchStatus.Failed
                        _errorType.value = SearchErrorType.FARE_SEARCH_RESULT_NETWORK
                    },
                ) {
                    // Every table emission stores the table and runs a new search, so a table that
                    // emits again triggers another search.
                    fareTableDefine = it
                    searchRoute()
                }
    }

    /**
     * Both Rx subscriptions are disposed here, because they are not bound to viewModelScope.
     */
    override fun onCleared() {
        super.onCleared()
        routeSearchObserver.disposeHandle()
        fareDisposable.disposeHandle()
    }

    /**
     * A bad rating swaps the review prompt for the opinion prompt, and the opinion buttons below
     * then close it.
     */
    fun onClickFareSearchReviewBad() {
        _shouldShowFareSearchReview.value = false
        _shouldShowOpinionPromote.value = true
        AnalyticsLogger.logEvent("機能評価", "料金検索_わるい")
    }

    fun onClickFareSearchReviewDoOpinionButton() {
        viewModelScope.launch {
            // The opinion page URL is built from the configured base URL at click time and sent to
            // the view to open.
            val opinionUrl =
                ContentsUrls.OPINION.createUrl(appUrls.baseUrl)
            _showOpinionEvent.emit(opinionUrl)
        }
        _shouldShowOpinionPromote.value = false
    }

    fun onClickFareSearchReviewGood() {
        viewModelScope.launch {
            _showSnackEvent.emit(R.string.fare_search_result_review_on_good_message)
        }
        _shouldShowFareSearchReview.value = false
        AnalyticsLogger.logEvent("機能評価", "料金検索_よい")
    }

    /**
     * Declining to give an opinion shows the same snack message as a good rating.
     */
    fun onClickFareSearchReviewNotOpinionButton() {
        viewModelScope.launch {
            _showSnackEvent.emit(R.string.fare_search_result_review_on_good_message)
        }
        _shouldShowOpinionPromote.value = false
    }

    /**
     * The index is emitted together with the current search parameters, so the detail screen can
     * restore the same search.
     */
    override fun onClickList(index: Int) {
        viewModelScope.launch {
            _showRouteDetailEvent.emit(currentFareSearchParam to index)
        }
        AnalyticsLogger.logEvent("料金検索_結果", "ルート選択")
    }

    /**
     * Retry restarts from the fare table subscription rather than from searchRoute, so a table
     * that failed to load is fetched again.
     */
    override fun onClickLoadingErrorButton() {
        createFareTable()
    }

    /**
     * Non-members get the member promotion instead of a new search, and the flag stays unchanged.
     */
    override fun onClickReSearchWithTrafficJam(isUseTrafficJam: Boolean) {
        if (!memberUseCase.isMember) {
            viewModelScope.launch {
                _showMemberPromoteEvent.emit(MemberPageFrom.FARE_SEARCH_RESULT_VICS)
            }
            AnalyticsLogger.logEvent("料金検索_結果", "VICS会員訴求")
            return
        }
        // The stored flag becomes the opposite of the value the row reports. For example, a row
        // built with false passes false, the flag becomes true, and the next request uses jam
        // avoidance.
        this.isUseTrafficJam = !isUseTrafficJam
        searchRoute()
    }
}
