/*
 * Sits between map screens and TrafficMapRepository, and most members just forward to the
 * repository. Rx results are subscribed on the IO scheduler and delivered on the Android main
 * thread, while suspend calls run in the caller's context unless withContext(dispatcher) moves
 * them. Beyond forwarding, it builds TrafficMapIcSapa values from circle shape rows and highway
 * gateway rows, picks an SA/PA for an IC by direction, and turns lists of TrafficMapState into a
 * TrafficMapInfo. That TrafficMapInfo maps each time and date type to line, polyline and icon draw
 * objects. createTrafficMapIcSapa is the shared builder for the IC lookups, and toDrawShape is
 * shared by the four traffic state fetches.
 */
package com.sysazo.local.trafficmap.usecase

import android.graphics.Point

import com.sysazo.local.trafficmap.data.DateFormat
import com.sysazo.local.trafficmap.data.traffic.TrafficInfo
import com.sysazo.local.trafficmap.data.trafficmap.accident.TrafficMapAccidentInfo
import com.sysazo.local.trafficmap.data.trafficmap.area.TrafficMapAreaInfo
import com.sysazo.local.trafficmap.data.trafficmap.current.TrafficMapCurrent
import com.sysazo.local.trafficmap.data.trafficmap.icsapa.TrafficMapCircleIcInfo
import com.sysazo.local.trafficmap.data.trafficmap.icsapa.TrafficMapIcSapa
import com.sysazo.local.trafficmap.data.trafficmap.icsapa.TrafficMapNearIc
import com.sysazo.local.trafficmap.data.trafficmap.info.TrafficMapDateType
import com.sysazo.local.trafficmap.data.trafficmap.info.TrafficMapInfo
import com.sysazo.local.trafficmap.data.trafficmap.info.TrafficMapTime
import com.sysazo.local.trafficmap.data.trafficmap.livecamera.TrafficMapLiveCamera
import com.sysazo.local.trafficmap.data.trafficmap.orbis.TrafficMapOrbis
import com.sysazo.local.trafficmap.data.trafficmap.param.TrafficMapParameter
import com.sysazo.local.trafficmap.data.trafficmap.shape.TrafficMapDraw
import com.sysazo.local.trafficmap.data.trafficmap.shape.TrafficMapDrawIcon
import com.sysazo.local.trafficmap.data.trafficmap.shape.TrafficMapDrawRouteShapeLine
import com.sysazo.local.trafficmap.data.trafficmap.states.TrafficMapState
import com.sysazo.local.trafficmap.data.trafficmap.transttime.TrafficMapTransitTimesMap
import com.sysazo.local.trafficmap.infra.TrafficMapRepository
import com.sysazo.local.trafficmap.infra.database.trafficMap.data.TrafficMapHighwayGateway
import com.sysazo.local.trafficmap.infra.database.trafficMap.data.TrafficMapShapeCircle
import com.sysazo.local.trafficmap.infra.net.response.CallResult
import com.sysazo.local.trafficmap.infra.net.response.trafficmap.sapa.SapaInfoResponse

import kotlinx.coroutines.flow.SharedFlow

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

import app.ui2.chunked

/**
 * The dispatcher defaults to Dispatchers.Default and is used only by getTrafficMapIcSapaList and
 * convertFromPathCodeToLine; passing another dispatcher lets tests control where that work runs.
 */
