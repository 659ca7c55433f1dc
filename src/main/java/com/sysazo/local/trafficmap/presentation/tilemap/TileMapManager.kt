/*
 * Runs a tile-based traffic map by receiving the map view's tap, scroll and area callbacks,
 * fetching traffic, regulation and IC data through the use cases, and publishing the results as
 * LiveData and observable fields while telling TileMapControllerListener when each stage starts,
 * succeeds or fails. init must come first: it stores the listener and scope, starts a five-minute
 * refresh, sets the search type and base date, watches member status, then calls initMap. initMap
 * either downloads base data when no serial is stored, or reads the config and calls
 * changeAreaCode. changeAreaCode updates tileMapAreaCode, which the timer, the traffic fetch, the
 * regulation search and requestTrafficInfo all read. Each traffic result passes a one-time serial
 * check, then fills the sorted date list and the date-to-type map that setTrafficDate indexes
 * into.
 */
package com.sysazo.local.trafficmap.presentation.tilemap

import android.graphics.Point
import android.os.Handler
import android.os.Looper
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sysazo.local.trafficmap.data.DateFormat
import com.sysazo.local.trafficmap.data.icsearch.IcSapa
import com.sysazo.local.trafficmap.data.trafficmap.TrafficMapSelectedInfoType
import com.sysazo.local.trafficmap.data.trafficmap.accident.TrafficMapAccidentInfo
import com.sysazo.local.trafficmap.data.trafficmap.current.TrafficMapCurrent
import com.sysazo.local.trafficmap.data.trafficmap.icsapa.TrafficMapIcSapa
import com.sysazo.local.trafficmap.data.trafficmap.info.TrafficMapDateType
import com.sysazo.local.trafficmap.data.trafficmap.info.TrafficMapInfo
import com.sysazo.local.trafficmap.data.trafficmap.info.TrafficMapTime
import com.sysazo.local.trafficmap.data.trafficmap.livecamera.TrafficMapLiveCamera
import com.sysazo.local.trafficmap.data.trafficmap.orbis.TrafficMapOrbis
import com.sysazo.local.trafficmap.data.trafficmap.param.TrafficMapParameter
import com.sysazo.local.trafficmap.data.trafficmap.route.IcPin
import com.sysazo.local.trafficmap.data.trafficmap.route.IcType
import com.sysazo.local.trafficmap.data.trafficmap.shape.TrafficMapDraw
import com.sysazo.local.trafficmap.data.trafficmap.shape.TrafficMapDrawRouteShapeLine
import com.sysazo.local.trafficmap.infra.net.response.CallResult
import com.sysazo.local.trafficmap.presentation.trafficmap.widget.TrafficMapDateState
import com.sysazo.local.trafficmap.usecase.HighwayFareSearchUseCase
import com.sysazo.local.trafficmap.usecase.MemberUseCase
import com.sysazo.local.trafficmap.usecase.TrafficMapUseCase
import app.data.MapPresenter
import app.ui2.disposeHandle
import trafficmap.background.TileViewListener
import androidx.databinding.ObservableField
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.Dispatchers

/**
 * Acts as the map view's TileViewListener; MapPresenter is used only to read the stored route
 * search result in showRouteLine.
 */
