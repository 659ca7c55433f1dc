/*
 * Gathers the traffic map's data access in one class: network calls through TrafficMapApi and
 * IcArrowApi, two databases, preferences via SharedPrefs and asset files under fileDir. Map assets
 * arrive as a zip that downloadImage writes, extracts into trafficMapDir and registers into the
 * database in a fixed order (serial, colours, config, then each area's draw files). readConfig
 * also fills the in-memory parameterList that every area lookup reads. IC in/out arrow data comes
 * from a separate zip parsed into highway node rows, and arrow and transit-time label positions
 * are computed from line endpoints. The flag getters read preferences on each access, and three
 * suspending setters also emit the new value on a SharedFlow.
 */
package com.sysazo.local.trafficmap.infra
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import androidx.annotation.VisibleForTesting
import androidx.annotation.WorkerThread
import com.sysazo.local.trafficmap.data.sapa.SapaInfo
import com.sysazo.local.trafficmap.data.traffic.TrafficInfo
import com.sysazo.local.trafficmap.data.trafficmap.accident.TrafficMapAccidentInfo
import com.sysazo.local.trafficmap.data.trafficmap.area.TrafficMapAreaInfo
import com.sysazo.local.trafficmap.data.trafficmap.current.TrafficMapCurrent
import com.sysazo.local.trafficmap.data.trafficmap.icinout.ArrowAngle
import com.sysazo.local.trafficmap.data.trafficmap.icinout.IcInOutType
import com.sysazo.local.trafficmap.data.trafficmap.icinout.TrafficMapIcInOut
import com.sysazo.local.trafficmap.data.trafficmap.icinout.TrafficMapIcInOutPoint
import com.sysazo.local.trafficmap.data.trafficmap.icinout.isIcIn
import com.sysazo.local.trafficmap.data.trafficmap.icsapa.TrafficMapNearIc
import com.sysazo.local.trafficmap.data.trafficmap.livecamera.TrafficMapLiveCamera
import com.sysazo.local.trafficmap.data.trafficmap.orbis.TrafficMapOrbis
import com.sysazo.local.trafficmap.data.trafficmap.param.TrafficMapParameter
import com.sysazo.local.trafficmap.data.trafficmap.states.TrafficMapState
import com.sysazo.local.trafficmap.data.trafficmap.transttime.TrafficMapTransitTimesMap
import com.sysazo.local.trafficmap.infra.database.higwaynode.HighwayNodeDatabase
import com.sysazo.local.trafficmap.infra.database.higwaynode.entity.HighwayNode
import com.sysazo.local.trafficmap.infra.database.trafficMap.TrafficMapDatabase
import com.sysazo.local.trafficmap.infra.database.trafficMap.data.TrafficMapHighwayGateway
import com.sysazo.local.trafficmap.infra.database.trafficMap.data.TrafficMapShapeCircle
import com.sysazo.local.trafficmap.infra.database.trafficMap.data.TrafficMapShapeLine
import com.sysazo.local.trafficmap.infra.database.trafficMap.data.TrafficMapShapePolyline
import com.sysazo.local.trafficmap.infra.database.trafficMap.data.TrafficMapVersion
import com.sysazo.local.trafficmap.infra.net.api.IcArrowApi
import com.sysazo.local.trafficmap.infra.net.api.TrafficMapApi
import com.sysazo.local.trafficmap.infra.net.response.CallResult
import com.sysazo.local.trafficmap.infra.net.response.safeApiCall
import com.sysazo.local.trafficmap.infra.net.response.safeApiCallList
import com.sysazo.local.trafficmap.infra.net.response.trafficmap.color.ResponseColor
import com.sysazo.local.trafficmap.infra.net.response.trafficmap.config.ResponseConfig
import com.sysazo.local.trafficmap.infra.net.response.trafficmap.draw.LineItem
import com.sysazo.local.trafficmap.infra.net.response.trafficmap.draw.ResponseDraw
import com.sysazo.local.trafficmap.infra.net.response.trafficmap.sapa.SapaInfoResponse
import com.google.gson.Gson
import com.squareup.moshi.Moshi
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext
import net.lingala.zip4j.core.ZipFile
import okhttp3.ResponseBody
import app.model.LocalStore
import app.ui2.SharedPrefs
import java.io.File
import java.util.zip.ZipInputStream
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

private const val DIRECTORY = "trafficmap"
private const val CONFIG_JSON = "config.json"
private const val COLOR_JSON = "color.json"
private const val PASS = "YOUR_ZIP_PASSWORD"
private const val ZIP_FILE = "trafficmap.zip"
private const val VERSION = "VERSION"
private const val DEFAULT_SERIAL = "20120101"
private const val JSON_EXT = "json"
/**
 * Degrees subtracted from the road angle for an IC-in arrow and added for an IC-out arrow in
 * createIcInOut, before the angle is mapped to an ArrowAngle.
 */
private const val ARROW_ANGLE = 45
private const val CENTER_PATH_CODE_SUFFIX = "3"

