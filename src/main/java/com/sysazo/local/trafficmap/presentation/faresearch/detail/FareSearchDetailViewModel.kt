/*
 * Builds the per-route data for the fare-search detail screen. On creation it fetches the fare
 * table, sorts its ids into payment categories by caption keywords, then turns each route
 * identifier from the fare use case into a RouteSummary with summed tolls and a list of display
 * items. That item list comes from the route's guide points, which the top-level extensions
 * filter, deduplicate by intersection name and split into road groups. Results reach the UI
 * through LiveData for loading state and route counts, and through SharedFlow events for page
 * setup, map display, SA/PA detail and upsell. Tab selection updates currentTabPosition, which
 * later click events carry.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.detail

import androidx.annotation.VisibleForTesting

import app.guide.GuidePoint

import app.ui2.displayRoadName
import app.ui2.stripStationSuffix

import app.util.IcNameFormatter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsLogger
import app.data.MapPresenter
import app.routesearch.async.RouteResultStore
import app.ui2.endTime
import app.ui2.startTime
import app.ui2.roundedHours
import app.ui2.toCalendar
import com.google.android.material.tabs.TabLayout
import com.sysazo.components.routesearch.route.NTRouteSummary
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.SearchErrorType
import com.sysazo.local.trafficmap.data.SearchStatus
import com.sysazo.local.trafficmap.data.fare.EtcType
import com.sysazo.local.trafficmap.data.fare.FareSearchParam
import com.sysazo.local.trafficmap.data.fare.FareTable
import com.sysazo.local.trafficmap.data.fare.FareTableDefineList
import com.sysazo.local.trafficmap.data.route.RouteSummary
import com.sysazo.local.trafficmap.data.route.RouteSummaryListItem
import com.sysazo.local.trafficmap.data.sapa.SapaConvenienceBland
import com.sysazo.local.trafficmap.data.sapa.SapaFacilities
import com.sysazo.local.trafficmap.data.sapa.SapaFoodShopBland
import com.sysazo.local.trafficmap.data.sapa.SapaGasStationBland
import com.sysazo.local.trafficmap.data.setting.isLargeCar
import com.sysazo.local.trafficmap.data.trafficmap.icsapa.TrafficMapIcSapa
import com.sysazo.local.trafficmap.presentation.toolbar.ToolbarViewModel
import com.sysazo.local.trafficmap.presentation.widget.loadinglayout.LoadingRetryCallback
import com.sysazo.local.trafficmap.usecase.HighwayFareSearchUseCase
import com.sysazo.local.trafficmap.usecase.MemberUseCase
import com.sysazo.local.trafficmap.usecase.TrafficMapUseCase
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Type codes that a guide point's first type must match to be kept, unless its name ends in the
 * full-width JCT. They equal the guidePointType values of DESTINATION, IC, IC_IN, IC_OUT, SA/PA
 * and TOLLGATE. JCT's own code is not listed, so junctions are kept only by their name.
 */
private val TARGET_GUIDE_POINT = listOf(
    1,
    65537,
    3,
    4,
    65538,
    65539
)

/**
案内の最小単位を生成する
案内点情報一覧を元に、最小単位として利用する案内点情報のリストに変換する
 **/
internal fun List<GuidePoint>.getGuidePointListGroupByRoad(
    arrivalSpotName: String,
): List<List<GuidePoint>> {
    // The steps run in a fixed order: keep target types, drop generic or destination-named points,
    // collapse duplicate intersection names, then split into road groups. Unnecessary points are
    // dropped before deduplication, so a discarded point can never be the one picked for its name.
    val filteredGuidePoints = this.filter { it.isTargetGuidePoint() }
    val uniqueFilteredGuidePoints = filteredGuidePoints
        .filterNot { it.isUnnecessaryGuidePoint(arrivalSpotName) }
        .distinctByHighPriorityGuidePoint(this)
    val groupsByHighwayRoadName = uniqueFilteredGuidePoints
        .groupByHighwayRoadName()
    return groupsByHighwayRoadName
}

/**
 * Splits the ordered points into consecutive groups. The first point always opens a group. A later
 * point opens a new group when it is an IC entry or exit point or a branch point, and otherwise
 * joins the last group. Example: entry A, SA b, branching JCT c and exit d give [A, b], [c], [d].
 */
private fun List<GuidePoint>.groupByHighwayRoadName(): List<List<GuidePoint>> {
    val uniqueGroups = mutableListOf<MutableList<GuidePoint>>()
    for (guidePoint in this) {
        if (uniqueGroups.isEmpty()) {
            uniqueGroups.add(mutableListOf(guidePoint))
            continue
        }

        // Holds the last group, not a point. Every group is created with one point, so the group
        // is never empty when isBranchPoint reads its last element.
        val lastGuidePoint = uniqueGroups.lastOrNull()
        when {
            guidePoint.isHighwayInOutPoint() -> uniqueGroups.add(mutableListOf(guidePoint))
            guidePoint.isBranchPoint(lastGuidePoint) -> uniqueGroups.add(mutableListOf(guidePoint))
            else -> lastGuidePoint?.add(guidePoint)
        }
    }
    return uniqueGroups
}