class TrafficMapUseCase(
    private val repository: TrafficMapRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
){
    /**
     * The getter calls the repository on every read, so each access returns a new Single that
     * fetches again when subscribed.
     */
    val liveCamera: Single<Map<String, List<TrafficMapLiveCamera>>>
        get() = repository.getLiveCamera()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Uses the same threading as the other Rx members: repository work runs on Schedulers.io() and
     * the result reaches subscribers on the main thread.
     */
    fun getSapa(id: String, add: String?): Single<SapaInfoResponse> {
        return repository.getSapaInfo(id, add)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    val orbis: Single<Map<String, List<TrafficMapOrbis>>>
        get() = repository.getOrbis()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun getOrbisImage(id: Int): Single<ResponseBody> {
        return repository.getOrbisImage(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The getter has no backing field, so each read asks the repository again rather than
     * returning a cached map.
     */
    val areaNameMap: Map<String, String>
        get() = repository.getAreaNameMap()

    /**
     * This and the suspend forwards below add no dispatcher switch, so they run wherever the
     * caller's coroutine runs.
     */
    suspend fun searchRegulationAccident(area: String): CallResult<List<TrafficMapAccidentInfo>> {
        return repository.searchRegulationAccident(area)
    }

    suspend fun selectIcInOutByArea(areaCode: String) = repository.selectIcInOutByArea(areaCode)

    suspend fun selectIcInOutByIcId(icId: String) = repository.selectIcInOutByIcId(icId)

    suspend fun fetchIcTransitTime(area: String, baseTime: String): CallResult<TrafficMapTransitTimesMap> {
        return repository.fetchIcTransitTime(area, baseTime)
    }

    /**
     * Only the part of areaCode before the first dot is used to find the tag, so "13.2" looks up
     * "13". Without a tag the result is null. A circle whose gateway lookup fails is dropped, so
     * one failure shortens the list instead of failing it, and each circle costs one gateway
     * query.
     */
    suspend fun getTrafficMapIcSapaList(areaCode: String): List<TrafficMapIcSapa>? = withContext(dispatcher) {
        val tag = repository.getAreaTag(areaCode.split(".")[0]) ?: return@withContext null
        repository.getTrafficMapIcInfoList(tag).map { sapa ->
            val condition = repository.getTrafficMapHighwayGatewayFromPathCode(sapa.pathCode)
            if (condition !is CallResult.Success) return@map null
            createTrafficMapIcSapa(sapa, condition.value)
        }.filterNotNull()
    }

    /**
     * Both failure paths return a new Error(Exception()), so the repository's own error is not
     * passed on; a missing circle and a failed lookup look the same to the caller.
     */
    suspend fun getTrafficMapIcSapa(pathCode: String): CallResult<TrafficMapIcSapa> {
        val icInfo = repository.getTrafficMapIcInfo(pathCode)
        if (icInfo !is CallResult.Success) return CallResult.Error(Exception())
        val target = icInfo.value ?: return CallResult.Error(Exception())

        val trConditions = repository.getTrafficMapHighwayGatewayFromPathCode(pathCode)
        return when(trConditions){
            is CallResult.Success ->  CallResult.Success(createTrafficMapIcSapa(target, trConditions.value))
            is CallResult.Error -> CallResult.Error(Exception())
        }
    }

    suspend fun getTrafficMapIcSapaFromIcId(icId: String): CallResult<List<TrafficMapIcSapa>> {
        // A repository error is returned unchanged, unlike the other failure paths in this method,
        // which build a new Error.
        val conditions = when (val result = repository.getTrafficMapHighwayGateway(icId)) {
            is CallResult.Success -> result
            is CallResult.Error -> return result
        }
        val targets = conditions.value ?: return CallResult.Error(Exception())
        // Each gateway row becomes its own TrafficMapIcSapa with a one-element access list.
        // Gateways whose circle lookup fails or returns null are skipped.
        val list = targets.mapNotNull { condition ->
            when (val icInfo = repository.getTrafficMapIcInfo(condition.circlePathCode)) {
                is CallResult.Success -> icInfo.value?.let { createTrafficMapIcSapa(it, listOf(condition)) }
                is CallResult.Error -> null
            }
        }
        // An empty result counts as an error, so a Success from this method always holds at least
        // one entry.
        return if (list.isNotEmpty()) CallResult.Success(list) else CallResult.Error(Exception())
    }

    suspend fun getTrafficMapIcInfoFromSapaId(sapaId: String): TrafficMapIcSapa? {
        // Builds the value directly instead of using createTrafficMapIcSapa, so the access list is
        // emptyList() here rather than null.
        return repository.getTrafficMapIcInfoFromSapaId(sapaId)?.run {
            TrafficMapIcSapa(
                id, pathCode, areaTag, cx.toInt(), cy.toInt(), r.toInt(), type, sapa_info, emptyList()
            )
        }
    }

    /**
     * Only membership in directions matters, not order: ["down", "up"] still queries "up" first.
     * From each fetch only the id of the first returned SA/PA is used.
     */
    suspend fun fetchSapaInfoByIcId(icId: String, directions: List<String>): CallResult<TrafficMapIcSapa> {
        // The "up" direction is tried first; "down" is only used when no SA/PA id was found for "up"
        val upSapaId = directions.firstOrNull { it == "up" }?.let {
            when (val result = repository.fetchSapaInfoByIcId(icId, "up")) {
                is CallResult.Success -> result.value.takeIf { list -> list.isNotEmpty() }?.first()?.id
                is CallResult.Error -> null
            }
        }
        // Once an "up" id is found, a missing circle for it returns Error straight away, and
        // "down" is not tried.
        if (upSapaId != null) {
            val circle = repository.getTrafficMapIcInfoFromSapaId(upSapaId) ?: return CallResult.Error(Exception())
            return CallResult.Success(createTrafficMapIcSapa(circle, null))
        }

        // The method fails when "down" is not in directions or its fetch gives an error or an
        // empty list.
        val downSapaId = directions.firstOrNull { it == "down" }?.let {
            when (val result = repository.fetchSapaInfoByIcId(icId, "down")) {
                is CallResult.Success -> result.value.takeIf { list -> list.isNotEmpty() }?.first()?.id
                is CallResult.Error -> null
            }
        } ?: return CallResult.Error(Exception())
        val circle = repository.getTrafficMapIcInfoFromSapaId(downSapaId) ?: return CallResult.Error(Exception())
        // Access is null in both direction results because no gateway list is passed to the
        // builder.
        return CallResult.Success(createTrafficMapIcSapa(circle, null))
    }

    /**
     * Copies the circle fields, with cx, cy and r converted with toInt(). Each gateway row maps
     * one-to-one into a TrafficMapCircleIcInfo. A null gatewayInfo leaves access null, which is
     * different from the empty list that getTrafficMapIcInfoFromSapaId stores.
     */
    private fun createTrafficMapIcSapa(circleInfo: TrafficMapShapeCircle, gatewayInfo: List<TrafficMapHighwayGateway>?): TrafficMapIcSapa {
        val id = circleInfo.id
        val pathCode = circleInfo.pathCode
        val areaTag = circleInfo.areaTag
        val cx = circleInfo.cx.toInt()
        val cy = circleInfo.cy.toInt()
        val r = circleInfo.r.toInt()
        val type = circleInfo.type
        val sapaInfo = circleInfo.sapa_info
        val access = gatewayInfo?.map {
            TrafficMapCircleIcInfo(
                it.icId,
                it.circlePathCode,
                it.icName,
                it.icNameEn,
                it.icRuby,
                it.isEntranceIc,
                it.isExitIc,
                it.lat,
                it.lon,
                it.roadName,
                it.roadNameEn
            )
        }
        return TrafficMapIcSapa(id, pathCode, areaTag, cx, cy, r, type, sapaInfo, access)
    }

    fun serial(): String? {
        return repository.serial
    }

    fun hasSerial(): Boolean {
        // A null serial and an empty serial both give false.
        return repository.serial?.isNotEmpty() == true
    }

    fun readConfig() {
        repository.readConfig()
    }

    val allParameterList: List<TrafficMapParameter>
        get() = repository.allParameterList

    fun getAreaParameterList(areaTag: String): List<TrafficMapParameter> {
        return repository.getParameterList(areaTag)
    }

    fun getAreaParameter(areaCode: String): TrafficMapParameter? {
        return repository.getParameter(areaCode)
    }

    fun isWholeAreaCode(areaCode: String): Boolean {
        // Gives true only when the parameter exists and its area tag equals "zenkoku"; an unknown
        // areaCode gives false.
        return repository.getParameter(areaCode)?.areaConfig?.areaTag == "zenkoku"
    }

    /**
     * This is the Rx form of the area lookup, with work on IO and delivery on main; the coroutine
     * form below keeps the caller's context.
     */
    fun getCurrentAreaFromLatLon(lat: Int, lon: Int): Single<TrafficMapAreaInfo> {
        return repository.getCurrentAreaFromLatLon(lat, lon)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    suspend fun getCurrentAreaFromLatLonCoroutine(lat: Int, lon: Int): TrafficMapAreaInfo? {
        return repository.getCurrentAreaFromLatLonCoroutine(lat, lon)
    }

    fun saveLastShowedArea(areaCode: String) {
        repository.saveLastShowedArea(areaCode)
    }

    fun getAreaCodeFromAreaTag(areaTag: String): String? {
        return repository.getAreaCodeFromAreaTag(areaTag)
    }

    /**
     * Failure comes back inside Result instead of CallResult, unlike most suspend lookups here, so
     * callers need a different kind of check.
     */
    suspend fun getAreaCodeFromIcId(icId: String): Result<String> {
        return repository.getAreaCodeFromIcId(icId)
    }

    suspend fun getAreaCodeFromPathCode(pathCode: String): Result<String> {
        return repository.getAreaCodeFromPathCode(pathCode)
    }

    val lastMapCenterPoint: Point
        get() = repository.lastMapCenterPoint

    fun saveLastMapCenterPoint(centerPoint: Point) {
        repository.saveLastMapCenterPoint(centerPoint)
    }

    val lastShowedArea: String
        get() = repository.lastShowedArea

    val isIcTransitTimeVisible: Boolean
        get() = repository.isIcTransitTimeVisible

    fun saveIsIcTransitTimeVisible(visible: Boolean) {
        repository.saveIsIcTransitTimeVisible(visible)
    }

    val isOrbisIconVisible: Boolean
        get() = repository.isOrbisIconVisible

    fun saveIsOrbisIconVisible(visible: Boolean) {
        repository.saveIsOrbisIconVisible(visible)
    }

    val isLiveCameraIconVisible: Boolean
        get() = repository.isLiveCameraIconVisible

    fun saveIsLiveCameraIconVisible(visible: Boolean) {
        repository.saveIsLiveCameraIconVisible(visible)
    }

    fun saveFullscreenAdLastTime(time: Long) {
        repository.saveFullscreenAdLastTime(time)
    }

    val fullscreenAdLastTime: Long
        get() = repository.fullscreenAdLastTime

    suspend fun getTrafficMapHighwayGatewayFromIcId(icId: String): CallResult<List<TrafficMapHighwayGateway>?> {
        return repository.getTrafficMapHighwayGateway(icId)
    }

    suspend fun getNearIc(lat: Int, lon: Int): TrafficMapNearIc? {
        return repository.getNearIc(lat, lon)
    }

    suspend fun downloadNodeInOut(): CallResult<Unit> {
        return repository.downloadNodeInOut()
    }

    val isOrbisAlertEnable: Boolean
        get() = repository.isOrbisAlertEnable

    val isHighwayModeEnable: Boolean
        get() = repository.isHighwayModeEnable

    val isRoadInformationBoardEnable: Boolean
        get() = repository.isRoadInformationBoardEnable

    suspend fun saveIsOrbisAlertEnable(enable: Boolean) {
        repository.saveIsOrbisAlertEnable(enable)
    }

    suspend fun saveIsHighwayModeEnable(enable: Boolean) {
        repository.saveIsHighwayModeEnable(enable)
    }

    suspend fun saveIsRoadInformationBoardEnable(enable: Boolean) {
        repository.saveIsRoadInformationBoardEnable(enable)
    }

    fun observeChangedOrbisAlertEnableEvent(): SharedFlow<Boolean> {
        return repository.changedOrbisAlertEnableEvent
    }

    fun observeChangedRoadInformationBoardEnableEvent(): SharedFlow<Boolean> {
        return repository.changedRoadInformationBoardEnableEvent
    }

    fun observeChangedHighwayModeEnableEvent(): SharedFlow<Boolean> {
        return repository.changedHighwayModeEnableEvent
    }

    suspend fun shouldUpdateHighwayNodeData(): CallResult<Boolean> {
        return repository.shouldUpdateHighwayNodeData()
    }

    suspend fun hasHighwayNodeVersion(): Result<Boolean> {
        return repository.hasHighwayNodeVersion()
    }

    suspend fun deleteHighwayNodeData(): Result<Unit> {
        return repository.deleteHighwayNodeData()
    }

    fun clearLastMapInfo() {
        repository.clearLastMapInfo()
    }

    fun clearLocalData() {
        repository.clearLocalData()
    }

    /**
     * Completion and errors are delivered on the main thread, the same as the Single members.
     */
    fun downloadImage(): Completable {
        return repository.downloadImage()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * toDrawShape sits in map() before observeOn, so the conversion and all of its repository
     * shape and IC queries run on the IO thread. Only the finished TrafficMapInfo reaches the main
     * thread.
     */
    fun fetchAllTimeVicsStates(areaCode: String, baseTime: String): Single<TrafficMapInfo> {
        return repository.fetchAllTimeVicsStates(areaCode, baseTime)
            .map { stateList -> toDrawShape(stateList) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun trafficRealTimeProveInfo(areaCode: String): Single<TrafficMapInfo> {
        return repository.trafficRealTimeProveInfo(areaCode)
            .map { stateList -> toDrawShape(stateList) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun trafficRealTimeVicsInfo(areaCode: String): Single<TrafficMapInfo> {
        return repository.trafficRealTimeVicsInfo(areaCode)
            .map { stateList -> toDrawShape(stateList) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun trafficPredictedInfo(areaCode: String, time: String): Single<TrafficMapInfo> {
        return repository.trafficPredictedInfo(areaCode, time)
            .map { stateList -> toDrawShape(stateList) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The text lookup is not converted to draw shapes; the repository list is passed through with
     * only thread switching added.
     */
    fun trafficTextInfo(pathCodeList: List<String>): Single<List<TrafficInfo>> {
        return repository.trafficTextInfoList(pathCodeList)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun currentPosition(meshNo: Long, linkNo: Long): Single<List<TrafficMapCurrent>> {
        return repository.currentPosition(meshNo, linkNo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    suspend fun getCoroutineTrafficTextInfoList(pathCode: String): CallResult<List<TrafficInfo>> {
        return  repository.getCoroutineTrafficTextInfoList(pathCode)
    }

    companion object {

        /**
         * Condition codes for entrance and exit regulations; only items with one of these codes
         * get IC icons in toDrawShapeMap.
         */
        private const val CODE_ENTRANCE_REGULATION = "35"
        private const val CODE_EXIT_REGULATION = "36"
    }

    /**
     * stateList must not be empty: first() throws on an empty list, and inside the Rx map that
     * becomes an error signal. The serial of the first state stands for the whole result.
     */
    private fun toDrawShape(stateList: List<TrafficMapState>): TrafficMapInfo {
        return TrafficMapInfo(
            stateList.first().serial,
            toDrawShapeMap(stateList)
        )
    }

    /**
     * Each state gets one time string, chosen in the order predicted, then real, then past, with
     * null or empty strings skipped. A state with no usable time, or one whose time does not
     * parse, is dropped. toMap keeps the last entry for a repeated TrafficMapTime, so later states
     * replace earlier ones with the same key.
     */
    private fun toDrawShapeMap(stateList: List<TrafficMapState>): Map<TrafficMapTime, List<TrafficMapDraw>> {
            return stateList.asSequence()
                .mapNotNull { state ->
                    when {
                        !state.predictedTime.isNullOrEmpty() -> state.predictedTime
                        !state.realTime.isNullOrEmpty() -> state.realTime
                        else -> state.pastTime
                    }?.let {
                        it to state
                    }
                }
                .mapNotNull { pair ->
                    val time = DateFormat.DATETIME_WITH_T.toDate(pair.first) ?: return@mapNotNull null
                    val state = pair.second
                    time to state
                }
                .map { (time, state) ->
                    val dateType = when {
                        !state.predictedTime.isNullOrEmpty() -> TrafficMapDateType.Prediction
                        !state.realTime.isNullOrEmpty() -> TrafficMapDateType.Real
                        else -> TrafficMapDateType.Past
                    }
                    // All items of one state are flattened into one draw list. The line and
                    // polyline shapes of each item carry the color looked up for its condition
                    // code.
                    val draw = state.items.flatMap {
                        val color = repository.statusColor(it.condition.code)
                        // Path codes must be numeric strings, because toIntList throws on anything
                        // else. The chunks are then used for two separate repository queries.
                        val chunkedCodes = toIntList(it.pathCodes).chunked()

                        val shapeLines = chunkedCodes.flatMap {
                            repository.getShapeLine(it)
                        }
                        val lineShapeList = shapeLines.map { shapeLine ->
                            shapeLine.convert(color, it.condition.code)
                        }

                        // The same chunks are queried a second time for polylines, so every item
                        // produces both its line shapes and its polyline shapes.
                        val polylineShapeList = chunkedCodes.flatMap {
                            repository.getShapePolyline(it)
                        }.map { shape ->
                            shape.convert(color, it.condition.code)
                        }

                        // Entrance/exit regulations also get an icon at each affected IC
                        val icShapeList = when (it.condition.code) {
                            CODE_ENTRANCE_REGULATION,
                            CODE_EXIT_REGULATION
                            -> {
                                // Icons use the original string path codes. A path code with no IC
                                // info is skipped, and the icon takes that IC's cx and cy as whole
                                // numbers.
                                it.pathCodes.mapNotNull { pathCode ->
                                    val icInfo = repository.getTrafficMapIcInfoWithRx(pathCode) ?: return@mapNotNull null
                                    TrafficMapDrawIcon(pathCode, it.condition.code, it.condition.name, icInfo.cx.toInt(), icInfo.cy.toInt())
                                }
                            }

                            else -> emptyList()
                        }

                        // The concatenation puts an item's lines first, then its polylines, then
                        // its icons.
                        lineShapeList + polylineShapeList + icShapeList
                    }
                    TrafficMapTime(dateType, time) to draw
                }
                .toMap()
    }

    /**
     * String.toInt() throws NumberFormatException for a non-numeric code, and the exception leaves
     * the calling method.
     */
    private fun toIntList(codeList: List<String>): List<Int> {
        return codeList.map { it.toInt() }
    }

    /**
     * Runs on the injected dispatcher. It uses the same int conversion and chunking as
     * toDrawShapeMap, but only queries shape lines and converts each one with
     * convertToRouteLine(18).
     */
    suspend fun convertFromPathCodeToLine(pathCodeList: List<String>): List<TrafficMapDrawRouteShapeLine> {
        return withContext(dispatcher) {
            toIntList(pathCodeList).chunked().flatMap {
                repository.getShapeLine(it)
            }.map { line ->
                line.convertToRouteLine(18)
            }
        }
    }

}
