/*
 * Keeps a rainfall radar layer stocked with drawable items for the meshes on screen and for the
 * forecast range picked by the condition's time slot. Each updateCamera pass holds one
 * ReentrantLock while it picks the meshes, fetches per-range meta info and mesh blobs through the
 * loader, and passes GF2 parsing and renderable building to two single-thread executors. Results
 * land in two LRU caches keyed by mesh name. Entries that leave those caches wait in pending lists
 * and are destroyed or released only at the start of a later pass or in a lifecycle callback,
 * while a per-generation request id lets renderables built from cleared data be thrown away.
 */
package com.sysazo.components.map3.render.manager.rainfallmesh

import android.graphics.Color

import com.sysazo.components.common.location.NTDatum
import com.sysazo.components.map3.options.access.loader.INTRainfallMeshLoader
import com.sysazo.components.map3.options.access.loader.common.value.rainfallmesh.NTRainfallMeshMetaInfo
import com.sysazo.components.map3.options.access.loader.common.value.rainfallmesh.request.NTRainfallMeshMainRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.rainfallmesh.request.NTRainfallMeshMainRequestResult
import com.sysazo.components.map3.options.access.loader.common.value.rainfallmesh.request.NTRainfallMeshMetaRequestParam
import com.sysazo.components.map3.render.NTMapGLContext
import com.sysazo.components.map3.render.manager.NTAbstractGridManager
import com.sysazo.components.map3.render.manager.rainfallmesh.tool.NTRainfallMeshItem
import com.sysazo.components.map3.render.ndk.gridformat2.NTNvGridFormat2Container
import com.sysazo.components.map3.render.ndk.gridformat2.NTNvGridFormat2Parser
import com.sysazo.components.map3.render.ndk.gridformat2.NTNvGridFormat2Renderable
import com.sysazo.components.map3.render.ndk.loader.NTNvHeapMeshLoader

import app.color.FloatColor
import app.map.Environment
import app.map.NavMapRenderer
import app.rainfall.RainfallMeshLayer
import app.traffic.ForecastRange
import geo.LruCache
import map.mesh.ListenerRegistry
import map.mesh.RegistryKey
import render.gl.RenderContext

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.Executors
import java.util.concurrent.locks.ReentrantLock

import kotlin.concurrent.withLock

/**
 * レーダーメッシュの制御を行うManager
 */