/**
 * Only the first entry of guidePointTypes is checked, so a point whose IC entry or exit code comes
 * second is not treated as one.
 */
private fun GuidePoint.isHighwayInOutPoint(): Boolean {
    val guidePointType = guidePointTypes.firstOrNull()
    val inPoint = FareSearchGuidePointType.IC_IN
    val outPoint = FareSearchGuidePointType.IC_OUT
    return guidePointType == inPoint.guidePointType || guidePointType == outPoint.guidePointType
}

/**
 * A point branches when it is a branch junction. A tollgate also branches when its formatted road
 * name and numbering differ from those of the current group's last point; a tollgate on the same
 * road stays in its group.
 */
private fun GuidePoint.isBranchPoint(selectedGroup: List<GuidePoint>?): Boolean {
    return isBranchPointJunction() || when (guidePointTypes.firstOrNull()) {
        FareSearchGuidePointType.TOLLGATE.guidePointType -> selectedGroup?.last()?.getUniqueRoadName() != getUniqueRoadName()
        else -> false
    }
}

/**
 * A junction counts as a branch only if its name ends in JCT, it has guide image info and its
 * district name is non-empty.
 */
private fun GuidePoint.isBranchPointJunction(): Boolean {
    return isJctFromIntersectionName() && guideImageInfo != null && districtName.name.isNotEmpty()
}

/**
 * A point is unnecessary when its intersection name is empty or a generic label, when that name
 * with the station suffix stripped equals the arrival spot name, or when it has no display road
 * name.
 */
private fun GuidePoint.isUnnecessaryGuidePoint(arrivalSpotName: String): Boolean {
    // 交差点種別 が不要なもの以外 の案内点情報を抽出する
    if (intersectionName.name.isEmpty() || intersectionName.name == "交差点" || intersectionName.name == "案内地点") return true

    val stopOverGuideNam = intersectionName.stripStationSuffix()
    if (stopOverGuideNam == arrivalSpotName || displayRoadName().isEmpty()) return true

    return false
}

private fun GuidePoint.isTargetGuidePoint(): Boolean {
    return guidePointTypes.firstOrNull() in TARGET_GUIDE_POINT || isJctFromIntersectionName()
}

/**
 * 交差点名の末尾がJCTか
 *
 * @return true:交差点名の末尾が"ＪＣＴ" -> Jct(分岐点)
 *         false:それ以外 -> Jct以外
 */
@VisibleForTesting
internal fun GuidePoint.isJctFromIntersectionName() = intersectionName.name.takeLast(3) == "ＪＣＴ"

/**
 * 同一交差点名の案内点が複数ある場合、優先度の高い案内点（分岐JCT、SA/PA）を1つ取得する
 **/
private fun List<GuidePoint>.distinctByHighPriorityGuidePoint(allGuidePointList: List<GuidePoint>) =
    groupBy { it.intersectionName.name }
        .mapNotNull { (_, guidePoints) ->
            if (guidePoints.size <= 1) {
                // groupBy keeps keys in first-occurrence order, so a merged name stays where its
                // first point appeared. A name with only one point passes through unchanged.
                return@mapNotNull guidePoints.firstOrNull()
            }
            // If any duplicate ends in JCT, the first branch junction wins. Without one, the first
            // point of the group wins, even when that point is not the JCT.
            guidePoints.firstOrNull { guidePoint -> guidePoint.isJctFromIntersectionName() }
                ?.let { return@mapNotNull guidePoints.firstOrNull(GuidePoint::isBranchPointJunction) ?: guidePoints.firstOrNull() }

            // Otherwise the first point carrying SA/PA info wins. The lookup and the return use
            // the same predicate, so the point that was found is the one returned.
            guidePoints.firstOrNull { it.sapaInfo != null }
                ?.let { return@mapNotNull guidePoints.firstOrNull { guidePoint -> guidePoint.sapaInfo != null } }

            // With no JCT or SA/PA among the duplicates, the earliest one is kept.
            guidePoints.firstOrNull()
        }

/**
 * 次の道路グループの先頭の案内点を取得する
 **/
internal fun List<List<GuidePoint>>.getNextBranchGpFromCurrent(indexOfRoad: Int) =
    getOrNull(indexOfRoad + 1)?.firstOrNull()

/**
 * 2番目の道路グループの先頭の案内点を取得する。なければ最初の道路グループの末尾の案内点を取得する
 **/
internal fun List<List<GuidePoint>>.getNextBranchGpFromStart() =
    getOrNull(1)?.firstOrNull() ?: this.firstOrNull()?.last()

/**
 * 案内スポットとして扱う案内点のSA/PAの情報を取得する。
 *
 * @return SAPA情報の件数
 */
internal fun List<GuidePoint>.getSapaCount() =
    count { it.sapaInfo?.sapaType != null }

/**
 * 案内スポットとして扱う案内点のうち、目的地以外の件数を取得する。
 *
 * @return 目的地を除いたスポットの件数
 */
internal fun List<GuidePoint>.getSpotCountWithoutDestination() =
    count {
        // Only the first type is checked, so a destination whose destination code is not first is
        // still counted.
        it.guidePointTypes.firstOrNull() != FareSearchGuidePointType.DESTINATION.guidePointType
    }