class TrafficMapRepository internal constructor(
    private val applicationContext: Context,
    internal val fileDir: String,
    internal val db: TrafficMapDatabase,
    internal val highwayNodeDatabase: HighwayNodeDatabase,
    private val trafficMapApi: TrafficMapApi,
    private val trafficMapPref: LocalStore,
    private val icArrowApi: IcArrowApi
) {
    /**
     * Extraction target for the asset zip and the root of every area's files; this and
     * trafficMapZip are each resolved once, on first use, under fileDir.
     */
    private val trafficMapDir: File by lazy {
        File(fileDir, "trafficmap")
    }

    private val trafficMapZip: File by lazy {
        File(fileDir, "trafficmap.zip")
    }

    /**
     * Per-area map parameters built from config.json. The list is empty until readConfig runs,
     * either through registData or directly, and is then replaced as a whole, never edited in
     * place. Every area lookup below reads it, so before that they return null, an empty list or
     * an empty area code.
     */
    private var parameterList = emptyList<TrafficMapParameter>()

    val isOrbisIconVisible: Boolean
        get() {
            // Each on/off flag in this class is stored in the traffic_map preferences file and
            // reads as true until a value has been saved.
            return SharedPrefs.getPrefBoolean(
                trafficMapPref.context,
                PREF_NAME_TRAFFIC_MAP,
                PREF_KEY_ORBIS_ICON_VISIBLE,
                true
            )
        }

    val isRoadInformationBoardEnable: Boolean
        get() {
            return SharedPrefs.getPrefBoolean(
                trafficMapPref.context,
                PREF_NAME_TRAFFIC_MAP,
                PREF_KEY_ROAD_INFORMATION_BOARD_ENABLE,
                true
            )
        }

    /**
     * Created with no replay and no buffer, so emit suspends until every current collector has
     * taken the value, and a value emitted while nobody collects is dropped; late collectors see
     * only later changes. The two flows below behave the same way.
     */
    private val _changedHighwayModeEnableEvent = MutableSharedFlow<Boolean>()
    val changedHighwayModeEnableEvent: SharedFlow<Boolean> =
        _changedHighwayModeEnableEvent.asSharedFlow()

    val isHighwayModeEnable: Boolean
        get() = SharedPrefs.getPrefBoolean(
            trafficMapPref.context,
            PREF_NAME_TRAFFIC_MAP,
            PREF_KEY_HIGHWAY_MODE_ENABLE,
            true
        )

    suspend fun saveIsHighwayModeEnable(enable: Boolean) {
        // The preference is written before the event is emitted, so a collector that reads
        // isHighwayModeEnable on receipt already sees the new value.
        SharedPrefs.putPrefBoolean(
            trafficMapPref.context,
            PREF_NAME_TRAFFIC_MAP,
            PREF_KEY_HIGHWAY_MODE_ENABLE,
            enable
        )
        withContext(Dispatchers.IO) {
            _changedHighwayModeEnableEvent.emit(enable)
        }
    }

    private val _changedRoadInformationBoardEnableEvent = MutableSharedFlow<Boolean>()

    val changedRoadInformationBoardEnableEvent: SharedFlow<Boolean> =
        _changedRoadInformationBoardEnableEvent.asSharedFlow()

    suspend fun saveIsRoadInformationBoardEnable(enable: Boolean) {
        SharedPrefs.putPrefBoolean(
            trafficMapPref.context,
            PREF_NAME_TRAFFIC_MAP,
            PREF_KEY_ROAD_INFORMATION_BOARD_ENABLE,
            enable
        )
        withContext(Dispatchers.IO) {
            _changedRoadInformationBoardEnableEvent.emit(enable)
        }
    }

    private val _changedOrbisAlertEnableEvent = MutableSharedFlow<Boolean>()
    val changedOrbisAlertEnableEvent: SharedFlow<Boolean> =
        _changedOrbisAlertEnableEvent.asSharedFlow()

    val isOrbisAlertEnable: Boolean
        get() {
            return SharedPrefs.getPrefBoolean(
                trafficMapPref.context,
                PREF_NAME_TRAFFIC_MAP,
                PREF_KEY_ORBIS_ALERT_ENABLE,
                true
            )
        }

    suspend fun saveIsOrbisAlertEnable(enable: Boolean) {
        SharedPrefs.putPrefBoolean(
            trafficMapPref.context,
            PREF_NAME_TRAFFIC_MAP,
            PREF_KEY_ORBIS_ALERT_ENABLE,
            enable
        )
        withContext(Dispatchers.IO) {
            _changedOrbisAlertEnableEvent.emit(enable)
        }
    }

    /**
     * The orbis icon, live camera icon and IC transit time setters are not suspending and emit no
     * change event; readers see the new value only on their next read of the getter.
     */
    fun saveIsOrbisIconVisible(visible: Boolean) {
        SharedPrefs.putPrefBoolean(
            trafficMapPref.context,
            PREF_NAME_TRAFFIC_MAP,
            PREF_KEY_ORBIS_ICON_VISIBLE,
            visible
        )
    }

    val isLiveCameraIconVisible: Boolean
        get() {
            return SharedPrefs.getPrefBoolean(
                trafficMapPref.context,
                PREF_NAME_TRAFFIC_MAP,
                PREF_KEY_LIVE_CAMERA_ICON_VISIBLE,
                true
            )
        }

    fun saveIsLiveCameraIconVisible(visible: Boolean) {
        SharedPrefs.putPrefBoolean(
            trafficMapPref.context,
            PREF_NAME_TRAFFIC_MAP,
            PREF_KEY_LIVE_CAMERA_ICON_VISIBLE,
            visible
        )
    }

    val isIcTransitTimeVisible: Boolean
        get() {
            return SharedPrefs.getPrefBoolean(
                trafficMapPref.context,
                PREF_NAME_TRAFFIC_MAP,
                PREF_KEY_IC_TRANSIT_TIME_VISIBLE,
                true
            )
        }

    fun saveIsIcTransitTimeVisible(visible: Boolean) {
        SharedPrefs.putPrefBoolean(
            trafficMapPref.context,
            PREF_NAME_TRAFFIC_MAP,
            PREF_KEY_IC_TRANSIT_TIME_VISIBLE,
            visible
        )
    }

    val lastMapCenterPoint: Point
        get() {
            // Each coordinate falls back to -1 when unsaved, so on first run or after
            // clearLastMapInfo this yields Point(-1, -1).
            val x = SharedPrefs.getPrefInt(
                -1,
                trafficMapPref.context,
                PREF_NAME_TRAFFIC_MAP,
                PREF_KEY_LAST_MAP_CENTER_POINT_X
            )
            val y = SharedPrefs.getPrefInt(
                -1,
                trafficMapPref.context,
                PREF_NAME_TRAFFIC_MAP,
                PREF_KEY_LAST_MAP_CENTER_POINT_Y
            )
            return Point(x, y)
        }

    fun saveLastMapCenterPoint(centerPoint: Point) {
        SharedPrefs.putPrefInt(
            centerPoint.x,
            trafficMapPref.context,
            PREF_NAME_TRAFFIC_MAP,
            PREF_KEY_LAST_MAP_CENTER_POINT_X
        )
        SharedPrefs.putPrefInt(
            centerPoint.y,
            trafficMapPref.context,
            PREF_NAME_TRAFFIC_MAP,
            PREF_KEY_LAST_MAP_CENTER_POINT_Y
        )
    }

    /**
     * Removes only the saved centre point; lastShowedArea is left in place.
     */
    fun clearLastMapInfo() {
        SharedPrefs.removePref(
            trafficMapPref.context,
            PREF_NAME_TRAFFIC_MAP,
            PREF_KEY_LAST_MAP_CENTER_POINT_X
        )
        SharedPrefs.removePref(
            trafficMapPref.context,
            PREF_NAME_TRAFFIC_MAP,
            PREF_KEY_LAST_MAP_CENTER_POINT_Y
        )
    }

    val lastShowedArea: String
        get() {
            // Returns an empty string until saveLastShowedArea has stored an area code.
            return SharedPrefs.getPrefString(
                trafficMapPref.context,
                PREF_NAME_TRAFFIC_MAP,
                PREF_KEY_LAST_MAP_SHOWED_AREA,
                ""
            )
        }

    fun saveLastShowedArea(areaCode: String) {
        SharedPrefs.putPrefString(
            trafficMapPref.context,
            PREF_NAME_TRAFFIC_MAP,
            PREF_KEY_LAST_MAP_SHOWED_AREA,
            areaCode,
        )
    }

    fun statusColor(code: String): String {
        // Looks up the RGB string that registColor stored for a status code; the DAO is called
        // directly, without switching dispatcher.
        return db.trafficMapColor().selectRgb(code)
    }

    fun getLiveCamera(): Single<Map<String, List<TrafficMapLiveCamera>>> {
        return trafficMapApi.getLiveCamera().map(GetLiveCameraMapper)
    }

    fun currentPosition(meshNo: Long, linkNo: Long): Single<List<TrafficMapCurrent>> {
        return trafficMapApi.getCurrentPosition(meshNo, linkNo).map { it.items }
    }

    @WorkerThread
    fun getOrbis(): Single<Map<String, List<TrafficMapOrbis>>> {
        return trafficMapApi.getOrbis().map(GetOrbisMapper)
    }

    fun getOrbisImage(id: Int): Single<ResponseBody> {
        return trafficMapApi.getOrbisImage(id)
    }

    fun trafficPredictedInfo(areaCode: String, time: String): Single<List<TrafficMapState>> {
        return trafficMapApi.getPredictedStates(areaCode, time).map { it.states }
    }

    fun trafficRealTimeVicsInfo(areaCode: String): Single<List<TrafficMapState>> {
        return trafficMapApi.getRealTimeVicsStates(areaCode).map { it.states }
    }

    fun fetchAllTimeVicsStates(
        areaCode: String,
        baseTime: String
    ): Single<List<TrafficMapState>> {
        return trafficMapApi.fetchAllTimeVicsStates(areaCode, baseTime)
            .map { it.states }
    }

    fun trafficRealTimeProveInfo(areaCode: String): Single<List<TrafficMapState>> {
        return trafficMapApi
            .getRealTimeProveStates(areaCode).map { it.states }
    }

    fun trafficTextInfoList(pathCodeList: List<String>): Single<List<TrafficInfo>> {
        // Path codes are sent as one dot-joined argument, e.g. ["A", "B"] becomes "A.B"; a null
        // items list comes back as an empty list via TrafficTextInfoListMapper.
        return trafficMapApi
            .getTrafficTextInfoList(pathCodeList.joinToString("."))
            .map(TrafficTextInfoListMapper)
    }

    suspend fun getCoroutineTrafficTextInfoList(pathCode: String): CallResult<List<TrafficInfo>> {
        return safeApiCallList { trafficMapApi.getCoroutineTrafficTextInfoList(pathCode) }
    }

    suspend fun searchRegulationAccident(
        area: String
    ): CallResult<List<TrafficMapAccidentInfo>> {
        // Builds one accident entry per matching shape line, placed at that line's first endpoint
        // (x1, y1) and carrying the regulation's full start and path code lists. A regulation
        // covering several lines therefore yields several entries.
        val regulationResponse = safeApiCallList {
            trafficMapApi.searchRegulationAccident(area)
        }

        return when (regulationResponse) {
            is CallResult.Success -> {
                val accidentList = mutableListOf<TrafficMapAccidentInfo>()

                regulationResponse.value
                    .filter {
                        // Regulations with a null or empty path code list or start path code list
                        // are skipped, which also makes the requireNotNull calls below hold.
                        !it.pathCodes.isNullOrEmpty() && !it.startPathCodes.isNullOrEmpty()
                    }.forEach { regulation ->
                        val shapeList = withContext(Dispatchers.IO) {
                            db.trafficMapLine().selectShapeLineFromPathCodes(regulation.pathCodes.orEmpty())
                        }
                        val isUrbanHighway = isUrbanExpressway(area)
                        // A line is kept when its "00" prefix test differs from the area's urban
                        // flag: outside urban expressway areas only lines starting with "00"
                        // survive, e.g. "00123" is kept and "12345" dropped.
                        shapeList.filter {
                            isUrbanHighway != it.pathCode.take(2).equals("00")
                        }.forEach { shapeLine ->
                            accidentList.add(
                                TrafficMapAccidentInfo(
                                    requireNotNull(regulation.startPathCodes),
                                    requireNotNull(regulation.pathCodes),
                                    shapeLine.x1.toInt(),
                                    shapeLine.y1.toInt()
                                )
                            )
                        }
                    }

                // No matching line at all, whether from an empty response or from filtering, is
                // reported as Error rather than as an empty Success.
                if (accidentList.isEmpty()) {
                    CallResult.Error(Exception())
                } else {
                    CallResult.Success(accidentList)
                }
            }
            is CallResult.Error -> {
                // The original failure is replaced by a bare Exception, so its cause does not
                // reach callers.
                CallResult.Error(Exception())
            }
        }
    }

    // Urban expressway areas keep their lines whose path code does not start with "00"
    private fun isUrbanExpressway(area: String): Boolean {
        // Matching is by substring, so the area string may hold other text around one of these six
        // names.
        return area.contains("shutokosoku") || area.contains("nagoyakosoku") ||
            area.contains("hanshinkosoku") || area.contains("hiroshimakosoku") ||
            area.contains("fukuokakosoku") || area.contains("kitakyushukosoku")
    }

    suspend fun fetchSapaInfoByIcId(
        icId: String,
        direction: String
    ): CallResult<List<SapaInfo>> {
        return safeApiCallList {
            trafficMapApi.fetchSapaInfo(
                null,
                icId,
                direction,
                null
            )
        }
    }

    fun getAreaNameMap(): Map<String, String> {
        // Returns areaCode to mapName in ascending areaCode order; if two parameters share an area
        // code, the later one's name wins. The map is empty until readConfig has run.
        return allParameterList
            .sortedBy { it.areaConfig.areaCode }
            .associate {
                it.areaConfig.areaCode to it.mapName
            }
    }

    fun getAreaTag(areaCode: String): String? {
        // The first parameter with this area code decides; the result is null when none matches or
        // when the config is not loaded yet.
        return allParameterList.find {
            it.areaConfig.areaCode == areaCode
        }?.areaConfig?.areaTag
    }

    fun getAreaCodeFromAreaTag(areaTag: String): String? {
        return allParameterList.find {
            it.areaConfig.areaTag == areaTag
        }?.areaConfig?.areaCode
    }

    suspend fun getAreaCodeFromPathCode(
        pathCode: String
    ): kotlin.Result<String> = withContext(Dispatchers.IO) {
        // Resolves a path code to an area code through its IC circle: nationwide circles are
        // placed by position, all others by area tag. An unknown path code gives a failure. A
        // circle with no matching area gives success with an empty string, and database errors are
        // caught as failures.
        runCatching {
            // Normalises two opposite corners into a Rect whose left and top are the minima, so
            // baseArea corners may be stored in any order, e.g. (10, 50) and (30, 20) give
            // Rect(10, 20, 30, 50).
            fun createRectFromPoints(point1: Point, point2: Point): Rect {
                return Rect(
                    min(point1.x, point2.x),
                    min(point1.y, point2.y),
                    max(point1.x, point2.x),
                    max(point1.y, point2.y)
                )
            }

            // This early return leaves withContext directly, so a missing circle yields a failure
            // without passing through runCatching.
            val circle = db.trafficMapCircle().selectCircle(pathCode)
                ?: return@withContext kotlin.Result.failure<String>(Exception())
            if (circle.areaTag == "zenkoku") {
                // Nationwide ICs are assigned to the area whose base rectangle contains them
                val point = Point(circle.cx.toInt(), circle.cy.toInt())
                // Parameters are tried in config order, and the first whose baseArea contains the
                // circle centre wins. Rect.contains counts the left and top edges as inside but
                // not the right and bottom, and parameters without a baseArea are skipped.
                parameterList.firstOrNull { parameter ->
                    parameter.areaConfig.baseArea?.let {
                        createRectFromPoints(Point(it.x1, it.y1), Point(it.x2, it.y2))
                    }?.contains(point.x, point.y) == true
                }?.areaConfig?.areaCode ?: ""
            } else {
                parameterList.firstOrNull {
                    it.areaConfig.areaTag == circle.areaTag
                }?.areaConfig?.areaCode ?: ""
            }
        }
    }

    suspend fun getNearIc(lat: Int, lon: Int): TrafficMapNearIc? {
        return withContext(Dispatchers.IO) {
            runCatching {
                // first() throws on an empty item list, and runCatching turns that and any network
                // error into null.
                trafficMapApi.getNearIc(lat, lon).items.first()
            }.getOrNull()
        }
    }

    suspend fun shouldUpdateHighwayNodeData(): CallResult<Boolean> {
        return when (val result = safeApiCall { icArrowApi.fetchVersionFile() }) {
            is CallResult.Success -> {
                // The version file body is read as text and compared exactly with the stored
                // serial. Any difference, including whitespace or no stored serial at all, reports
                // that an update is needed.
                val versionText = result.value.string()
                withContext(Dispatchers.IO) {
                    val currentSerial = highwayNodeDatabase.highwayNodeVersionDao().selectSerial()
                    CallResult.Success(currentSerial != versionText)
                }
            }
            is CallResult.Error -> {
                result
            }
        }
    }

    private suspend fun convertInOutListFromZip(responseBody: ResponseBody): kotlin.Result<List<Pair<String, TrafficMapIcInOut>>> =
        withContext(Dispatchers.IO) {
            // Parses the arrow zip straight from the response stream, with each non-directory
            // entry holding one JSON TrafficMapIcInOut keyed by its file name. An entry that
            // decodes to null is skipped, while malformed JSON or a broken stream fails the whole
            // result.
            runCatching {
                val adapter = Moshi.Builder().build().adapter(TrafficMapIcInOut::class.java)
                val inOutList = mutableListOf<Pair<String, TrafficMapIcInOut>>()
                ZipInputStream(responseBody.byteStream()).use { zipStream ->
                    var entry = zipStream.nextEntry
                    while (entry != null) {
                        if (!entry.isDirectory) {
                            // Only the base name is kept, e.g. an entry "areas/kanto.json" becomes
                            // "kanto"; two entries with the same base name yield two pairs with
                            // the same key.
                            val areaName = File(entry.name).nameWithoutExtension
                            adapter.fromJson(zipStream.readBytes().decodeToString())?.let {
                                inOutList.add(areaName to it)
                            }
                        }
                        entry = zipStream.nextEntry
                    }
                }
                inOutList
            }
        }

    internal suspend fun createHighwayNodeList(areaName: String, inOut: TrafficMapIcInOut): List<HighwayNode> =
        withContext(Dispatchers.IO) {
            highwayNodeList(this@TrafficMapRepository, areaName, inOut)
        }

    internal fun deleteZipFile() {
        trafficMapZip.delete()
    }

    suspend fun downloadNodeInOut(): CallResult<Unit> {
        return when (val result = safeApiCall { icArrowApi.fetchIcInOutArrowZip() }) {
            is CallResult.Success -> {
                // On a parse failure here, and on a download failure below, the highway node
                // version and node tables are cleared before Error is returned.
                val nodeInOutList = convertInOutListFromZip(result.value).getOrNull()
                if (nodeInOutList == null) {
                    deleteHighwayNodeData()
                    CallResult.Error(Exception())
                } else {
                    withContext(Dispatchers.IO) {
                        // Nodes are inserted area by area, each list built by
                        // createHighwayNodeList; existing node rows are not deleted first here.
                        nodeInOutList.forEach { (areaName, inOut) ->
                            highwayNodeDatabase.highwayNodeDao().insertList(createHighwayNodeList(areaName, inOut))
                        }
                    }
                    CallResult.Success(Unit)
                }
            }
            is CallResult.Error -> {
                deleteHighwayNodeData()
                result
            }
        }
    }

    internal fun createIcInOut(
        type: IcInOutType,
        node: HighwayNode,
        lineItem: LineItem
    ): TrafficMapIcInOutPoint? {
        // Returns null when the node has no path code or road angle for this direction, when any
        // of the line item's four coordinate strings is empty, or when the corrected angle has no
        // ArrowAngle. The coordinate strings must parse as integers, because toInt throws
        // otherwise.
        val pathCode = node.getPathCodeFromDirection(type) ?: return null
        val angle = node.getRoadAngleFromDirection(type) ?: return null
        // IC-in arrows turn by -45 degrees and IC-out arrows by +45, e.g. a road angle of 90 gives
        // 45 for IN and 135 for OUT.
        val correctionAngle = (if (type.isIcIn()) -1 else 1) * ARROW_ANGLE
        // This is true for any path code whose last character is not '5', since a trailing '1'
        // already satisfies that test. It decides whether the arrow sits near the line's start or
        // near its end.
        val isStartPathCode =
            pathCode.last() == '1' ||
            pathCode.last() != '5'
        val point = if (
            lineItem.x1.isNotEmpty() &&
            lineItem.x2.isNotEmpty() &&
            lineItem.y1.isNotEmpty() &&
            lineItem.y2.isNotEmpty()
        ) {
            createMapPointForIcInOut(
                lineItem.x1.toInt(),
                lineItem.y1.toInt(),
                lineItem.x2.toInt(),
                lineItem.y2.toInt(),
                isStartPathCode
            )
        } else {
            return null
        }

        return ArrowAngle.fromAngle(angle + correctionAngle)?.let {
            TrafficMapIcInOutPoint(it, point.x, point.y, type)
        }
    }

    private fun createMapPointForIcInOut(
        startX: Int,
        startY: Int,
        endX: Int,
        endY: Int,
        isStartPathCode: Boolean
    ): Point {
        val point1 = Point(startX, startY)
        val point2 = Point(endX, endY)

        // Places the arrow 13.5 units along the line from its start and 10 units to the side,
        // using the unit direction (dx, dy) / length; e.g. start (0, 0) and end (100, 0) give (13,
        // -10).
        val dx = (point2.x - point1.x).toDouble()
        val dy = (point2.y - point1.y).toDouble()
        // 点1と2間の距離
        val length = sqrt(dx * dx + dy * dy)
        var resultX = (point1.x + (dy / length) * 10f) + (dx / length) * 13.5f
        var resultY = (point1.y + (dx / length) * -10f) + (dy / length) * 13.5f

        // For other path codes the point is measured back from the end instead: the same line
        // gives (86, -10), which is 13.5 back from x 100 with the same side offset.
        if (!isStartPathCode) {
            resultX = (point2.x + (dy / length) * 10f) + (-dx / length) * 13.5f
            resultY = (point2.y + (dx / length) * -10f) + (-dy / length) * 13.5f
        }
        // If both endpoints coincide, the length is 0, the divisions give NaN and toInt maps NaN
        // to 0, so the result is (0, 0).
        return Point(resultX.toInt(), resultY.toInt())
    }

    internal fun readZipFile() {
        val dir = trafficMapDir
        val zipFile = ZipFile(trafficMapZip)
        // Extracts every entry of trafficMapZip into trafficMapDir with zip4j, setting the
        // companion password only when the archive is encrypted; zip4j exceptions propagate to
        // downloadImage.
        if (zipFile.isEncrypted) {
            zipFile.setPassword(PASSWORD)
        }
        zipFile.extractAll(dir.path)
    }

    internal fun createMapPointForIcTransitTime(
        startX: Int,
        startY: Int,
        endX: Int,
        endY: Int
    ): Point {
        val point1 = Point(startX, startY)
        val point2 = Point(endX, endY)

        val dx = (point2.x - point1.x).toDouble()
        val dy = (point2.y - point1.y).toDouble()
        // 点1と2間の距離
        val length = sqrt(dx * dx + dy * dy)
        // The base is the integer midpoint, because the division happens in Int before the offset
        // is added, shifted 6 units to the side of the line. For example, (0, 0) to (100, 0) gives
        // (50, -6), and (0, 0) to (3, 0) gives (1, -6).
        val resultX = (point1.x + point2.x) / 2 + (dy / length) * 6
        val resultY = (point1.y + point2.y) / 2 + (-dx / length) * 6
        return Point(resultX.toInt(), resultY.toInt())
    }

    private fun registSerial() {
        val versionFile = File(trafficMapDir, "VERSION")
        // Stores the first line of the extracted VERSION file as the serial with id 1, then
        // deletes the file. The file needs at least one line, because version[0] throws on an
        // empty file and stops registData.
        val version = versionFile.readLines()
        db.trafficMapVersion().insert(
            TrafficMapVersion(1, version[0])
        )
        versionFile.delete()
    }

    private fun registColor() {
        val colorFile = File(trafficMapDir, "color.json").absoluteFile
        // A colour file that parses to null is left on disk and nothing is inserted; otherwise all
        // colours are inserted before the file is deleted.
        val response = Moshi.Builder().build()
            .adapter(ResponseColor::class.java)
            .fromJson(colorFile.readText())
            ?: return
        db.trafficMapColor().insert(
            response.color.map {
                it.convertShapeColor()
            }
        )
        colorFile.delete()
    }

    @VisibleForTesting
    fun readConfig() {
        val configFile = File(trafficMapDir, "config.json").absoluteFile
        // Gson returns null for an empty file, in which case parameterList keeps its previous
        // contents. Unlike the colour and draw files, config.json is not deleted, so this can be
        // called again to rebuild the list.
        val response = Gson()
            .fromJson(configFile.readText(), ResponseConfig::class.java)
            ?: return
        createParameterList(response)
    }

    private fun createParameterList(config: ResponseConfig) {
        // Density falls back to 1.5 when the context's resources are unavailable.
        val density = applicationContext.resources?.displayMetrics?.density ?: 1.5f
        parameterList = config.config.map { areaConfig ->
            val config = areaConfig.convert()
            // Each area's files are looked up under trafficMapDir/<areaTag>, matching the
            // directory names that registData treats as area tags.
            TrafficMapParameter(
                density,
                File(trafficMapDir, config.areaTag).absolutePath,
                config
            ).apply {
                bgColor = config.bgColor
                emptyTileColor = config.emptyImageColor
                emptyTileImageName = config.emptyImagePath
                tileImageZipFileName = config.imageZipPath
                isAssets = false
                isUseLastState = true
            }
        }
    }

    internal fun registData() {
        val dir = trafficMapDir
        // Order matters: the serial is registered, colours are registered and config is loaded
        // before any draw data. registSerial reads VERSION first, so a missing VERSION file aborts
        // everything after it.
        registSerial()
        registColor()
        readConfig()
        // Every subdirectory below trafficMapDir is an area: its name is passed on as the area
        // tag. trafficMapDir itself holds config.json, which is no draw file.
        dir.walkTopDown()
            .filter { it.isDirectory && it != dir }
            .forEach { registDrawData(it) }
    }

    private fun registDrawData(dir: File) {
        val areaTag = dir.name
        dir.walkTopDown()
            .filter { it.isFile && it.extension == "json" }
            .forEach { draw ->
                val drawFile = draw.absoluteFile
                // Because forEach is inline, the return below leaves registDrawData itself. A draw
                // file that parses to null therefore stops the area, and that file and the area's
                // remaining files are neither registered nor deleted.
                val drawData = Moshi.Builder().build()
                    .adapter(ResponseDraw::class.java)
                    .fromJson(drawFile.readText())
                    ?: return
                registCircle(areaTag, drawData)
                registLine(areaTag, drawData)
                registPolyline(areaTag, drawData)
                // A file is deleted only after its circles, lines and polylines have all been
                // inserted, so an insert that throws leaves it in place.
                draw.delete()
            }
    }

    private fun registCircle(areaTag: String, response: ResponseDraw) {
        db.trafficMapCircle().insert(
            response.circle.map {
                it.convert(areaTag, response.circleAttr)
            }
        )
        // Circles without gateway info add nothing; each gateway of the other circles becomes one
        // row, converted with its own circle.
        db.trafficMapHighwayGateway().insert(
            response.circle
                .mapNotNull {
                    val gateways = it.highwayGatewayInfo
                    return@mapNotNull if (gateways.isNullOrEmpty()) {
                        null
                    } else {
                        gateways.map { gateway ->
                            it.convertToHighwayGateway(gateway)
                        }
                    }
                }.flatten()
        )
    }

    private fun registLine(areaTag: String, response: ResponseDraw) {
        db.trafficMapLine().insert(
            response.line.map {
                it.convert(areaTag, response.lineAttr)
            }
        )
    }

    private fun registPolyline(areaTag: String, response: ResponseDraw) {
        db.trafficMapPolyline().insert(
            response.polyline.map {
                it.convert(areaTag, response.polylineAttr)
            }
        )
    }

    internal fun writeZipFile(body: ResponseBody): Boolean {
        // Reads the whole body into memory, then overwrites trafficMapZip with it; any failure in
        // reading or writing is reported as false instead of thrown.
        return runCatching {
            val byteArray = body.byteStream().use { inputStream ->
                inputStream.buffered().use { buffer ->
                    buffer.readBytes()
                }
            }

            trafficMapZip.outputStream().use { outputStream ->
                outputStream.write(byteArray)
                outputStream.flush()
            }
        }.isSuccess
    }

    fun downloadImage(): Completable {
        // Downloads the asset zip for the stored serial, or for a fixed default serial when none
        // is stored. It then writes, extracts, registers and deletes the zip in that order, and
        // completes only after every step succeeds.
        return Completable.create { emitter ->
            trafficMapApi.downloadImage(serial ?: "20120101")
                .subscribe(
                    { body ->
                        if (writeZipFile(body)) {
                            try {
                                // Any exception from extraction or registration goes to onError,
                                // and the zip file is then not deleted.
                                readZipFile()
                                registData()
                                deleteZipFile()
                                emitter.onComplete()
                            } catch (e: Exception) {
                                emitter.onError(e)
                            }
                        } else {
                            emitter.onError(Exception())
                        }
                    },
                    { emitter.onError(it) }
                )
        }
    }

    internal suspend fun selectLineItem(
        pathCodeList: List<String>
    ): kotlin.Result<List<LineItem>> {
        return withContext(Dispatchers.IO) {
            // Queries shape lines and shape polylines for the same path codes concurrently on the
            // IO dispatcher, then concatenates the results with line items first and drops nulls.
            runCatching {
                listOf(
                    async { selectLineItemsFromShapeLines(pathCodeList) },
                    async { selectLineItemsFromShapePolylines(pathCodeList) }
                ).awaitAll().flatten().filterNotNull()
            }
        }
    }

    suspend fun fetchIcTransitTime(
        area: String,
        baseTime: String
    ): CallResult<TrafficMapTransitTimesMap> {
        return when (
            val icTransitResult = safeApiCall {
                trafficMapApi.fetchIcTransitTime(area, baseTime)
            }
        ) {
            is CallResult.Success -> {
                withContext(Dispatchers.IO) {
                    fetchIcTransitTimeResult(icTransitResult, this@TrafficMapRepository)
                }
            }
            is CallResult.Error -> {
                // A failed request is reported with a new bare Exception, so the original cause is
                // not passed on.
                CallResult.Error(Exception())
            }
        }
    }

    fun getShapeLine(codes: List<Int>): List<TrafficMapShapeLine> {
        return db.trafficMapLine().selectShapeLine(codes)
    }

    fun getShapePolyline(codes: List<Int>): List<TrafficMapShapePolyline> {
        return db.trafficMapPolyline().selectShapePolyline(codes)
    }

    suspend fun selectIcInOutByArea(areaCode: String): kotlin.Result<List<TrafficMapIcInOutPoint>> {
        val result = withContext(Dispatchers.IO) {
            // Each node of the area yields up to two arrows, IN then OUT. A direction is skipped
            // when it has no path code, no line item, or when createIcInOut returns null. Only the
            // first line item found for the path code is used.
            highwayNodeDatabase.highwayNodeDao().selectNodeByArea(areaCode).flatMap { node ->
                listOf(IcInOutType.IN, IcInOutType.OUT).mapNotNull { type ->
                    val pathCode = node.getPathCodeFromDirection(type) ?: return@mapNotNull null
                    val lineItem = selectLineItem(listOf(pathCode)).getOrNull()?.firstOrNull()
                        ?: return@mapNotNull null
                    createIcInOut(type, node, lineItem)
                }
            }
        }
        // An empty result, even for an existing area, is turned into a failure whose message names
        // the area code.
        return if (result.isEmpty()) {
            kotlin.Result.failure(Exception("$areaCode のリストが空"))
        } else {
            kotlin.Result.success(result)
        }
    }

    suspend fun selectIcInOutByIcId(icId: String): kotlin.Result<List<TrafficMapIcInOutPoint>> {
        return withContext(Dispatchers.IO) {
            runCatching {
                // Unlike selectIcInOutByArea, coordinates come from the node row itself rather
                // than from shape lookups, and an empty result is returned as success with an
                // empty list.
                val nodeList = highwayNodeDatabase.highwayNodeDao().selectNodeByIcId(icId)
                buildList {
                    nodeList.forEach { node ->
                        val icInPathCode = node.icInPathCode
                        val icInX1 = node.icInX1
                        val icInY1 = node.icInY1
                        val icInX2 = node.icInX2
                        val icInY2 = node.icInY2
                        // A direction is used only when its path code and all four coordinates are
                        // stored; otherwise that arrow is silently left out.
                        if (icInPathCode != null && icInX1 != null && icInY1 != null &&
                            icInX2 != null && icInY2 != null
                        ) {
                            createIcInOut(
                                IcInOutType.IN,
                                node,
                                LineItem(icInPathCode, icInY1, icInX1, icInY2, icInX2)
                            )?.let { add(it) }
                        }
                        val icOutPathCode = node.icOutPathCode
                        val icOutX1 = node.icOutX1
                        val icOutY1 = node.icOutY1
                        val icOutX2 = node.icOutX2
                        val icOutY2 = node.icOutY2
                        if (icOutPathCode != null && icOutX1 != null && icOutY1 != null &&
                            icOutX2 != null && icOutY2 != null
                        ) {
                            createIcInOut(
                                IcInOutType.OUT,
                                node,
                                LineItem(icOutPathCode, icOutY1, icOutX1, icOutY2, icOutX2)
                            )?.let { add(it) }
                        }
                    }
                }
            }
        }
    }

    fun getCurrentAreaFromLatLon(lat: Int, lon: Int): Single<TrafficMapAreaInfo> {
        return trafficMapApi.getCurrentAreaFromLatLon(lat, lon).map { it.result }
    }

    suspend fun getCurrentAreaFromLatLonCoroutine(lat: Int, lon: Int): TrafficMapAreaInfo? {
        return withContext(Dispatchers.IO) {
            runCatching {
                trafficMapApi
                    .getCurrentAreaFromLatLonCoroutine(lat, lon).result
            }.getOrNull()
        }
    }

    suspend fun deleteHighwayNodeData(): kotlin.Result<Unit> {
        return withContext(Dispatchers.IO) {
            runCatching {
                // The version row is deleted before the nodes, so if the node deletion fails, the
                // failure is returned with the version already gone.
                highwayNodeDatabase.highwayNodeVersionDao().deleteAll()
                highwayNodeDatabase.highwayNodeDao().deleteAll()
            }
        }
    }

    suspend fun hasHighwayNodeVersion(): kotlin.Result<Boolean> {
        return withContext(Dispatchers.IO) {
            runCatching {
                val highwayNodeSerial = highwayNodeDatabase.highwayNodeVersionDao().selectSerial()
                // True only when a non-null, non-empty serial is stored.
                !(highwayNodeSerial.isNullOrEmpty())
            }
        }
    }

    fun getSapaInfo(id: String, add: String?): Single<SapaInfoResponse> {
        return trafficMapApi.getSapaInfo(id, add)
    }
    
    suspend fun getTrafficMapIcInfoFromSapaId(sapaId: String): TrafficMapShapeCircle? {
        return withContext(Dispatchers.IO) {
            val shapeCircleList = db.trafficMapCircle().selectCircleFromSapaId(sapaId)
            // Each sapa_info value is a comma-separated list whose entries hold the SAPA id before
            // the first slash; e.g. "A1/x,B2/y" matches sapaId "B2". The first circle with such an
            // entry is returned, or null if there is none.
            if (shapeCircleList.isNullOrEmpty()) {
                // 該当ICなし、何もしない
                return@withContext null
            }

            shapeCircleList.find {
                it.sapa_info
                    ?.split(",")
                    ?.any {
                        it.split("/").firstOrNull() == sapaId
                    } == true
            }
        }
    }

    suspend fun getTrafficMapIcInfo(pathCode: String): CallResult<TrafficMapShapeCircle> {
        return withContext(Dispatchers.IO) {
            // A missing circle becomes Error with a bare Exception; the DAO call is not wrapped,
            // so a thrown database error propagates.
            when (val circle = db.trafficMapCircle().selectCircle(pathCode)) {
                null -> CallResult.Error(Exception())
                else -> CallResult.Success(circle)
            }
        }
    }

    fun getTrafficMapIcInfoWithRx(pathCode: String): TrafficMapShapeCircle? {
        return db.trafficMapCircle().selectCircleWithRx(pathCode)
    }

    fun getTrafficMapIcInfoList(areaTag: String): List<TrafficMapShapeCircle> {
        return db.trafficMapCircle().selectCircleList(areaTag)
    }

    suspend fun getTrafficMapHighwayGateway(icId: String): CallResult<List<TrafficMapHighwayGateway>> {
        return withContext(Dispatchers.IO) {
            // Only a null list counts as Error; an empty list is returned as Success.
            when (val circle = db.trafficMapHighwayGateway().selectCircleList(icId)) {
                null -> CallResult.Error(Exception())
                else -> CallResult.Success(circle)
            }
        }
    }

    suspend fun getTrafficMapHighwayGatewayFromPathCode(pathCode: String): CallResult<List<TrafficMapHighwayGateway>> {
        return withContext(Dispatchers.IO) {
            try {
                val ics = db.trafficMapHighwayGateway().selectCircleListFromPathCode(pathCode)
                // A null query result is returned as an empty list, and any exception is returned
                // as Error with its cause kept.
                CallResult.Success(ics.orEmpty())
            } catch (e: Exception) {
                CallResult.Error(e)
            }
        }
    }

    private fun deleteDir() {
        trafficMapDir.deleteRecursively()
    }
    
    fun clearLocalData() {
        // Removes extracted files, every traffic map table, the zip and the saved centre point.
        // The in-memory parameterList and lastShowedArea are not cleared, and the highway node
        // database is untouched.
        deleteDir()
        deleteDb()
        deleteZipFile()
        clearLastMapInfo()
    }
    
    private fun deleteDb() {
        db.trafficMapCircle().deleteAll()
        db.trafficMapInfo().deleteAll()
        db.trafficMapLine().deleteAll()
        db.trafficMapPolyline().deleteAll()
        db.trafficMapColor().deleteAll()
        db.trafficMapVersion().deleteAll()
        db.trafficMapHighwayGateway().deleteAll()
    }

    fun getParameterList(areaTag: String): List<TrafficMapParameter> {
        // Empty when no parameter has this area tag or when config has not been loaded.
        return parameterList.filter {
            it.areaConfig.areaTag == areaTag
        }
    }

    fun getParameter(areaCode: String): TrafficMapParameter? {
        // The area code may hold several codes joined by dots, and the first parameter in config
        // order whose code is one of them wins. For example, for "13.14", a parameter for "14"
        // listed before one for "13" is returned.
        return parameterList.firstOrNull {
            areaCode
                .split(".")
                .contains(
                    it.areaConfig.areaCode
                )
        }
    }

    suspend fun getAreaCodeFromIcId(icId: String): kotlin.Result<String> {
        return withContext(Dispatchers.IO) {
            runCatching {
                // Takes the IC's first gateway row and resolves its circle path code; no gateway
                // gives a failure. A failure from getAreaCodeFromPathCode is rethrown by
                // getOrThrow and caught again by runCatching.
                val circlePathCode = db.trafficMapHighwayGateway()
                    .selectCircleList(icId)
                    ?.firstOrNull()
                    ?.circlePathCode
                    ?: return@withContext kotlin.Result.failure<String>(Exception())
                getAreaCodeFromPathCode(circlePathCode).getOrThrow()
            }
        }
    }

    val allParameterList: List<TrafficMapParameter>
        get() {
            // Returns the current parameterList, so callers see the state as of the last
            // readConfig.
            return parameterList
        }

    val serial: String?
        get() {
            // Reads the stored asset serial directly from the database, without switching
            // dispatcher; downloadImage falls back to a fixed serial when this is null.
            return db.trafficMapVersion().selectSerial()
        }

    fun saveFullscreenAdLastTime(time: Long) {
        SharedPrefs.putPrefLong(
            trafficMapPref.context,
            PREF_NAME_TRAFFIC_MAP,
            PREF_KEY_FULLSCREEN_AD_LAST_TIME,
            time
        )
    }

    val fullscreenAdLastTime: Long
        get() {
            // Returns 0 until saveFullscreenAdLastTime has stored a time.
            return SharedPrefs.getPrefLong(
                trafficMapPref.context,
                PREF_NAME_TRAFFIC_MAP,
                PREF_KEY_FULLSCREEN_AD_LAST_TIME,
                0L
            )
        }

    companion object {
        /**
         * All preference keys below live in this one preferences file.
         */
        private const val PREF_NAME_TRAFFIC_MAP = "traffic_map"
        private const val PREF_KEY_FULLSCREEN_AD_LAST_TIME = "fullscreen_ad_last_time"
        private const val PREF_KEY_HIGHWAY_MODE_ENABLE = "highway_mode_enable"
        private const val PREF_KEY_ORBIS_ICON_VISIBLE = "orbis_icon_visible"
        private const val PREF_KEY_ORBIS_ALERT_ENABLE = "orbis_alert_enable"
        private const val PREF_KEY_LIVE_CAMERA_ICON_VISIBLE = "live_camera_icon_visible"
        private const val PREF_KEY_IC_TRANSIT_TIME_VISIBLE = "ic_transit_time_visible"
        private const val PREF_KEY_LAST_MAP_CENTER_POINT_X = "last_map_center_point_x"
        private const val PREF_KEY_LAST_MAP_CENTER_POINT_Y = "last_map_center_point_y"
        private const val PREF_KEY_LAST_MAP_SHOWED_AREA = "last_map_showed_area"
        private const val PREF_KEY_ROAD_INFORMATION_BOARD_ENABLE = "road_information_board_enable"

        private const val PASSWORD = "ZIP_PASSWORD_PLACEHOLDER"
    }
}