class NTRainfallMeshManager(
        private val mapGLContext: NTMapGLContext,
        private val rainfallMeshLoader: INTRainfallMeshLoader
) : NTAbstractGridManager(mapGLContext, NTDatum.WGS84) {

    /**
     * The constants work in pairs: each NUMBER_OF_* value is the minimum length of a range's
     * target time list, and the matching *_TUNING_PARAM is added to the slot offset to give the
     * index into that list in getCurrentRainfallMeshTime.
     */
    companion object {
        /** 処理時間の目安 */
        private const val CREATE_TIME_THRESHOLD_MILLIS = 8
        /** 初期値のキャッシュ容量 */
        private const val DEFAULT_CACHE_CAPACITY = 1
        /** レーダーメッシュ取得リクエストの取得マーカー */
        private const val NO_REQUEST_ID: Long = -1
        /** 実況参照可能最大データ数 */
        private const val NUMBER_OF_REALTIME_DATA = 49
        /** 実況参照indexのズレ補正値 */
        private const val REALTIME_TARGET_TUNING_PARAM = 48
        /** 予報（短期）参照可能最大データ数 */
        private const val NUMBER_OF_FORECAST_SHORT_DATA = 12
        /** 予報（短期）参照indexのズレ補正値 */
        private const val FORECAST_SHORT_TARGET_TUNING_PARAM = -1
        /** 予報（中期）参照可能最大データ数 */
        private const val NUMBER_OF_FORECAST_MIDDLE_DATA = 6
        /** 予報（中期）参照indexのズレ補正値 */
        private const val FORECAST_MIDDLE_TARGET_TUNING_PARAM = -12
        /** 予報（長期）参照可能最大データ数 */
        private const val NUMBER_OF_FORECAST_LONG_DATA = 39
        /** 予報（長期）参照indexのズレ補正値 */
        private const val FORECAST_LONG_TARGET_TUNING_PARAM = -9
        /** 降雨量リクエストの最大縮尺 */
        private const val REQUEST_MAX_SCALE = 0
        /** メタ情報の日時フォーマット時に使用するタイムゾーン */
        private val FORMAT_TIME_ZONE = TimeZone.getTimeZone("UTC")
        /** 日付フォーマット */
        private val TARGET_TIME_DATE_FORMATTER = SimpleDateFormat("yyyyMMddHHmm", Locale.US).apply {
            // UTC and Locale.US make parsing of the twelve-digit year-month-day-hour-minute serial
            // independent of device settings. SimpleDateFormat keeps mutable state; in this code
            // only updateLatestConvertTime uses it.
            timeZone = FORMAT_TIME_ZONE
        }
        /** 5分更新 */
        private val INTERVAL_UPDATE_TIME = RegistryKey.ACTION_UPDATE_TIMER_INTERVAL_5_MIN
    }

    /**
     * 描画時間データのコンバート
     * 実況のリフレッシュタイミングで時間データを参照する
     */
    interface NTRainfallDrawTimeListener {
        /**
         * 最新のコンバート時間の変更時にコールバックされる
         *
         * @param latestConvertDate 最新のコンバート時間(nullの可能性あり)
         */
        fun onChangeLatestDate(latestConvertDate: Date?)
    }

    // ##### フィールド #####

    /** コンバート済みの最新日付 */
    private var realtimeConvertDate: Date? = null

    /**
     * Called from updateLatestConvertTime with the already truncated date, and only when the
     * parsed realtime serial gives a new date. This field is assigned without taking the lock.
     */
    private var rainfallConvertTimeListener: NTRainfallDrawTimeListener? = null

    /**
     * Assigned in init(); any member that touches the layer before init() has run fails on
     * lateinit access.
     */
    private lateinit var rainfallMeshLayer: RainfallMeshLayer
    /**
     * A single parser is shared by every range and switched between range loaders with
     * setMeshLoader, so switching and parsing both happen while holding lock.
     */
    private val gf2Parser = NTNvGridFormat2Parser()
    /**
     * Replaced only by setCondition, which also moves the status listener from the old condition
     * to the new one.
     */
    private var rainfallMeshCondition: NTRainfallMeshCondition? = null
    /** メッシュローダー */
    private val heapMeshLoaderMap = mutableMapOf<ForecastRange, NTNvHeapMeshLoader>()
    /** GF2DataのCache
     * key mesh
     */
    private val gf2DataCache = LruCache<String, MutableMap<ForecastRange, NTNvGridFormat2Container>>(DEFAULT_CACHE_CAPACITY)
    /** 描画用のデータのCache
     * Keyメッシュ名
     */
    private val renderableCache = LruCache<String, NTRainfallMeshItem>(DEFAULT_CACHE_CAPACITY)
    /** 解放待ちのGF2Data
     */
    private val removedGF2DataList = mutableListOf<NTNvGridFormat2Container>()
    /** 破棄待ちのItem
     */
    private val removedItemList = mutableListOf<NTRainfallMeshItem>()
    /** 時間インデックスマッパー */
    private val targetCache = mutableMapOf<ForecastRange, MutableList<Long>>()
    /** 表示中Item */
    private val showItemList = mutableListOf<NTRainfallMeshItem>()
    /** レーダーメッシュメインリクエストリスト 最終的に表示するメッシュ */
    private val requestMeshSet = mutableSetOf<String>()
    /** 表示中の時間オフセット */
    private var drawRainfallMeshOffset: Int = 0
    /** 表示対象レンジ */
    private lateinit var drawRainfallMeshTerm: ForecastRange
    /** 現在のレンジ */
    private lateinit var currentRainfallMeshTerm: ForecastRange
    /** メタ情報 */
    private val metaInfoMap = mutableMapOf<ForecastRange, NTRainfallMeshMetaInfo>()
    /** 自動更新フラグ */
    private var isAutoUpdate = true
    /** マスタデータ作成中状態フラグ */
    private var isCreateDataBusy = false
    /** Renderable作成中状態フラグ */
    private var isCreateRenderableBusy = false
    /**
     * Generation stamp. updateCamera sets it to the current time whenever it is NO_REQUEST_ID, and
     * both data-clearing methods reset it. A renderable finished under an older value fails the
     * check in createRenderableSourceAsync and is destroyed.
     */
    private var requestId = NO_REQUEST_ID
    /** マスタデータのスレッド処理 */
    private val dataExecutor = Executors.newSingleThreadExecutor()
    /** Renderable作成のスレッド処理 */
    private val renderableExecutor = Executors.newSingleThreadExecutor()
    /** ロック */
    private val lock = ReentrantLock()
    /** ブロードキャスト */
    private val localBroadcastReceiver = object : ListenerRegistry.RegistryListener {
        // Registered under the five-minute interval key while auto update is on. It drops every
        // cache, meta info included, so the next pass fetches meta and mesh data again from the
        // start.
        override fun onReceive() {
            clearCache()
            invalidate()
        }
    }

    // ##### メソッド #####

    init {
        // Each range gets its own heap loader starting at capacity 1, and resizeCache later grows
        // them together. The parser starts on the realtime loader to match the initial range.
        ForecastRange.values().forEach {
            heapMeshLoaderMap[it] = NTNvHeapMeshLoader(DEFAULT_CACHE_CAPACITY)
        }
        drawRainfallMeshTerm = ForecastRange.REALTIME
        currentRainfallMeshTerm = ForecastRange.REALTIME
        gf2Parser.setMeshLoader(heapMeshLoaderMap[ForecastRange.REALTIME])

        // The eviction callbacks only queue objects under the lock and do not free them, so
        // destruction happens at fixed points: updateCamera and the lifecycle methods drain the
        // lists. When a mesh's GF2 data leaves, its renderable leaves too, which keeps the two
        // caches in step.
        gf2DataCache.setListener(object : LruCache.LeavedEntryListener<String, MutableMap<ForecastRange, NTNvGridFormat2Container>> {
            override fun onLeavedEntry(entry: Map.Entry<String, MutableMap<ForecastRange, NTNvGridFormat2Container>>) {
                lock.lock()
                try {
                    // Comparing keys for equality selects at most the one renderable with the same
                    // mesh name.
                    renderableCache.keys.filter { it == entry.key }.forEach {
                        renderableCache.remove(it)?.also {
                            removedItemList.add(it)
                        }
                    }

                    entry.value.forEach {
                        removedGF2DataList.add(it.value)
                    }
                } finally {
                    lock.unlock()
                }
            }
        })
        renderableCache.setListener(object : LruCache.LeavedEntryListener<String, NTRainfallMeshItem> {
            override fun onLeavedEntry(entry: Map.Entry<String, NTRainfallMeshItem>) {
                lock.lock()
                try {
                    removedItemList.add(entry.value)
                } finally {
                    lock.unlock()
                }
            }
        })
    }

    /**
     * 自動更新設定を適用
     *
     * @param isAutoUpdate 自動更新フラグ
     */
    private fun applyAutoUpdateSetting(isAutoUpdate: Boolean) {
        if (isAutoUpdate) {
            mMapGLContext.addListener(localBroadcastReceiver, INTERVAL_UPDATE_TIME)
        } else {
            mMapGLContext.removeListener(localBroadcastReceiver)
        }
    }

    /**
     * 表示設定を適用
     *
     * @param condition 設定データ
     */
    private fun applyDrawSetting(condition: NTRainfallMeshCondition) {
        // 2D/3D切り替え
        rainfallMeshLayer.renderLock.withLock {
            // Renderer calls are wrapped in the layer's renderLock. Plain layer properties are
            // assigned only when they differ from the current value.
            rainfallMeshLayer.renderer.switch3D(condition.is3D)
        }

        // 絞り込み
        val drawBackground = condition.isApplyFilter
        if (rainfallMeshLayer.drawBackground != drawBackground) {
            rainfallMeshLayer.drawBackground = drawBackground
        }

        // 絞り込み色
        val color = FloatColor(condition.filterColor)
        if (rainfallMeshLayer.backgroundColor != color) {
            rainfallMeshLayer.backgroundColor = color
        }

        // 降雨ベクトル(3Dのみ)
        val drawParticle = condition.isDrawParticle
        if (rainfallMeshLayer.redrawWhenZoomed != drawParticle) {
            rainfallMeshLayer.redrawWhenZoomed = drawParticle
        }
        rainfallMeshLayer.renderLock.withLock {
            rainfallMeshLayer.renderer.setDropParticle(drawParticle)
        }

        // 降雪アニメーション
        rainfallMeshLayer.renderLock.withLock {
            // Snow edge is always switched off here, whatever the condition says.
            rainfallMeshLayer.renderer.setSnowEdge(false)
        }

        // 自動更新
        if (isAutoUpdate != condition.isAutoUpdate) {
            // The listener is added or removed only when the flag changes. onStart applies the
            // stored flag again, and onStop removes the listener in every case.
            isAutoUpdate = condition.isAutoUpdate
            applyAutoUpdateSetting(condition.isAutoUpdate)
        }
    }

    /**
     * キャッシュを持っているかのチェック
     *
     * @param meshList 表示するメッシュ
     */
    private fun checkItemCache(meshList: List<String>) {
        // A mesh is queued for fetching unless it has a renderable not flagged for refresh, or GF2
        // data for the current range already exists. A mesh with no renderable gives null, which
        // is not false, so it goes on to the data check.
        meshList.forEach {
            if (renderableCache[it]?.isRefresh == false || hasCreateMeshData(it)) return@forEach
            requestMeshSet += it
        }
    }

    /**
     * キャッシュのクリア
     */
    private fun clearCache() {
        // The order matters: items leave the layer first, renderables then move to the pending
        // destroy list, and raw data is released last.
        clearShowItems()
        // 描画キャッシュ
        clearRenderable()
        // 生データキャッシュ
        clearDataCacheAll()
    }

    /**
     * 実データのクリア
     */
    private fun clearDataCache(term: ForecastRange) {
        // Every GF2 container of every range is released and the whole GF2 cache is emptied, while
        // only the given range's target list and heap loader are reset. Putting an empty list for
        // the range also makes refreshTargetMapper visit that key.
        lock.withLock {
            requestId = NO_REQUEST_ID
            targetCache[term] = mutableListOf()

            gf2DataCache.entries.forEach {
                it.value.values.forEach { container ->
                    container.release()
                }
            }
            gf2DataCache.clear()
            heapMeshLoaderMap[term]?.clear()
        }
    }

    /**
     * 実データのクリア
     */
    private fun clearDataCacheAll() {
        // Unlike clearDataCache, this also forgets all meta info, so fetchMainRequestIfNeeded does
        // nothing until every range has meta again.
        lock.withLock {
            requestId = NO_REQUEST_ID
            metaInfoMap.clear()
            targetCache.clear()

            gf2DataCache.entries.forEach {
                 it.value.forEach {  entry ->
                     entry.value.release()
                 }
            }
            gf2DataCache.clear()
            heapMeshLoaderMap.values.forEach {
                it.clear()
            }
        }
    }

    /**
     * 表示中アイテムのクリア
     */
    private fun clearShowItems() {
        // The lock order is the manager lock first, then the layer's renderLock. updateLayer keeps
        // the same order when updateCamera calls it.
        lock.withLock {
            showItemList.forEach {
                rainfallMeshLayer.renderLock.withLock {
                    rainfallMeshLayer.rainfallItems.remove(it)
                }
            }
            showItemList.clear()
        }
    }

    /**
     * GF2Dataの非同期作成処理
     *
     * @param list 生成対象のメッシュリスト
     * @param currentLoader メッシュローダー
     */
    private fun createDataAsync(list: List<String>, currentLoader: NTNvHeapMeshLoader) {
        val time = System.currentTimeMillis()
        val term = lock.withLock {
            // The range is found by the identity of the loader object. If the loader is no longer
            // in the map, for example after onDestroy has cleared it, the task ends.
            heapMeshLoaderMap.entries.firstOrNull { it.value === currentLoader }?.key
        } ?: return
        list.forEach { mesh ->
            if (!currentLoader.hasCache(mesh)) return@forEach

            lock.withLock {
                // updateCamera may switch the shared parser's loader, so setting the loader and
                // parsing happen inside one locked block.
                gf2Parser.setMeshLoader(currentLoader)
                gf2Parser.parseToData(mesh)
            }?.also { data ->
                lock.withLock {
                    // The per-mesh map holds one container per range, and a new map is created the
                    // first time a mesh is parsed.
                    val entry = gf2DataCache[mesh] ?: mutableMapOf<ForecastRange, NTNvGridFormat2Container>().also {
                        gf2DataCache[mesh] = it
                    }
                    entry[term] = data
                }

                // The 8 ms budget is checked only after a successful parse. With 4 ms per mesh,
                // the second parse gives 8, which is not above 8, and the third gives 12, so the
                // task stops there and the rest wait for a later tryCreateGF2Object.
                if (System.currentTimeMillis() - time > CREATE_TIME_THRESHOLD_MILLIS) return
            }
        }
    }

    /**
     * RenderableSourceの非同期作成処理
     *
     * @param condition 表示条件
     * @param requestId request id
     * @param list 生成対象のメッシュリスト
     */
    private fun createRenderableSourceAsync(condition: NTRainfallMeshCondition, requestId: Long, list: List<String>) {
        val time = System.currentTimeMillis()
        for (mesh in list) {
            // Gf2Dataの取得
            val data: NTNvGridFormat2Container = lock.withLock {
                gf2DataCache[mesh]?.let {
                    return@withLock it[currentRainfallMeshTerm]?.retain()
                }
                return@withLock null
            } ?: continue

            // レンダリング作成
            val renderable = NTNvGridFormat2Renderable()
            // Only levels listed as changed override the renderable's colors. Each ARGB int is
            // split into components and indexed by the level's ordinal.
            condition.changedColorMap.forEach { (level, color) ->
                // Renderable内の色情報を更新
                renderable.setColor(level.ordinal, Color.alpha(color), Color.red(color), Color.green(color), Color.blue(color))
            }

            // This is null when the target list for the slot's range is missing or too short.
            val currentRainfallMeshTime = getCurrentRainfallMeshTime(condition.rainfallMeshTime.slotIndex)
            renderable.buildRenderableSource(condition.is3D, false, condition.isDrawSimple, currentRainfallMeshTime, data)
            data.release()
            lock.withLock {
                // The renderable is kept only if no data clear has happened since the pass that
                // started this task (requestId unchanged) and the mesh still has GF2 data.
                // Otherwise it is destroyed and the remaining meshes are abandoned. An older
                // renderable for the mesh goes to the pending list and is not destroyed here.
                if (requestId == this@NTRainfallMeshManager.requestId && gf2DataCache.containsKey(mesh)) {
                    val item = NTRainfallMeshItem(renderable)
                    if (renderableCache.containsKey(mesh)) {
                        renderableCache[mesh]?.also {
                            removedItemList.add(it)
                        }
                    }
                    renderableCache[mesh] = item
                } else {
                    renderable.destroy()
                    return
                }
            }
            // 処理時間の目安を超えた場合は中断
            if (System.currentTimeMillis() - time > CREATE_TIME_THRESHOLD_MILLIS) return
        }
    }

    /**
     * 天気データの取得リクエスト処理
     */
    private fun fetchMainRequestIfNeeded() {
        // メタ情報がすべて取得できていない場合は何もしない
        ForecastRange.values().forEach { mode -> metaInfoMap[mode]?.serial ?: return }

        // リクエスト対象がない場合はしない
        if (requestMeshSet.size == 0) return

        // All requests in one pass use the current range and that range's meta serial.
        val currentTerm = currentRainfallMeshTerm
        val serial = metaInfoMap[currentTerm]?.serial
        requestMeshSet.forEach { mesh ->
            val param = NTRainfallMeshMainRequestParam(mesh, serial.toString(), currentTerm)
            // A cached result is pushed into the range's heap loader at once. Otherwise the
            // request is queued on the loader.
            val cacheData = rainfallMeshLoader.getMainCacheData(param)
            if (cacheData != null) {
                loadSuccessRainfallMesh(cacheData)
            } else {
                rainfallMeshLoader.addMainRequestQueue(param)
            }
        }
    }

    /**
     * メタ情報の取得リクエスト処理
     */
    private fun fetchMetaRequestIfNeeded() {
        // Meta is checked for every range, not only the current one, because main requests wait
        // until all ranges have a serial.
        ForecastRange.values().forEach {
            val metaInfo = metaInfoMap[it]
            val serial = metaInfo?.serial
            // The meta is updated when it was never fetched or when the loader reports that the
            // stored serial is not the latest.
            if (serial == null || !rainfallMeshLoader.isLatestMeta(it, serial.toString())) {
                updateMetaInfo(it, metaInfo)
            }
        }
    }

    /**
     * 現在表示する時間オフセットのレーダーデータを取得
     *
     * @param rainfallMeshTimeOffset 時間オフセット
     * @return 対象の時間、取得できない場合はnull
     */
    private fun getCurrentRainfallMeshTime(rainfallMeshTimeOffset: Int): Long? {
        // Each offset becomes an index into one range's target list. Realtime uses 48 + offset
        // (-48 → 0, 0 → 48, needs 49 entries), short uses offset - 1 (1 → 0, 12 → 11), middle uses
        // offset - 12 (13 → 1, 17 → 5), and long uses offset - 9 (18 → 9, 47 → 38, needs 39
        // entries). Offsets outside -48..47 give null.
        when (rainfallMeshTimeOffset) {
            // 実況期間
            in -48..0 -> {
                val targets = targetCache[ForecastRange.REALTIME] ?: return null
                if (targets.size < NUMBER_OF_REALTIME_DATA) return null
                return targets[REALTIME_TARGET_TUNING_PARAM + rainfallMeshTimeOffset]
            }
            // 短期予報期間
            in 1..12 -> {
                val targets = targetCache[ForecastRange.FORECAST_SHORT] ?: return null
                if (targets.size < NUMBER_OF_FORECAST_SHORT_DATA) return null
                return targets[FORECAST_SHORT_TARGET_TUNING_PARAM + rainfallMeshTimeOffset]
            }
            // 中期予報期間
            in 13..17 -> {
                val targets = targetCache[ForecastRange.FORECAST_MIDDLE] ?: return null
                if (targets.size < NUMBER_OF_FORECAST_MIDDLE_DATA) return null
                return targets[FORECAST_MIDDLE_TARGET_TUNING_PARAM + rainfallMeshTimeOffset]
            }
            // 長期予報期間
            in 18..47 -> {
                val targets = targetCache[ForecastRange.FORECAST_LONG] ?: return null
                if (targets.size < NUMBER_OF_FORECAST_LONG_DATA) return null
                return targets[FORECAST_LONG_TARGET_TUNING_PARAM + rainfallMeshTimeOffset]
            }
            else -> return null
        }
    }

    /**
     * GF2DataCacheを持っているかのチェック
     *
     * @param mesh メッシュ名
     * @return trueの場合GF2Dataがすでに作成されている
     */
    private fun hasCreateMeshData(mesh: String): Boolean {
        return gf2DataCache[mesh]?.let {
            // Only GF2 data of the current range counts.
            return@let it[currentRainfallMeshTerm] != null
        } ?: false
    }

    /**
     * 天気データの取得成功処理
     * @param result 成功結果
     */
    private fun loadSuccessRainfallMesh(result: NTRainfallMeshMainRequestResult) {
        val requestTerm = result.requestParam.requestTerm
        // The blob goes into the heap loader of the range named in the request, which need not be
        // the current range. createDataAsync parses it later.
        heapMeshLoaderMap[requestTerm]?.push(result.requestParam.meshName, result.mainInfo.rainfallGroupBlob)
    }

    /**
     * Renderableをリフレッシュ状態にする（再生成対象とする）
     */
    private fun refreshRenderable() {
        // Items are only flagged here. tryCreateRenderableSource rebuilds the flagged ones and
        // replaces them in the cache.
        renderableCache.entries.forEach {
            val item = it.value
            item.isRefresh = true
        }
    }

    /**
     * 時間インデックスマッパーをリフレッシュ
     */
    private fun refreshTargetMapper() {
        // Only ranges already present in targetCache are refreshed, and clearDataCache adds the
        // key beforehand. The targets are copied into a new mutable list.
        targetCache.keys.forEach { key ->
            metaInfoMap[key]?.let {
                it.targets?.map { it }?.also { targets ->
                    targetCache[key] = targets.toMutableList()
                }
            }
        }
    }


    /**
     * キャッシュのキャパシティーをセット
     * 表示上限に仕様を合わせる
     * @param meshNum 表示メッシュ数
     * @param currentLoader 現在のメッシュローダー
     */
    private fun resizeCache(meshNum: Int, currentLoader: NTNvHeapMeshLoader?) {
        // The caches only grow. If the current loader already holds meshNum entries, nothing
        // changes. Otherwise every loader and both LRU caches are raised to meshNum, for example
        // from 1 to 12 when twelve meshes are shown.
        if (currentLoader == null || currentLoader.capacity >= meshNum) return

        heapMeshLoaderMap.values.forEach {
            it.jumpUpCapacity(meshNum)
        }
        gf2DataCache.jumpUpCapacity(meshNum)
        renderableCache.jumpUpCapacity(meshNum)
    }

    /**
     * 最新のコンバート日を設定
     *
     * @param convertDate 最新日時
     */
    private fun setLatestConvertDate(convertDate: Date?) {
        // The stored value is always truncated, and updateLatestConvertTime compares each parsed
        // serial against it.
        realtimeConvertDate = convertDate?.let { truncateToFiveMinutes(it) }
        invalidate()
    }

    /**
     * 時刻情報を5分単位に切り捨てる
     *
     * @param date 時刻情報
     * @return 整形した時刻情報
     */
    private fun truncateToFiveMinutes(date: Date): Date {
        // Five minutes is 300,000 ms, and integer division drops the remainder. For example,
        // 1,000,000 ms → 3 × 300,000 = 900,000 ms.
        val fiveMinFor5minTerm = 1000 * 60 * 5L
        val time = date.time / fiveMinFor5minTerm * fiveMinFor5minTerm
        return Date(time)
    }

    /**
     * GF2Dataを非同期に作成する
     *
     * @param meshList 対象メッシュリスト
     * @param currentLoader 現在のメッシュローダー
     */
    private fun tryCreateGF2Object(meshList: List<String>, currentLoader: NTNvHeapMeshLoader?) {
        // The busy flag allows one GF2 task at a time. It is read and set here inside
        // updateCamera's lock, and the task clears it under the same lock.
        if (isCreateDataBusy || currentLoader == null) return
        // A mesh qualifies when it has no entry for the current range, which includes meshes that
        // were never parsed.
        val list = meshList.filter {
            gf2DataCache[it]?.let { gf2Data ->
                return@filter !gf2Data.containsKey(currentRainfallMeshTerm)
            }
            return@filter true
        }.toList()
        if (list.isEmpty()) return
        isCreateDataBusy = true
        dataExecutor.execute {
            createDataAsync(list, currentLoader)
            lock.withLock {
                isCreateDataBusy = false
            }
            // invalidate() runs after the flag is cleared and outside the lock.
            invalidate()
        }
    }

    /**
     * RenderableSourceを作成する
     *
     * @param condition 表示条件
     * @param requestId request id
     * @param meshList 対象メッシュリスト
     */
    private fun tryCreateRenderableSource(condition: NTRainfallMeshCondition, requestId: Long, meshList: List<String>) {
        if (isCreateRenderableBusy) return
        // The first filter needs GF2 data for the current range. The second keeps meshes that have
        // no renderable or whose renderable is flagged for refresh.
        val list = meshList.asSequence().filter {
            gf2DataCache[it]?.let { gf2Data ->
                return@filter gf2Data.containsKey(currentRainfallMeshTerm)
            }
            return@filter false
        }.filter {
            // Renderable未生成 or リフレッシュ対象の場合は実施
            if (renderableCache.containsKey(it)) {
                return@filter renderableCache[it]?.isRefresh == true
            }
            return@filter true
        }.toList()
        if (list.isEmpty()) return
        isCreateRenderableBusy = true
        renderableExecutor.execute {
            createRenderableSourceAsync(condition, requestId, list)
            lock.withLock {
                isCreateRenderableBusy = false
            }
            invalidate()
        }
    }

    /**
     * 最新コンバート時間のセット
     *
     * @param realtimeConvertTime コンバート時間文字列
     */
    private fun updateLatestConvertTime(realtimeConvertTime: String) {
        try {
            // The serial string is parsed as UTC. A string that does not parse, such as the text
            // "null" produced from a missing serial, throws ParseException and is ignored.
            val date = TARGET_TIME_DATE_FORMATTER.parse(realtimeConvertTime)
            val latestDate = realtimeConvertDate
            // The listener is told only when no date was stored or the parsed date differs from
            // it, and it receives the truncated value.
            if (latestDate == null || date?.compareTo(latestDate) != 0) {
                this@NTRainfallMeshManager.setLatestConvertDate(date)
                rainfallConvertTimeListener?.onChangeLatestDate(realtimeConvertDate)
            }
        } catch (e: ParseException) {
            //NOP
        }
    }

    /**
     * レイヤーの更新
     * @param term 表示レンジ
     * @param meshList 表示メッシュリスト
     */
    private fun updateLayer(term: ForecastRange, meshList: List<String>) {
        // 前回分のキャッシュの削除
        showItemList.forEach {
            // This runs inside the manager lock when called from updateCamera, and each removal
            // also takes the layer's renderLock.
            rainfallMeshLayer.renderLock.withLock {
                rainfallMeshLayer.rainfallItems.remove(it)
            }
        }
        showItemList.clear()

        meshList.forEach {
            // Meshes that have no renderable yet are skipped and show up on a later pass once
            // built.
            getCacheData(it, term)?.also {
                rainfallMeshLayer.renderLock.withLock {
                    rainfallMeshLayer.rainfallItems.add(it)
                }
                showItemList.add(it)
            }
        }
    }

    /**
     * Cached meta replaces the stored meta only when its serial differs. Shown items, renderables
     * and data are then dropped so they are rebuilt under the new serial. When nothing is cached,
     * a meta request is queued.
     */
    private fun updateMetaInfo(rainfallMeshTerm: ForecastRange, metaInfo: NTRainfallMeshMetaInfo?) {
        val param = NTRainfallMeshMetaRequestParam(rainfallMeshTerm)
        val metaCacheData = rainfallMeshLoader.getMetaCacheData(param)
        if (metaCacheData != null) {
            if (metaInfo == null || metaInfo.serial != metaCacheData.metaInfo.serial) {
                metaInfoMap[rainfallMeshTerm] = metaCacheData.metaInfo
                clearShowItems()
                clearRenderable()
                clearDataCache(rainfallMeshTerm)
                refreshTargetMapper()
                if (rainfallMeshTerm == ForecastRange.REALTIME) {
                    updateLatestConvertTime(metaInfoMap[rainfallMeshTerm]?.serial.toString())
                }
                invalidate()
            }
        } else {
            rainfallMeshLoader.addMetaRequestQueue(param)
        }
    }

    /**
     * renderableキャッシュを破棄
     */
    fun clearRenderable() {
        lock.withLock {
            // Renderables are not destroyed here. They move to the pending list, which
            // updateCamera or a lifecycle method drains.
            removedItemList.addAll(renderableCache.values)
            renderableCache.clear()
        }
    }

    /**
     * キャッシュ済みのデータを取得する
     *
     * @param mesh メッシュ名
     * @param term 表示レンジ
     * @return キャッシュ済みのItem、ない場合はnull
     */
    fun getCacheData(mesh: String, term: ForecastRange): NTRainfallMeshItem? {
        // Under the lock, this returns the mesh's renderable whatever the range.
        lock.withLock {
            gf2DataCache[mesh]?.let {
                it[term]
            }
            return renderableCache[mesh]
        }
    }

    /**
     * 表示対象とするメッシュ一覧を取得
     * @param env 描画環境
     * @return 表示対象のメッシュ一覧
     */
    override fun getDisplayMesh(env: Environment): Array<String> {
        // Any environment that is not a NavMapRenderer makes this cast throw ClassCastException.
        val renderer = env as NavMapRenderer
        val camera = renderer.camera

        // メッシュ作成区切り
        val meshScale = Math.min(camera.meshScale, REQUEST_MAX_SCALE)

        // データの測地系が未設定の場合は基準測地系を使用する
        return if (dataDatum == null) {
            // The renderer's base datum is used when no data datum is set.
            val meshParams = renderer.meshParams
            val baseDatum = meshParams.datumSettings.baseDatum
            meshParams.getMeshArray(baseDatum, meshScale)
        } else {
            val datum = dataDatum
            renderer.meshParams.getMeshArray(datum, meshScale)
        }
    }

    /** 最新のコンバート日を取得。未設定の場合はnull。 */
    val latestConvertDate: Date?
        get() = realtimeConvertDate

    override fun init() {
        // The layer stays disabled until updateCamera sees a visible condition.
        rainfallMeshLayer = (mMapGLContext.environment as NavMapRenderer).rainfallMeshLayer
        rainfallMeshLayer.renderer.setBaseDatum((mMapGLContext.environment as NavMapRenderer).datumSettings.baseDatum)
        rainfallMeshLayer.setEnabled(false)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onUnload() {
        // Pending items are destroyed at once, while GF2 data and loaders are kept, so parsed data
        // survives an unload.
        lock.withLock {
            clearShowItems()
            clearRenderable()
            removedItemList.forEach {
                it.destroy()
            }
            removedItemList.clear()
            super.onUnload()
        }
    }

    override fun onDestroy() {
        // Full teardown. Besides the caches, pending GF2 data is released and every loader and the
        // parser are destroyed, all under the lock.
        lock.withLock {
            clearCache()
            removedItemList.forEach {
                it.destroy()
            }
            removedItemList.clear()
            removedGF2DataList.forEach {
                it.release()
            }
            removedGF2DataList.clear()
            heapMeshLoaderMap.values.forEach {
                it.destroy()
            }
            heapMeshLoaderMap.clear()
            gf2Parser.destroy()
        }
        // shutdown() accepts no new tasks but lets queued ones run. A queued GF2 task then finds
        // no loader in the map, and a renderable task fails the requestId or cache check and
        // destroys its result.
        dataExecutor.shutdown()
        renderableExecutor.shutdown()
        super.onDestroy()
    }

    override fun onStart() {
        // This registers the five-minute listener again if auto update is on.
        applyAutoUpdateSetting(isAutoUpdate)
        super.onStart()
    }

    override fun onStop() {
        // Stopping drops every cache, destroys pending items and unregisters the timer listener.
        lock.withLock {
            clearCache()
            removedItemList.forEach {
                it.destroy()
            }
            removedItemList.clear()
            mMapGLContext.removeListener(localBroadcastReceiver)
            super.onStop()
        }
    }

    /**
     * 表示条件を設定
     *
     * @param condition 表示条件
     */
    fun setCondition(condition: NTRainfallMeshCondition?) {
        lock.withLock {
            // Passing the same instance does nothing. The listener moves from the old condition to
            // the new one, so only the current condition triggers updates.
            if (condition == rainfallMeshCondition) return
            rainfallMeshCondition?.setStatusChangeListener(null)
            if (condition != null) {
                condition.setStatusChangeListener(object : NTRainfallMeshCondition.NTOnRainfallMeshStatusChangeListener {
                    override fun onChangeStatus(isRefresh: Boolean) {
                        lock.withLock {
                            // A refresh status drops all data so it is fetched again. Otherwise
                            // only renderables are rebuilt from the existing GF2 data.
                            if (isRefresh) {
                                clearCache()
                            }
                            refreshRenderable()
                            applyDrawSetting(condition)
                        }
                        invalidate()
                    }
                })
            }
            rainfallMeshCondition = condition
            if (condition != null) {
                applyDrawSetting(condition)
                val drawSimple = condition.isDrawSimple
                if (rainfallMeshLayer.lowScaleOnly != drawSimple) {
                    rainfallMeshLayer.lowScaleOnly = drawSimple
                }
            }
            // Any change of condition, including to null, drops all caches.
            clearCache()
            invalidate()
        }
    }

    /**
     * 最新コンバート時間の変更リスナーを設定
     *
     * @param listener リスナー
     */
    fun setRainfallConvertTimeListener(listener: NTRainfallDrawTimeListener?) {
        rainfallConvertTimeListener = listener
    }

    /**
     * 表示対象のレーダーベクトルを決定
     * レーダーメッシュの生成と描画
     *
     * @param graphicContext 描画コンテキスト
     * @param env 描画環境
     */
    override fun updateCamera(graphicContext: RenderContext?, env: Environment?) {
        // Nothing happens without both a context and an environment.
        graphicContext ?: return
        env ?: return

        lock.withLock {
            val condition = rainfallMeshCondition
            // A hidden condition disables the layer and removes its items but keeps the caches, so
            // showing it again can reuse them.
            if (condition == null || !condition.isVisible) {
                rainfallMeshLayer.setEnabled(false)
                // 表示無効な場合はクリアしてしまう
                clearShowItems()
                return
            }
            rainfallMeshLayer.setEnabled(true)

            // レンダリング対象のメッシュを特定する
            val displayMesh = getDisplayMesh(env)
            // Pending items and containers are freed here, inside the render pass and under the
            // lock.
            removedItemList.forEach {
                it.destroy()
            }
            removedItemList.clear()
            removedGF2DataList.forEach {
                it.release()
            }
            removedGF2DataList.clear()

            if (displayMesh == null || displayMesh.size == 0) {
                clearShowItems()
                return
            }

            // RequestId を更新
            if (requestId == NO_REQUEST_ID) {
                // This starts a new generation after a clear.
                requestId = System.currentTimeMillis()
            }
            // checkItemCache fills this set again on every pass.
            requestMeshSet.clear()
            val meshList = displayMesh.toList()

            // 表示オフセットチェック
            if (drawRainfallMeshOffset != condition.rainfallMeshTime.slotIndex) {
                drawRainfallMeshOffset = condition.rainfallMeshTime.slotIndex
            }

            val offset = condition.rainfallMeshTime.slotIndex
            // The range is the first one whose hour span contains the offset. If none does,
            // offsets above 47 fall back to the long range and all others to realtime.
            drawRainfallMeshTerm = ForecastRange.values().firstOrNull { offset in (it.startHour..it.endHour) } ?: if (offset > 47) ForecastRange.FORECAST_LONG else ForecastRange.REALTIME
            val previousTerm = currentRainfallMeshTerm
            if (previousTerm != drawRainfallMeshTerm) {
                currentRainfallMeshTerm = drawRainfallMeshTerm
            }
            val currentLoader = heapMeshLoaderMap[currentRainfallMeshTerm]

            // キャッシュ容量を変更
            resizeCache(meshList.size, currentLoader)
            if (previousTerm != drawRainfallMeshTerm) {
                // The shared parser is switched only when the range changes.
                gf2Parser.setMeshLoader(currentLoader)
            }

            // キャッシュ有無の確認
            checkItemCache(meshList)
            // データの取得
            fetchMetaRequestIfNeeded()
            // Meta is fetched before main data. GF2 and renderable tasks start after the fetch,
            // and the layer is updated last with whatever renderables exist now, so results of the
            // async tasks appear on later passes.
            fetchMainRequestIfNeeded()
            // GF2Dataを生成する
            tryCreateGF2Object(meshList, currentLoader)
            // RenderableSourceを生成する
            tryCreateRenderableSource(condition, requestId, meshList)
            // レイヤーの更新
            updateLayer(currentRainfallMeshTerm, meshList)
        }
    }

}