/**
 * Road name plus numbering, formatted by IcNameFormatter. isBranchPoint compares these values to
 * detect a tollgate that moves onto a different road.
 */
private fun GuidePoint.getUniqueRoadName() =
    IcNameFormatter.format(displayRoadName(), roadName.numbering)

/**
 * routeIndex seeds both currentTabPosition and the initial tab LiveData. A null fareSearchParam
 * skips the entry-IC area lookup, gives a totalFare of 0 and uses the ordinary SA/PA parking
 * status instead of the large-vehicle one.
 */
class FareSearchDetailViewModel(
    routeIndex: Int,
    private val fareSearchParam: FareSearchParam?,
    private val fareSearchUseCase: HighwayFareSearchUseCase,
    private val trafficMapUseCase: TrafficMapUseCase,
    private val memberUseCase: MemberUseCase,
    private val mapStateController: MapPresenter,
) : ToolbarViewModel(), LoadingRetryCallback {

    /** 現在表示している経路のindex */
    var currentTabPosition = routeIndex
        // Written only by routeSummaryTabListener, and read when the map-display and SA/PA click
        // events are built.
        private set

    // Holds the current fare table subscription so that a retry or onCleared can dispose it.
    private var fareDisposable: Disposable? = null

    // Stays null until the fare table arrives. createRouteSummary reads it only from the success
    // callback, after it has been assigned.
    private var fareTables: FareTableDefineList? = null

    /** 経路詳細画面用の経路情報 */
    val routeSummary: List<RouteSummary>?
        get() = routeSummaryList
    // Null until the fare table loads and at least one sorted route identifier exists;
    // routeSummary exposes it read-only.
    private var routeSummaryList: List<RouteSummary>? = null

    /** 出発地点のエリアコード */
    private var startPointAreaCode: String? = null

    /** 経路が1つの場合はtrue */
    private val _isSingleRoute = MutableLiveData<Boolean>()
    val isSingleRoute: LiveData<Boolean> get() = _isSingleRoute

    /** 初期表示する経路のindex */
    private val _initialTabPosition = MutableLiveData(routeIndex)
    val initialTabPosition: LiveData<Int> get() = _initialTabPosition

    /** ローディング状態のLiveData */
    private val _loadingState = MutableLiveData<SearchStatus>(SearchStatus.Loading)
    // Starts as Loading and is set to Success or Failed by the callbacks in createFareTable.
    val loadingState: LiveData<SearchStatus> = _loadingState

    /** 経路の検索件数 */
    private val _routeCount = MutableLiveData<Int>()
    val routeCount: LiveData<Int> get() = _routeCount
    private val _errorType = MutableLiveData(SearchErrorType.NETWORK_ERROR)
    val errorType: LiveData<SearchErrorType> get() = _errorType

    /** 経路詳細ページの設定イベント */
    private val _setUpRouteDetailPageEvent = MutableSharedFlow<List<RouteSummary>>()
    // These flows are created by MutableSharedFlow() with no replay, so an emit with no active
    // collector is dropped. The screen must already be collecting when the fare table arrives, or
    // it never receives the page-setup list.
    val setUpRouteDetailPageEvent: SharedFlow<List<RouteSummary>> =
        _setUpRouteDetailPageEvent.asSharedFlow()

    /** 経路表示イベント */
    private val _showRouteOnMapEvent = MutableSharedFlow<ShowRouteEvent>()
    val showRouteOnMapEvent: SharedFlow<ShowRouteEvent> =
        _showRouteOnMapEvent.asSharedFlow()

    /** 選択したSAPA・PA詳細画面 表示イベント */
    private val _showSelectedSapaEvent = MutableSharedFlow<ClickSapaEvent>()
    val showSelectedSapaEvent: SharedFlow<ClickSapaEvent> =
        _showSelectedSapaEvent.asSharedFlow()

    /** ドライブサポーターupsell 表示イベント */
    private val _showDriveSupporterUpSellEvent = MutableSharedFlow<Unit>()
    val showDriveSupporterUpSellEvent: SharedFlow<Unit> =
        _showDriveSupporterUpSellEvent.asSharedFlow()

    // areaCode is the entry IC's area code. It is null if the lookup in init failed or has not
    // finished yet.
    data class ShowRouteEvent(val routeIndex: Int, val areaCode: String?)

    // The fare table request starts first. The area-code lookup runs in a separate coroutine, and
    // only onShowRouteOnMapEvent reads its result later.
    init {
        createFareTable()

        val icId = fareSearchParam?.inIc?.icId

        if (icId != null) {
            viewModelScope.launch {
                // A failed lookup leaves startPointAreaCode null through getOrNull.
                startPointAreaCode = trafficMapUseCase.getAreaCodeFromIcId(icId).getOrNull()
            }
        }
    }

    /** 料金表を取得して経路ごとの料金を作成する */
    private fun createFareTable() {
        // The state resets to Loading and any earlier subscription is disposed first, so after a
        // retry the old callback no longer writes to the same LiveData.
        _loadingState.value = SearchStatus.Loading
        fareDisposable?.dispose()
        // The callbacks assign LiveData.value, which must run on the main thread, so fareTable has
        // to deliver its result there.
        fareDisposable = fareSearchUseCase.fareTable.subscribeBy(
            onError = {
                _loadingState.value = SearchStatus.Failed
            },
            onSuccess = { fareTableList ->
                _loadingState.value = SearchStatus.Success
                fareTables = createFareTableDefineList(fareTableList)

                val mapState = mapStateController.routeResultStore

                val guidanceRoutes = fareSearchUseCase.getSortedRouteSearchIdentifier()

                if (mapState != null && !guidanceRoutes.isNullOrEmpty()) {
                    // onSuccessFetchFareTable runs first. It builds every summary and launches the
                    // page-setup event before the single-route flag and the route count are
                    // published.
                    onSuccessFetchFareTable(mapState, guidanceRoutes)
                    _isSingleRoute.value = guidanceRoutes.size == 1
                    _routeCount.value = guidanceRoutes.size
                } else {
                    // Success was already set above, so a missing result store or an empty route
                    // list overwrites it with Failed.
                    _loadingState.value = SearchStatus.Failed
                }
            })
    }

    // Classifies table ids by caption keywords. Cash needs the ordinary word, ETC needs ETC
    // without 2.0, ETC2 needs both, and night and holiday each need their own word. A null caption
    // matches nothing, and one caption can land in several lists: a caption containing ETC, 2.0
    // and the night word goes into both the ETC2 and night lists. Ids are stored as strings so
    // they can be compared with each charge entry's tollType.
    private fun createFareTableDefineList(fareTableList: List<FareTable>): FareTableDefineList {
        return FareTableDefineList(
            cashTollTypeList = fareTableList
                .filter { fareTable -> fareTable.caption?.contains(ORDINARY_TOLL_WORD) == true }
                .map { it.id.toString() },
            etcTollTypeList = fareTableList
                .filter { fareTable ->
                    fareTable.caption?.contains(ETC_TOLL_WORD) == true && fareTable.caption?.contains(
                        ETC2_TOLL_WORD) == false
                }
                .map { it.id.toString() },
            etc2TollTypeList = fareTableList
                .filter { fareTable ->
                    fareTable.caption?.contains(ETC_TOLL_WORD) == true && fareTable.caption?.contains(
                        ETC2_TOLL_WORD) == true
                }
                .map { it.id.toString() },
            nightTollTypeList = fareTableList
                .filter { fareTable ->
                    fareTable.caption?.contains(NIGHT_TOLL_WORD) == true
                }
                .map { it.id.toString() },
            holidayTollTollTypeList = fareTableList
                .filter { fareTable -> fareTable.caption?.contains(HOLIDAY_TOLL_WORD) == true }
                .map { it.id.toString() }
        )
    }

    // Only selecting a tab updates the position; reselecting or unselecting it does nothing.
    val routeSummaryTabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {}

        override fun onTabUnselected(tab: TabLayout.Tab?) {}

        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.run { this@FareSearchDetailViewModel.currentTabPosition = position }
        }
    }


    // Sums each payment kind over every charge section of the route. It then wraps the totals, the
    // route's distance and times, and the guide items into a RouteSummary. Missing summary values
    // fall back to 0 and missing times to the current time.
    private fun createRouteSummary(
        index: Int,
        guidanceRoute: RouteResultStore,
        routeSearchIdentifier: NTRouteSummary.RouteSearchIdentifier,
    ): RouteSummary {

        val chargeDetailList = guidanceRoute
            .findRouteResult(routeSearchIdentifier)
            ?.routeResult?.chargeDetailList

        var cashToll = DEFAULT_TOLL_VALUE
        var etcToll = DEFAULT_TOLL_VALUE
        var etc2Toll = DEFAULT_TOLL_VALUE
        var nightToll = DEFAULT_TOLL_VALUE
        var holidayToll = DEFAULT_TOLL_VALUE


        // In each section the first matching entry is taken for each payment kind. Cash and ETC
        // add 0 when their entry is absent, while ETC2, night and holiday fall back to that
        // section's ETC charge. Example: sections with ETC 1000 and ETC 500, where only the second
        // has a night entry of 400, give etcToll 1500 and nightToll 1400.
        chargeDetailList?.forEach { chargeDetail ->
            cashToll += chargeDetail.etcDetails.find { fareTables?.cashTollTypeList?.contains(it.tollType) == true }?.charge
                ?: 0
            // 該当する料金がない場合は、この区間のETC料金を用いる
            val etcCharge = chargeDetail.etcDetails.find { fareTables?.etcTollTypeList?.contains(it.tollType) == true }?.charge
                ?: 0
            etcToll += etcCharge
            etc2Toll += chargeDetail.etcDetails.find { fareTables?.etc2TollTypeList?.contains(it.tollType) == true }?.charge
                ?: etcCharge

            nightToll += chargeDetail.etcDetails.find { fareTables?.nightTollTypeList?.contains(it.tollType) == true }?.charge
                ?: etcCharge
            holidayToll += chargeDetail.etcDetails.find {
                fareTables?.holidayTollTollTypeList?.contains(it.tollType) == true
            }?.charge ?: etcCharge
        }

        val guideTollList = createGuidePointList(guidanceRoute,
            routeSearchIdentifier,
            ChargeListData(cashToll, etcToll, etc2Toll, nightToll, holidayToll));

        // totalFare takes the sum that matches the search's ETC type, and any other or missing
        // type gives 0. The night and holiday sums appear only in the charge list item.
        return RouteSummary(
            routeIndex = index,
            distance = guidanceRoute.findSummary(routeSearchIdentifier)?.distance ?: 0,
            arrivalTime = (guidanceRoute.findRouteResult(routeSearchIdentifier)
                ?.endTime ?: Date()),
            departureTime = (guidanceRoute.findRouteResult(routeSearchIdentifier)
                ?.startTime ?: Date()),
            requiredTime = guidanceRoute.findSummary(routeSearchIdentifier)?.time ?: 0,
            totalFare = when (fareSearchParam?.etcType) {
                EtcType.CASH -> cashToll
                EtcType.ETC -> etcToll
                EtcType.ETC2 -> etc2Toll
                else -> 0
            },
            guidePointList = guideTollList
        )
    }

    // Caption keywords matched by substring in createFareTableDefineList, plus the starting value
    // for every toll sum.
    companion object {
        private const val NIGHT_TOLL_WORD = "深夜"
        private const val HOLIDAY_TOLL_WORD = "休日"
        private const val ETC_TOLL_WORD = "ETC"
        private const val ETC2_TOLL_WORD = "2.0"
        private const val ORDINARY_TOLL_WORD = "通常"
        private const val DEFAULT_TOLL_VALUE = 0
    }

    // Builds the ordered list shown on a route page: the charge section and totals, the
    // route-summary section, a start item, one item per kept guide point according to its type,
    // then upsell and ad items for non-members.
    private fun createGuidePointList(
        guidanceRoute: RouteResultStore,
        routeSearchIdentifier: NTRouteSummary.RouteSearchIdentifier,
        chargeListData: ChargeListData,
    ): List<RouteSummaryListItem> {
        val initialItemList = mutableListOf<RouteSummaryListItem>()

        initialItemList.add(
            RouteSummaryListItem.SectionItem(R.string.fare_search_detail_section_charge_list))

        initialItemList.add(RouteSummaryListItem.ChargeListItem(
            chargeListData.cashToll,
            chargeListData.etcToll,
            chargeListData.etc2Toll,
            chargeListData.nightToll,
            chargeListData.holidayToll
        ))

        // Without a route result the method returns an empty list, so the charge items already
        // added are not shown either.
        val routeResult = guidanceRoute.findRouteResult(routeSearchIdentifier) ?: return emptyList()
        val guidanceResult = routeResult.guidanceResult

        initialItemList.add(RouteSummaryListItem.SectionItem(R.string.fare_search_detail_section_route_summary))

        // The destination's other name, or an empty string, is what isUnnecessaryGuidePoint
        // compares against to drop the arrival point.
        val guidePointListGroupByRoad =
            guidanceRoute.getGuidePointsFor(routeSearchIdentifier)?.let { guidePoints ->
                guidePoints.getGuidePointListGroupByRoad(routeResult.getRouteSection()?.destinationSpot?.nameOther ?: "")
            }

        // A null grouping adds nothing here, which leaves only the sections, the charges and the
        // member-dependent items.
        guidePointListGroupByRoad?.forEachIndexed { guidePointListPosition, guidePointList ->

            if (guidePointListPosition == 0) {
                // The start item spans from guide index 0 to the head of the second group. When
                // there is only one group it spans to the first group's last point. It shows the
                // first group's spot counts without subtracting a leading point.
                initialItemList.add(RouteSummaryListItem.StartItem(
                    R.drawable.ic_route_start,
                    routeResult.getRouteSection()?.originSpot?.nameOther?.removeSuffixIc() ?: "出発地",
                    routeResult.startTime ?: Date(),
                    guidePointList.firstOrNull()?.roadName?.numbering ?: "",
                    when (val roadName = guidePointList.firstOrNull()) {
                        null -> ""
                        else -> roadName.displayRoadName()
                    },
                    guidanceResult.getDistanceBetween(0,
                        guidePointListGroupByRoad.getNextBranchGpFromStart()?.index ?: 0),
                    routeResult.roundedHours(0,
                        guidePointListGroupByRoad.getNextBranchGpFromStart()?.index ?: 0),
                    guidePointList.getSpotCountWithoutDestination() > 0,
                    guidePointList.getSapaCount(),
                    guidePointList.getSpotCountWithoutDestination(),
                    false
                ))
            }

            // Distances and times for every point in a group run to the head of the next group, or
            // to the very last point for the final group, and not to the next point. The display
            // name gains an SA or PA suffix for SA/PA-coded points with sapaType 1 or 2, dropping
            // any full-width IC, or an IC suffix for IC-coded points. Full-width IC, JCT, SA and
            // PA then become half-width. For example, ＡＢＣＩＣ with sapaType 2 becomes ＡＢＣPA.
            guidePointList.forEachIndexed { position, guidePoint ->

                val nextGuidePoint = guidePointListGroupByRoad.getNextBranchGpFromCurrent(guidePointListPosition)
                    ?: guidePointListGroupByRoad.last().last()

                // 案内地点の種別に応じて名称の末尾を補い、全角表記を半角に揃える
                val itemName = guidePoint.intersectionName.name.takeIf { itemName ->
                    itemName.isNotEmpty()
                }?.let { name ->
                    guidePoint.guidePointTypes.find { it == 65538 }?.let { _ ->
                        if (guidePoint.sapaInfo?.sapaType == 1 && !name.contains("ＳＡ"))
                            "${name.replace("ＩＣ", "")}ＳＡ"
                        else if (guidePoint.sapaInfo?.sapaType == 2 && !name.contains("ＰＡ"))
                            "${name.replace("ＩＣ", "")}ＰＡ"
                        else name
                    } ?: guidePoint.guidePointTypes.find { it == 65537 }?.let { _ ->
                        if (!name.contains("ＩＣ")) "${name}ＩＣ" else name
                    } ?: name
                }?.replace("ＩＣ", "IC")
                    ?.replace("ＪＣＴ", "JCT")?.replace("ＳＡ", "SA")?.replace("ＰＡ", "PA")
                    ?: guidePoint.intersectionName.name

                val arrivalPoint = guidePoint.index

                // Adds elapsed/60 minutes to the route start and rounds up when the remainder
                // exceeds 30: a value of 95 adds 2 minutes, and 90 adds 1.
                val arrivalTime = (routeResult.startTime ?: Date()).toCalendar().apply {
                    var minutes = guidanceResult.getElapsedTime(arrivalPoint)
                    if (minutes % 60 > 30) minutes += 60
                    add(Calendar.MINUTE, minutes / 60)
                }.time

                val kilometer =
                    guidanceResult.getDistanceBetween(
                        guidePoint.index,
                        nextGuidePoint.index)

                val hours =
                    routeResult.roundedHours(guidePoint.index, nextGuidePoint.index)

                // The next point in the same group, else the head of the next group, else the
                // point itself. Its road name is shown as the road this item leads onto.
                val nextRoadName = guidePointList.getOrElse(position + 1) {
                    guidePointListGroupByRoad
                        .getOrElse(guidePointListPosition + 1) {
                            listOf()
                        }.firstOrNull()
                } ?: guidePoint

                // Numbering follows the same fallback, except that a null numbering also falls
                // through to the next candidate.
                val nextRoadNumbering = guidePointList.getOrNull(position + 1)?.roadName?.numbering
                    ?: guidePointListGroupByRoad.getOrNull(guidePointListPosition + 1)
                        ?.firstOrNull()?.roadName?.numbering
                    ?: guidePoint.roadName.numbering

                // An SA/PA code anywhere in the types takes precedence over the first type. A
                // point whose first type is IC but which also carries the SA/PA code is therefore
                // shown as SA/PA.
                val guidePointType = guidePoint.guidePointTypes.find { it == 65538 }
                    ?: guidePoint.guidePointTypes.firstOrNull()

                // The lookup returns SA for the shared SA/PA code and null for unknown codes; null
                // falls into the else branch.
                val fareSearchGuidePointType = FareSearchGuidePointType.findByNTGuidePointType(guidePointType)

                // In these branches, the first point of any group except the first becomes a
                // road-branch item. That item carries next-road details and the group's spot
                // counts minus the point itself. Other points get compact items, but IC entries
                // always use the branch form.
                when (fareSearchGuidePointType) {

                    // Destination items ignore this point's name. They use the route's destination
                    // name with IC removed, or a fixed label when that name is missing.
                    FareSearchGuidePointType.DESTINATION -> {
                        initialItemList.add(RouteSummaryListItem.GoalItem(
                            iconRes = FareSearchGuidePointType.DESTINATION.iconRes,
                            routeResult.getRouteSection()?.destinationSpot?.nameOther?.removeSuffixIc() ?: "目的地",
                            routeResult.endTime ?: Date()
                        ))
                    }

                    FareSearchGuidePointType.IC_IN -> {
                        initialItemList.add(RouteSummaryListItem.RoadBranchPointItem(
                            iconRes = FareSearchGuidePointType.IC_IN.iconRes,
                            itemName,
                            arrivalTime,
                            nextRoadNumbering,
                            nextRoadName.displayRoadName(),
                            kilometer,
                            hours,
                            guidePointList.getSpotCountWithoutDestination() > 1,
                            guidePointList.getSapaCount(),
                            guidePointList.getSpotCountWithoutDestination() - 1,
                            isExpanded = false
                        ))
                    }

                    FareSearchGuidePointType.IC_OUT -> {
                        initialItemList.add(RouteSummaryListItem.IcOutItem(
                            iconRes = FareSearchGuidePointType.IC_OUT.iconRes,
                            itemName,
                            arrivalTime,
                            kilometer,
                            hours
                        ))
                    }

                    FareSearchGuidePointType.SA, FareSearchGuidePointType.PA -> {
                        // SA/PA-coded points without a sapaType are skipped entirely.
                        if (guidePoint.sapaInfo?.sapaType != null) {
                            if (position == 0 && guidePointListPosition != 0) {
                                initialItemList.add(RouteSummaryListItem.RoadBranchSaPaItem(
                                    sapaId = guidePoint.sapaInfo?.sapaId,
                                    iconRes =
                                    if (guidePoint.sapaInfo?.sapaType == 2)
                                        R.drawable.ic_route_pa
                                    else
                                        R.drawable.ic_route_sa,
                                    itemName,
                                    arrivalTime,
                                    nextRoadNumbering,
                                    nextRoadName.displayRoadName(),
                                    kilometer,
                                    hours,
                                    guidePointList.getSpotCountWithoutDestination() > 1,
                                    guidePointList.getSapaCount(),
                                    guidePointList.getSpotCountWithoutDestination() - 1,
                                    guidePoint.sapaInfo?.hasSmartICTollgate() ?: false,
                                    getSapaStatusImageResource(guidePoint.sapaInfo?.let {
                                        // Large-car searches show the large-vehicle parking
                                        // status; that status maps to an icon only for members.
                                        if (fareSearchParam?.chargeDivision?.isLargeCar() == true) it.sapaLargeVehicleStatus else it.sapaStatus
                                    }),
                                    SapaGasStationBland.findByName(guidePoint.sapaInfo?.gasolineStandInfo?.name
                                        ?: ""),
                                    guidePoint.sapaInfo?.convenienceStores?.mapNotNull {
                                        SapaConvenienceBland.findByName(it.name)
                                    },
                                    guidePoint.sapaInfo?.otherRestaurants?.mapNotNull {
                                        SapaFoodShopBland.findByName(it.name)
                                    },
                                    guidePoint.sapaInfo?.facilityList?.toList()
                                        ?.mapNotNull { facilityId ->
                                            SapaFacilities.findById(facilityId)
                                        } ?: emptyList(),
                                    isExpanded = false
                                ))
                            } else {
                                initialItemList.add(RouteSummaryListItem.SaPaItem(
                                    sapaId = guidePoint.sapaInfo?.sapaId,
                                    iconRes =
                                    if (guidePoint.sapaInfo?.sapaType == 2)
                                        R.drawable.ic_route_pa
                                    else
                                        R.drawable.ic_route_sa,
                                    itemName,
                                    arrivalTime,
                                    guidePoint.sapaInfo?.hasSmartICTollgate() ?: false,
                                    getSapaStatusImageResource(guidePoint.sapaInfo?.let {
                                        if (fareSearchParam?.chargeDivision?.isLargeCar() == true) it.sapaLargeVehicleStatus else it.sapaStatus
                                    }),
                                    SapaGasStationBland.findByName(guidePoint.sapaInfo?.gasolineStandInfo?.name
                                        ?: ""),
                                    guidePoint.sapaInfo?.convenienceStores?.mapNotNull {
                                        SapaConvenienceBland.findByName(it.name)
                                    },
                                    guidePoint.sapaInfo?.otherRestaurants?.mapNotNull {
                                        SapaFoodShopBland.findByName(it.name)
                                    },
                                    guidePoint.sapaInfo?.facilityList?.toList()
                                        ?.mapNotNull { facilityId ->
                                            SapaFacilities.findById(facilityId)
                                        } ?: emptyList()
                                ))
                            }
                        }
                    }

                    // IC and TOLLGATE share the branch layout with SA/PA. Their SA/PA fields are
                    // filled only when the point carries SA/PA info.
                    FareSearchGuidePointType.IC, FareSearchGuidePointType.TOLLGATE -> {
                        val iconRes = fareSearchGuidePointType!!.iconRes
                        if (position == 0 && guidePointListPosition != 0) {
                            initialItemList.add(RouteSummaryListItem.RoadBranchSaPaItem(
                                sapaId = guidePoint.sapaInfo?.sapaId,
                                iconRes = iconRes,
                                itemName,
                                arrivalTime,
                                nextRoadNumbering,
                                nextRoadName.displayRoadName(),
                                kilometer,
                                hours,
                                guidePointList.getSpotCountWithoutDestination() > 1,
                                guidePointList.getSapaCount(),
                                guidePointList.getSpotCountWithoutDestination() - 1,
                                guidePoint.sapaInfo?.hasSmartICTollgate() ?: false,
                                getSapaStatusImageResource(guidePoint.sapaInfo?.let {
                                    if (fareSearchParam?.chargeDivision?.isLargeCar() == true) it.sapaLargeVehicleStatus else it.sapaStatus
                                }),
                                SapaGasStationBland.findByName(guidePoint.sapaInfo?.gasolineStandInfo?.name
                                    ?: ""),
                                guidePoint.sapaInfo?.convenienceStores?.mapNotNull {
                                    SapaConvenienceBland.findByName(it.name)
                                },
                                guidePoint.sapaInfo?.otherRestaurants?.mapNotNull {
                                    SapaFoodShopBland.findByName(it.name)
                                },
                                guidePoint.sapaInfo?.facilityList?.toList()
                                    ?.mapNotNull { facilityId ->
                                        SapaFacilities.findById(facilityId)
                                    } ?: emptyList(),
                                isExpanded = false
                            ))
                        } else {
                            initialItemList.add(RouteSummaryListItem.PassingPointItem(
                                iconRes = iconRes,
                                itemName,
                                arrivalTime
                            ))
                        }
                    }

                    else -> {
                        // Unmatched or JCT-coded points are shown only when their name ends in
                        // JCT; the rest are skipped. A JCT that opens a later group becomes a
                        // branch item, and any other JCT becomes a passing item.
                        if (!guidePoint.isJctFromIntersectionName()) return@forEachIndexed
                        if (position != 0 || guidePointListPosition == 0) {
                            initialItemList.add(RouteSummaryListItem.PassingPointItem(
                                iconRes = FareSearchGuidePointType.JCT.iconRes,
                                itemName,
                                arrivalTime
                            ))
                        } else {
                            initialItemList.add(RouteSummaryListItem.RoadBranchPointItem(
                                iconRes = FareSearchGuidePointType.JCT.iconRes,
                                itemName,
                                arrivalTime,
                                nextRoadNumbering,
                                nextRoadName.displayRoadName(),
                                kilometer,
                                hours,
                                guidePointList.getSpotCountWithoutDestination() > 1,
                                guidePointList.getSapaCount(),
                                guidePointList.getSpotCountWithoutDestination() - 1,
                                isExpanded = false
                            ))
                        }
                    }
                }
            }
        }
        // Upsell and ad items are appended only for non-members, with the upsell item first.
        if (!memberUseCase.isMember) {
            initialItemList.add(RouteSummaryListItem.UpsellItem)
        }
        if (!memberUseCase.isMember) {
            initialItemList.add(RouteSummaryListItem.AdItem)
        }
        return initialItemList
    }

    // Parking status is shown only to members. The four listed status codes map to drawables, and
    // any other value, including null, gives no icon.
    private fun getSapaStatusImageResource(id: Int?): Int? {
        return if (!memberUseCase.isMember) null
        else when (id) {
            1 -> R.drawable.vector_parking_status_empty
            2 -> R.drawable.vector_parking_status_crowded
            3 -> R.drawable.vector_parking_status_full
            15 -> R.drawable.vector_parking_status_closed
            else -> null
        }
    }

    /** 料金表を適用させる */
    private fun onSuccessFetchFareTable(
        guidanceRoute: RouteResultStore,
        guidanceRoutes: List<NTRouteSummary.RouteSearchIdentifier>,
    ) {
        // Indexes follow the sorted identifier order, so each routeIndex matches the summary's
        // position in the list.
        routeSummaryList = guidanceRoutes.mapIndexed { index, routeSearchIdentifier ->
            createRouteSummary(index, guidanceRoute, routeSearchIdentifier)
        }

        // The list is emitted from a coroutine. requireNotNull holds because the list was assigned
        // just above.
        viewModelScope.launch {
            _setUpRouteDetailPageEvent.emit(requireNotNull(routeSummaryList))
        }

        // Logs the upsell-shown analytics event for non-members, matching the upsell item added to
        // each page.
        if (!memberUseCase.isMember) {
            AnalyticsLogger.logEvent("料金検索_詳細", "ドラサポ訴求_表示")
        }
    }

    /** 文字列から全角の「ＩＣ」を取り除く */
    private fun String.removeSuffixIc(): String {
        // Removes every full-width IC, not only a trailing one.
        return this.replace("ＩＣ", "")
    }

    // A retry reruns the whole fetch, which rebuilds every summary and emits the page-setup event
    // again.
    override fun onClickLoadingErrorButton() {
        createFareTable()
    }

    // Disposes the fare subscription so its callbacks stop once the ViewModel is cleared.
    override fun onCleared() {
        fareDisposable?.dispose()
        super.onCleared()
    }

    // Looks up the SA/PA first and then its area code. If either lookup fails, the click is
    // ignored and no event is emitted.
    fun onClickSapa(sapaId: String) {
        viewModelScope.launch {
            val sapa = trafficMapUseCase.getTrafficMapIcInfoFromSapaId(sapaId) ?: return@launch
            val areaCode = trafficMapUseCase.getAreaCodeFromPathCode(sapa.pathCode).getOrNull()
                ?: return@launch

            _showSelectedSapaEvent.emit(
                ClickSapaEvent(
                    sapa,
                    areaCode,
                    currentTabPosition,
                )
            )
        }
    }

    fun onShowDriveSupporterUpSellEvent() {
        viewModelScope.launch {
            _showDriveSupporterUpSellEvent.emit(Unit)
        }
    }
    // The area code is whatever the init lookup has stored so far, and it may be null.
    fun onShowRouteOnMapEvent() {
        viewModelScope.launch {
            _showRouteOnMapEvent.emit(
                ShowRouteEvent(
                    currentTabPosition,
                    startPointAreaCode
                )
            )
        }
    }

    // Carries the selected SA/PA, its resolved area code and the tab index that was active at
    // click time.
    data class ClickSapaEvent(
        val selectedSapa: TrafficMapIcSapa,
        val areaCode: String,
        val routeIndex: Int
    )
}