class TileMapManager(
    internal val trafficMapUseCase: TrafficMapUseCase,
    private val memberUseCase: MemberUseCase,
    private val mapStateController: MapPresenter,
    internal val fareSearchUseCase: HighwayFareSearchUseCase
) : TileViewListener {

    /**
     * UPDATE_INTERVAL is 1000 × 60 × 5 = 300000 ms, which is five minutes between auto refreshes;
     * DEFAULT_ROUTE_LINE_INDEX is the starting value of both the route line index and the
     * highlight index.
     */
    companion object {
        /**
         * デフォルトの全体エリア
         */
        const val DEFAULT_WHOLE_AREA_NAME = "kanto"

        /**
         * デフォルトのエリア
         */
        const val DEFAULT_AREA_NAME = "shutokosoku"

        /**
         * 更新時間
         */
        const val UPDATE_INTERVAL = 1000L * 60L * 5L

        /**
         * デフォルトルート選択インデックス
         */
        const val DEFAULT_ROUTE_LINE_INDEX = 0
    }

    /**
     * プレゼンターのリスナー。
     */
    internal var listener: TileMapControllerListener? = null

    /**
     * coroutineScope。
     */
    internal var scope: CoroutineScope? = null

    /**
     * 渋滞情報更新用のDisposable。
     */
    private var trafficInfoDisposable: Disposable? = null

    /**
     * 自動更新用のHandler。
     */
    private val timerHandler = Handler(Looper.getMainLooper())

    /**
     * 自動更新用のRunnable。
     */
    private var timerRunnable: Runnable? = null

    /**
     * init に渡されたエリアコード。
     */
    private var initAreaCode: String = DEFAULT_WHOLE_AREA_NAME

    /**
     * 地図操作時に呼ばれるイベント。
     */
    private val _isManualScroll = MutableLiveData<Boolean>()
    /**
     * Set to true by onStartManualScroll; nothing in this class sets it back to false.
     */
    val isManualScroll: LiveData<Boolean> = _isManualScroll

    /**
     * 地図に渡すパラメーター。
     */
    private val _tileMapParameter = MutableLiveData<TrafficMapParameter>()
    /**
     * Written by changeArea; when getParameter returns null, changeArea reads the areaTag of the
     * last value held here to decide success or error.
     */
    val tileMapParameter: LiveData<TrafficMapParameter> = _tileMapParameter

    /**
     * タイルマップ上に描画されているタイルマップは停滞形状リスト(渋滞情報)。
     */
    private val _tileMapDrawShape = MutableLiveData<Map<TrafficMapTime, List<TrafficMapDraw>>>()
    /**
     * Each TrafficMapTime key carries a date and a type, and successFetchTrafficInfo derives
     * sortedDateList and trafficDateTypeMap from these keys.
     */
    val tileMapDrawShape: LiveData<Map<TrafficMapTime, List<TrafficMapDraw>>> = _tileMapDrawShape

    /**
     * 地図中心のマージン。
     */
    private val _tileMapCenterMargin = MutableLiveData(Point())
    /**
     * Starts as Point() and is not changed anywhere in this class.
     */
    val tileMapCenterMargin: LiveData<Point> = _tileMapCenterMargin

    /**
     * 経度緯度のデータを含むICListの情報リスト。
     */
    private val _mapIcSapaList = MutableLiveData<List<TrafficMapIcSapa>>()
    /**
     * Filled by getIcSapaListOnArea; a null result from the use case leaves the previous list in
     * place.
     */
    val mapIcSapaList: LiveData<List<TrafficMapIcSapa>> = _mapIcSapaList

    /**
     * 選択されたIC情報の通信用。
     */
    private val _selectedTrafficMapIc = MutableLiveData<TrafficMapIcSapa>()
    val selectedTrafficMapIc: LiveData<TrafficMapIcSapa> = _selectedTrafficMapIc

    /**
     * 選択されたSA情報の通信用。
     */
    private val _selectedTrafficMapSapa = MutableLiveData<TrafficMapIcSapa>()
    val selectedTrafficMapSapa: LiveData<TrafficMapIcSapa> = _selectedTrafficMapSapa

    /**
     * 表示する規制情報アイコンデータ。
     */
    private val _accidentIcons = MutableLiveData<List<TrafficMapAccidentInfo>>()
    val accidentIcons: LiveData<List<TrafficMapAccidentInfo>> = _accidentIcons

    /**
     * 規制情報アイコン表示の有無を決める。
     */
    private val _isShowAccidentIcon = MutableLiveData(memberUseCase.isMember)
    /**
     * Starts from the member status at construction; updateAccidentInfo sets it false and a
     * successful regulation search sets it true.
     */
    val isShowAccidentIcon: LiveData<Boolean> = _isShowAccidentIcon

    /**
     * 表示するORBISアイコンデータ。
     */
    val orbisIcons = ObservableField<List<TrafficMapOrbis>>()

    /**
     * ORBISアイコン表示の有無を決める。
     */
    val isShowOrbisIcon = ObservableBoolean(true)

    /**
     * 表示するライブカメライコンデータ。
     */
    val liveCameraIcons = ObservableField<List<TrafficMapLiveCamera>>()

    /**
     * ライブカメライコン表示の有無を決める。
     */
    val isShowLiveCameraIcon = ObservableBoolean(true)

    /**
     * ルート線のリスト。
     */
    internal val _routeLineList = MutableLiveData<List<List<TrafficMapDrawRouteShapeLine>>>()
    /**
     * The mutable routeLineList, routeLineIndex and pin holders are internal, so code elsewhere in
     * the module can write them; within this class only swapIcPin writes the pin lists.
     */
    val routeLineList: LiveData<List<List<TrafficMapDrawRouteShapeLine>>> = _routeLineList

    /**
     * ルート線の選択番目。
     */
    internal val _routeLineIndex = MutableLiveData(DEFAULT_ROUTE_LINE_INDEX)
    val routeLineIndex: LiveData<Int> = _routeLineIndex

    /**
     * 出発ICのピンの情報。
     */
    internal val _startIcPinList = MutableLiveData<List<IcPin>>()
    val startIcPinList: LiveData<List<IcPin>> = _startIcPinList

    /**
     * 目的地ICのピンの情報。
     */
    internal val _goalIcPinList = MutableLiveData<List<IcPin>>()
    val goalIcPinList: LiveData<List<IcPin>> = _goalIcPinList

    /**
     * ハイライトする線の共有用リスト。
     */
    private val _highLightPathCodeSetList = MutableLiveData<List<List<String>>>()
    val highLightPathCodeSetList: LiveData<List<List<String>>> = _highLightPathCodeSetList

    /**
     * ハイライトする線の選択index。
     */
    private val _highLightIndex = MutableLiveData(DEFAULT_ROUTE_LINE_INDEX)
    val highLightIndex: LiveData<Int> = _highLightIndex

    /**
     * 最寄りのIC情報。
     */
    private val _nearIc = MutableLiveData<TrafficMapIcSapa>()
    val nearIc: LiveData<TrafficMapIcSapa> = _nearIc

    /**
     * 基準日時がリアルかどうか。
     */
    private val _isBaseDateReal = MutableLiveData<Boolean>()
    /**
     * Set once in init, and read as a gate by both updateAccidentInfo and
     * fetchTrafficAccidentInfo.
     */
    val isBaseDateReal: LiveData<Boolean> = _isBaseDateReal

    /**
     * 地図上に描画する現在地のデータ。
     */
    private val _tileMapCurrent = MutableLiveData<TrafficMapCurrent>()
    val tileMapCurrent: LiveData<TrafficMapCurrent> = _tileMapCurrent

    /**
     * 選択中の日付の状態。
     */
    private val _dateState = MutableLiveData(
        if (memberUseCase.isMember) TrafficMapDateState.REAL else TrafficMapDateState.FREE_MEMBER
    )
    /**
     * The initial state depends on membership; it is later set by setTrafficDate and by the
     * member-status handler in init.
     */
    val dateState: LiveData<TrafficMapDateState> = _dateState

    /**
     * 渋滞日付。
     */
    private val _targetTrafficDate = MutableLiveData<Date>()
    val targetTrafficDate: LiveData<Date> = _targetTrafficDate

    /**
     * 渋滞日付index。
     */
    private val _dateIndex = MutableLiveData<Int>()
    val dateIndex: LiveData<Int> = _dateIndex

    /**
     * サーバから取得した日付とそのタイプの対応Map。
     */
    private var trafficDateTypeMap = emptyMap<Date, TrafficMapDateType>()

    /**
     * ソート済みの渋滞日付一覧。
     */
    private var sortedDateList = emptyList<Date>()

    /**
     * ユーザーに紐ずく基準日時。
     */
    private var baseTrafficDate: Date = Calendar.getInstance().time

    /**
     * 地図上で表示する予定の通常エリアコード。
     * 渋滞情報の取得時に使用。
     */
    internal var tileMapAreaCode: String = ""

    /**
     * 渋滞情報種別。
     */
    private var trafficInfoType: TrafficInfoSearchType =
        if (memberUseCase.isMember) {
            // This membership-based type is only the initial value, because init replaces it with
            // defaultTrafficInfoSearchType before any fetch.
            TrafficInfoSearchType.VICS_ALL_TIME
        } else {
            TrafficInfoSearchType.PROVE_REAL_TIME
        }

    /**
     * Set once isChangedSerial has compared against a stored serial, after which isChangedSerial
     * returns false for the rest of this instance's life; reset does not clear it.
     */
    private var isCheckedSerial = false

    /**
     * 呼び出し管理。
     */
    private val disposable = CompositeDisposable()

    /**
     * 地図初期化時に必ずinitメソッドを呼び出すこと。
     */
    fun init(
        listener: TileMapControllerListener,
        scope: CoroutineScope,
        defaultTrafficDate: Date = Calendar.getInstance().time,
        defaultTrafficInfoSearchType: TrafficInfoSearchType,
        defaultAreaCode: String = DEFAULT_WHOLE_AREA_NAME
    ) {
        // The listener and scope are stored before anything else, because the timer, the fetches
        // and the launched coroutines read them and do nothing while they are null.
        this.listener = listener
        this.scope = scope
        initAreaCode = defaultAreaCode
        // Replaces any earlier timer, so calling init again does not stack refresh loops.
        setUpTimer()

        // The fetches below and the timer read trafficInfoType, so it has to be set before initMap
        // runs.
        changeTrafficInfoType(defaultTrafficInfoSearchType)

        baseTrafficDate = defaultTrafficDate
        // Compares the current time and the given date after both are formatted by
        // DATETIME_UNIT_MINUTE; a date that formats differently, such as a chosen past date, gives
        // false, which turns off regulation icons.
        _isBaseDateReal.value =
            DateFormat.DATETIME_UNIT_MINUTE.current() == DateFormat.DATETIME_UNIT_MINUTE.toString(
                defaultTrafficDate
            )

        // ステータスリスナーの登録
        val memberStatusChangeEvent = memberUseCase.observeMemberStatusChangeEvent()
        // 会員状態変更時の処理
        val onMemberStatusChanged: suspend (Boolean) -> Unit = { isMember ->
            fetchTrafficInfo(tileMapAreaCode)
            updateAccidentInfo()
            if (!isMember) {
                // fetchTrafficInfo and updateAccidentInfo run above, before this type change, so
                // that fetch uses the type in effect before the status change; the new type
                // applies from the next fetch or timer tick.
                changeTrafficInfoType(TrafficInfoSearchType.PROVE_REAL_TIME)
                // Non-members are put back on the first date index and the FREE_MEMBER state.
                setDateIndex(0)
                _dateState.value = TrafficMapDateState.FREE_MEMBER
            } else {
                changeTrafficInfoType(defaultTrafficInfoSearchType)
                setDateIndex(8)
                _dateState.value = TrafficMapDateState.REAL
            }
        }
        // launchIn starts a new collector in the given scope on each call, so calling init twice
        // adds a second handler; collection stops when the scope is cancelled.
        memberStatusChangeEvent.onEach(onMemberStatusChanged).launchIn(scope)
        // Called last, so the listener, scope, type and base date are all set before any area or
        // traffic request runs.
        initMap(defaultAreaCode)
    }

    /**
     * 地図の初期化をします。
     */
    private fun initMap(areaCode: String) {
        // 保持しているSerialがない場合は基礎データダウンロード活動
        if (!hasSerial()) {
            // With no stored serial, only the base download starts and no area is set;
            // retryInitMap runs initMap again afterwards.
            fetchDownloadTileMapImage()
            return
        }

        // Blocks until the config is loaded, so the parameter lookup in changeAreaCode sees it.
        readConfig()
        changeAreaCode(areaCode)
    }

    /**
     * 初期化をやり直します。
     */
    fun retryInitMap() {
        // Retries with the current tileMapAreaCode, or the area passed to init when none is set.
        initMap(tileMapAreaCode.ifEmpty { initAreaCode })
    }

    /**
     * 自動更新を設定します。
     */
    private fun setUpTimer() {
        // Cancels the pending post of a runnable from an earlier setUpTimer call before a new one
        // is created.
        timerRunnable?.let { timerHandler.removeCallbacks(it) }
        val handler = timerHandler
        // lateinit lets the runnable refer to itself so that it can post itself again.
        lateinit var runnable: Runnable
        runnable = Runnable {
            // The loop ends once the scope is cancelled, because the runnable does not post itself
            // again; a null scope gives null == false, which is false, so refreshes continue.
            if (scope?.isActive == false) return@Runnable
            fetchTrafficInfo(tileMapAreaCode)
            handler.postDelayed(runnable, UPDATE_INTERVAL)
        }
        timerRunnable = runnable
        // The first refresh comes one interval after setup rather than at once.
        handler.postDelayed(runnable, UPDATE_INTERVAL)
    }

    /**
     * 渋滞情報種別を変更します。
     *  渋滞情報取得時に変更を加えます。
     */
    private fun changeTrafficInfoType(type: TrafficInfoSearchType) {
        // Only stores the type; nothing is fetched until the next fetchTrafficInfo call or timer
        // tick.
        trafficInfoType = type
    }

    /**
     * エリアコードを変更します。
     *
     * @param code 地図表示移動エリアコード
     * @param isChangeArea 地図エリアを変更するかどうか
     */
    fun changeAreaCode(code: String, isChangeArea: Boolean = true) {
        // The start notice is sent even when the code is unchanged, so each start is matched by a
        // success or error callback from this method or from changeArea.
        listener?.onStartSettingArea()
        // すでに指定エリアと同じエリアが設定されている場合、エリアに変化はないので成功通知のみ行う
        if (tileMapAreaCode == code) {
            // For an unchanged code, nothing is fetched again.
            listener?.onSuccessSettingArea(code)
            return
        }

        // 地図上のエリアコードの変更
        tileMapAreaCode = code

        // requestTrafficInfo passes false, which keeps the current map parameter and only reports
        // success.
        if (isChangeArea) {
            changeArea()
        } else {
            listener?.onSuccessSettingArea(code)
        }
        // Traffic and IC data are requested for the new code whether or not changeArea found a
        // parameter.
        fetchTrafficInfo(code)
        getIcSapaListOnArea(code)
    }

    /**
     * ICが含まれるエリアに変更し、そのICの位置へ地図を移動する。
     *
     * @param icId ICのID
     */
    fun changeIcAreaIfNeed(icId: String) {
        // With no scope set, nothing happens.
        scope?.launch {
            trafficMapUseCase.getAreaCodeFromIcId(icId).onSuccess { areaCode ->
                if (areaCode != tileMapAreaCode) {
                    // changeAreaCode is skipped when the IC already lies in the shown area; a
                    // failed area lookup also leaves the area unchanged.
                    changeAreaCode(areaCode)
                }
            }
            // The map move runs after the area change, inside the same coroutine.
            when (val result = trafficMapUseCase.getTrafficMapIcSapaFromIcId(icId)) {
                is CallResult.Success -> {
                    // A null or empty result, or a CallResult.Error, leaves the map where it is.
                    val icSapa = result.value?.firstOrNull() ?: return@launch
                    listener?.moveMapToPoint(Point(icSapa.cx, icSapa.cy))
                }
                is CallResult.Error -> Unit
            }
        }
    }

    /**
     * 渋滞地図の日付情報を設定する。
     *
     * @param index 選択された日付のindex
     */
    fun setDateIndex(index: Int) {
        _dateIndex.value = index
    }

    /**
     * 出発地・到着地のピン表示設定。
     */
    fun setIcPin(ic: IcSapa.Ic?, type: IcType) {
        // setIcPinInternal runs in the scope, so with no scope set no pin changes.
        scope?.launch {
            this@TileMapManager.setIcPinInternal(ic, type)
        }
    }

    /**
     * 出発地・到着地を入れ替える。
     */
    fun swapIcPin() {
        // Saves the start pins first so they can be written to the goal side after the overwrite.
        val start = _startIcPinList.value
        _startIcPinList.value = _goalIcPinList.value
        // The start or goal pins may be null and are swapped as they are.
        _goalIcPinList.value = start
    }

    /**
     * 選択されたルートの線を表示する。
     *
     * @param selectedIndex 選択されたルートのindex
     */
    fun showRouteLine(selectedIndex: Int) {
        // The start notice is sent on every call, even when the route is missing.
        listener?.onStartShowRoute()
        val routeResultStore = mapStateController.routeResultStore
        // getOrNull returns null for an index out of range, e.g. selectedIndex 2 with two
        // identifiers, which leads to onErrorShowRoute.
        val routeSearchIdentifier =
            fareSearchUseCase.getSortedRouteSearchIdentifier()?.getOrNull(selectedIndex)
        if (routeResultStore != null && routeSearchIdentifier != null) {
            // An empty list is handed to the task to fill.
            val pathCodeSetList = ArrayList<MutableList<String>>()
            // With a null scope no task runs, and the method still returns without sending an
            // error.
            scope?.launch {
                ShowRouteLineTask(routeResultStore, routeSearchIdentifier, this@TileMapManager, pathCodeSetList).run()
            }
            return
        }
        listener?.onErrorShowRoute()
    }

    /**
     * 対象日付を設定する。
     *
     * @param index 選択された日付のindex
     */
    fun setTrafficDate(index: Int) {
        // サーバから日時情報取得完了前または取得異常の場合は処理をスルー
        if (sortedDateList.isEmpty()) return

        // Returns when the index is past the end; e.g. with three dates, index 3 changes nothing.
        val targetDate = sortedDateList.takeIf { it.size > index }?.get(index) ?: return
        // A date with no type in the map leaves every value unchanged.
        val targetDateType = trafficDateTypeMap[targetDate] ?: return

        // Non-members get FREE_MEMBER whatever type the chosen date has.
        _dateState.value = if (memberUseCase.isMember) {
            TrafficMapDateState.findByTrafficMapDateType(targetDateType)
        } else {
            TrafficMapDateState.FREE_MEMBER
        }
        // The state was assigned just above, so it is not null here.
        listener?.onChangeTrafficMapDateState(_dateState.value!!)
        setDateIndex(index)
        // baseTrafficDate is the time sent by the VICS_ONLY_TARGET_TIME fetch, but choosing a date
        // does not start a fetch here.
        baseTrafficDate = targetDate
        _targetTrafficDate.value = targetDate
    }

    /**
     * 選択した地名のエリアに移動する。
     *
     * @param code 地名のエリアコード
     */
    override fun onClickMoveToButton(code: String) {
        changeAreaCode(code)
    }

    /**
     * 親エリアに移動する。
     */
    fun changeParentArea() {
        // Uses the first moveArea entry of the current area's config, and falls back to
        // DEFAULT_WHOLE_AREA_NAME when the parameter, config or list is missing or empty.
        val areaCode = trafficMapUseCase.getAreaParameter(tileMapAreaCode)
            ?.areaConfig?.moveArea
            ?.firstOrNull()?.areaCode
            ?: DEFAULT_WHOLE_AREA_NAME
        changeAreaCode(areaCode)
    }

    /**
     * 全体エリアかどうかを判定する。
     *
     * @param areaCode エリアコード
     */
    fun isWholeArea(areaCode: String): Boolean {
        return trafficMapUseCase.isWholeAreaCode(areaCode)
    }

    /**
     * アイコンを押したことを検知。高速の情報をプレゼンターに渡す。
     */
    override fun onClickSapaIcon(sapaMapInfo: TrafficMapIcSapa?) {
        // A null icon tap is ignored, and the selected value is kept.
        if (sapaMapInfo == null) {
            return
        }
        _selectedTrafficMapSapa.value = sapaMapInfo
        listener?.onClickSapaIcon(sapaMapInfo)
    }

    /**
     * アイコンを押したことを検知。
     */
    override fun onClickIcIcon(mapIcInfo: TrafficMapIcSapa) {
        // IC/JCTのアイコン(1つのIC/JCT選択のviewになるやつ)
        mapIcInfo.icInfoList?.firstOrNull()?.let {
            // This runs only when icInfoList has at least one entry; the listener receives only
            // the first entry.
            _selectedTrafficMapIc.value = mapIcInfo
            listener?.onClickIcIcon(it)
        }
    }

    /**
     * アイコンを押したことを検知。
     */
    override fun onClickIcIcons(mapIcInfo: TrafficMapIcSapa) {
        // IC/JCTのアイコン(複数のIC/JCT選択できるviewになるやつ)
        mapIcInfo.icInfoList?.takeIf { it.isNotEmpty() }?.let {
            // Unlike onClickIcIcon, the listener receives the whole non-empty list.
            _selectedTrafficMapIc.value = mapIcInfo
            listener?.onClickIcIcons(it)
        }
    }

    override fun hideTrafficTextInfo() {
        // 未実装
    }

    /**
     * 渋滞情報字の情報を返す。
     */
    override fun requestTrafficTextInfo(pathCodeList: List<String>) {
        listener?.onClickTrafficInfoLine(pathCodeList)
    }

    /**
     * 規制アイコン照会処理を行います。
     */
    fun updateAccidentInfo() {
        // A null isBaseDateReal counts as real here; non-members and non-real base dates get the
        // icons hidden and the list cleared.
        if (memberUseCase.isMember && isBaseDateReal.value != false) {
            fetchTrafficAccidentInfo()
            return
        }
        _isShowAccidentIcon.value = false
        _accidentIcons.value = emptyList()
    }

    /**
     * 指定されたエリアの渋滞情報を要求する。
     */
    override fun requestTrafficInfo(areaCodeList: List<String>) {
        // An empty list is ignored.
        if (areaCodeList.isNotEmpty()) {
            // すべて表示中のエリアに含まれている場合は変更しない
            if (areaCodeList.all { tileMapAreaCode.indexOf(it) != -1 }) return
            // エリアコードを.区切りで連結する
            val stringBuilder = StringBuilder().apply {
                // Joins the codes with dots and then removes the last dot, so ["a", "b"] becomes
                // "a.b".
                areaCodeList.forEach {
                    append(it)
                    append(".")
                }
                deleteCharAt(length - 1)
            }
            // Passing false keeps the current map parameter, while traffic and ICs are fetched
            // again for the joined code.
            changeAreaCode(stringBuilder.toString(), false)
        }
    }

    /**
     * 渋滞情報の取得に失敗した場合の処理。
     */
    private fun errorFetchTrafficInfo() {
        listener?.onErrorTrafficInfoFetch()
    }

    /**
     * 成り行き、予測の取得に成功した場合の処理。
     */
    private fun successFetchTrafficInfo(mapInfo: TrafficMapInfo) {
        // On a serial change, the local data is reset and no data or success callback is sent for
        // this result.
        if (isChangedSerial(mapInfo.serial)) {
            reset()
            return
        }

        _tileMapDrawShape.value = mapInfo.drawShapeMap
        // Dates come from the keys of the drawn shapes, sorted in ascending order; e.g. keys (d2,
        // A) and (d1, B) give [d1, d2].
        sortedDateList =
            _tileMapDrawShape.value?.keys?.mapTo(ArrayList()) { it.date }?.sorted() ?: emptyList()
        // Pairs each date with the type of the first key that has it, e.g. {d1: B, d2: A}; this
        // map backs setTrafficDate.
        trafficDateTypeMap = sortedDateList.mapNotNull { date ->
            _tileMapDrawShape.value?.keys?.firstOrNull { date == it.date }?.let { date to it.type }
        }.toMap()

        listener?.onSuccessTrafficInfoFetch()
    }

    /**
     * 渋滞情報を取得する。
     */
    private fun fetchTrafficInfo(areaCode: String) {
        // An empty code, before the first area is set or after reset, skips the fetch, so timer
        // ticks then do nothing.
        if (areaCode.isEmpty()) return

        listener?.onStartTrafficInfoFetch()
        // A type not listed below sends the start notice but no success or error callback.
        when (trafficInfoType) {
            TrafficInfoSearchType.PROVE_REAL_TIME -> {    // 実績渋滞情報を取得約。
                // The previous subscription goes to disposeHandle before it is replaced, so the
                // field holds only the latest request.
                trafficInfoDisposable.disposeHandle()
                // subscribe takes the success callback first, while the subscribeBy calls below
                // take the error callback first.
                trafficInfoDisposable = trafficMapUseCase.trafficRealTimeProveInfo(areaCode)
                    .subscribe(
                        { successFetchTrafficInfo(it) },
                        { errorFetchTrafficInfo() }
                    )
            }
            TrafficInfoSearchType.VICS_ALL_TIME -> {       // (VICS+リアル情報取得
                trafficInfoDisposable.disposeHandle()
                trafficInfoDisposable = trafficMapUseCase.fetchAllTimeVicsStates(areaCode, "").subscribeBy({ errorFetchTrafficInfo() },
                    { successFetchTrafficInfo(it) })
            }
            TrafficInfoSearchType.VICS_ONLY_TARGET_TIME -> {
                trafficInfoDisposable.disposeHandle()
                // (予測VICS
                trafficInfoDisposable = trafficMapUseCase.trafficPredictedInfo(areaCode, DateFormat.DATETIME_WITH_T.toString(baseTrafficDate)).subscribeBy({ errorFetchTrafficInfo() },
                    { successFetchTrafficInfo(it) })
            }
            else -> Unit
        }
    }

    /**
     * 規制情報を取得する。
     */
    private fun fetchTrafficAccidentInfo() {
        // Repeats the gate in updateAccidentInfo, so a direct call also does nothing for
        // non-members or a non-real base date.
        if (memberUseCase.isMember && isBaseDateReal.value != false) {
            scope?.launch {
                when (val result = trafficMapUseCase.searchRegulationAccident(tileMapAreaCode)) {
                    is CallResult.Success -> {
                        // Success replaces the icons and shows them; an error clears the list but
                        // leaves the show flag as it was.
                        _accidentIcons.value = requireNotNull(result.value)
                        _isShowAccidentIcon.value = true
                    }
                    is CallResult.Error -> {
                        _accidentIcons.value = emptyList()
                    }
                }
            }
        }
    }

    /**
     * エリア更新を行う。
     */
    private fun changeArea() {
        // The block returns Unit, so the second let runs and returns whenever a parameter was
        // found.
        getParameter()?.let { param ->
            _tileMapParameter.value = param
            listener?.onSuccessSettingArea(param.areaConfig.areaCode)
        }?.let { return }

        // With no new parameter, the previous parameter decides: a "zenkoku" tag reports success
        // with its code, and any other tag or no parameter reports an error.
        when (_tileMapParameter.value?.areaConfig?.areaTag) {
            "zenkoku" -> listener?.onSuccessSettingArea(_tileMapParameter.value?.areaConfig?.areaCode ?: "")
            else -> listener?.onErrorSettingArea()
        }
    }

    /**
     * パスコードの補完。
     * 高速コードから対応する路線コードを拾う。
     *
     * @param pathCodeList パスコードリスト
     */
    internal fun complementPathCode(pathCodeList: List<String>): MutableList<String> {
        // Drops the last character of each code, removes duplicates, and appends 1 to 5; e.g.
        // ["X12", "X13"] gives "X1" and then X11 through X15.
        return mutableListOf<String>().apply {
            pathCodeList.map {
                it.dropLast(1)
            }.distinct().forEach { ic ->
                // 末尾に1〜5を付加する
                for (i in 1..5) {
                    add(ic + i)
                }
            }
        }
    }

    /**
     * 基礎データをダウンロードする。
     */
    private fun fetchDownloadTileMapImage() {
        // Added to the CompositeDisposable; the first subscribeBy callback handles errors and the
        // second handles success.
        listener?.onStartInitialLoad()
        disposable.add(
            trafficMapUseCase.downloadImage().subscribeBy({
                    listener?.onFailedInitialLoad()
                },
                {
                    listener?.onSuccessInitialLoad()
                })
        )
    }

    /**
     * 指定されたエリアコードから周辺のICを取得する。
     * @param areaCode エリアコード
     */
    private fun getIcSapaListOnArea(areaCode: String) {
        // Runs in the scope; a null scope or a null list leaves mapIcSapaList unchanged.
        scope?.launch {
            val icList =
                trafficMapUseCase.getTrafficMapIcSapaList(areaCode) ?: return@launch
            _mapIcSapaList.value = icList
        }
    }

    /**
     * 所持しているSerialからタイルマップのデータが変更されているかどうか判定する。
     * @param serial Serial番号
     *
     * @return trueの場合は変更あり
     */
    private fun isChangedSerial(serial: String): Boolean {
        // Once one comparison has run, later results skip the serial check.
        if (isCheckedSerial) {
            return false
        }

        // Blocks the calling thread until loadLocalSerial finishes on the IO dispatcher; a null
        // serial counts as changed and does not set isCheckedSerial.
        val storeSerial = runBlocking {
            async(Dispatchers.IO) {
                this@TileMapManager.loadLocalSerial()
            }.await()
        } ?: return true

        isCheckedSerial = true
        return serial != storeSerial
    }

    /**
     * 現在のエリアコードを取得。
     */
    override fun getCurrentAreaCode(): String {
        return tileMapAreaCode
    }

    /**
     * エリア名のマップを取得。
     */
    val areaNameMap: Map<String, String> get() {
        // Each read of this property loads the map again and blocks the calling thread until the
        // load finishes.
        return runBlocking {
            async(Dispatchers.IO) {
                this@TileMapManager.loadAreaNameMap()
            }.await()
        }
    }

    /**
     * 指定されたエリアのパラメーターを取得する。
     */
    private fun getParameter(): TrafficMapParameter? {
        // Blocks the calling thread until the parameter is loaded; a null result makes changeArea
        // use the previous parameter.
        return runBlocking {
            async(Dispatchers.IO) {
                this@TileMapManager.loadParameter()
            }.await()
        }
    }

    /**
     * パラメーターを取得。
     * @param areaTag エリアタグ
     * @return パラメーターのリスト
     */
    override fun getParameterList(areaTag: String): List<TrafficMapParameter> {
        // Blocks the calling thread until the IO load finishes, so the map view gets the list back
        // synchronously.
        return runBlocking {
            async(Dispatchers.IO) {
                this@TileMapManager.loadParameterList(areaTag)
            }.await()
        }
    }

    /**
     * 現在のSerialを保持しているかどうか。
     *
     * @return trueの場合でSerialを保持している
     */
    private fun hasSerial(): Boolean {
        // Blocks the calling thread so that initMap can choose between the download path and the
        // config path synchronously.
        return runBlocking {
            async(Dispatchers.IO) {
                this@TileMapManager.loadHasSerial()
            }.await()
        }
    }

    override fun onTap() {
        // no - op
    }

    override fun onSingleTapWithMapInfoTypes(types: List<TrafficMapSelectedInfoType>) {
        listener?.onClickMultipleInfo(types)
    }

    /**
     * ライブカメライコンを押したことを検知。
     */
    override fun onClickLiveCameraIcon(liveCamera: TrafficMapLiveCamera) {
        listener?.onClickLiveCameraIcon(liveCamera)
    }

    /**
     * orbisアイコンを押したことを検知。
     */
    override fun onClickOrbisIcon(orbis: TrafficMapOrbis) {
        listener?.onClickOrbisIcon(orbis)
    }

    override fun startMoveMap() {
        // no - op
    }

    override fun endMoveMap() {
        // no - op
    }

    /**
     * Only sets the manual scroll event; other map movement callbacks do nothing.
     */
    override fun onStartManualScroll() {
        _isManualScroll.value = true
    }

    /**
     * ローカルデータを削除し、基礎データを強制的にリロードする。
     */
    private fun reset() {
        // Clearing the area code first stops timer fetches, and lets the next changeAreaCode call
        // treat any code as a change.
        tileMapAreaCode = ""
        removeLocalData()
        // The base data is downloaded again once the local data has been removed.
        fetchDownloadTileMapImage()
    }

    /**
     * ローカルデータを削除する。
     */
    private fun removeLocalData() {
        // Blocks until the local data is removed, so the download after it starts on removed data.
        runBlocking {
            async(Dispatchers.IO) { this@TileMapManager.loadRemoveLocalData() }.await()
        }
    }

    /**
     * 所持している設定ファイルデータを読み込む。
     */
    private fun readConfig() {
        // Blocks the calling thread until the config is loaded.
        runBlocking {
            async(Dispatchers.IO) { this@TileMapManager.loadConfig() }.await()
        }
    }
}
