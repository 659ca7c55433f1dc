/*
 * Manages the road-width overlay on the map: on each camera update it works out which meshes are
 * in view, loads their road-width data through the loader, builds drawable line segments and icon
 * labels on a single background thread, and adds or removes them on the segment and label layers.
 * The meta info (with its serial) must be known before any mesh data is requested, and a change of
 * serial or condition clears everything. A request ID acts as a generation token, so work started
 * before a clear is thrown away instead of cached. Built items are kept in an LRU cache keyed by
 * mesh code, and eviction removes them from the layers. The shown sets record what is on the
 * layers, so each pass only adds and removes the difference.
 */
package com.sysazo.components.map3.render.manager.roadwidth

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.text.TextUtils

import com.sysazo.components.common.location.NTDatum
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.common.location.NTLocationUtil
import com.sysazo.components.map3.options.access.loader.INTRoadWidthLoader
import com.sysazo.components.map3.options.access.loader.common.value.roadwidth.NTRoadWidthMetaInfo
import com.sysazo.components.map3.options.access.loader.common.value.roadwidth.request.NTRoadWidthMainRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.roadwidth.request.NTRoadWidthMetaRequestParam
import com.sysazo.components.map3.render.NTMapGLContext
import com.sysazo.components.map3.render.manager.NTAbstractGLManager
import com.sysazo.components.map3.render.manager.roadwidth.tool.NTRoadWidthItem
import com.sysazo.components.map3.render.manager.roadwidth.tool.NTRoadWidthPainterHolder
import com.sysazo.components.map3.render.manager.roadwidth.type.NTRoadWidthLoadTask
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera

import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlin.math.ceil
import kotlin.math.floor

import app.stroke.RouteSegmentHolder as NTRoadWidthMultiSegment
import app.stroke.RoadWidthSegment as NTRoadWidthSegment
import app.stroke.StrokeLayer as NTRoadWidthSegmentLayer

import app.soldavo.RoadWidthLabel as NTRoadWidthLabel
import app.soldavo.RoadWidthLabel.RoadWidthClickListener as NTRoadWidthLabelListener
import app.soldavo.LabelLayer as NTRoadWidthLabelLayer

import app.map.GLCamera as NTRoadWidthCamera
import app.map.NavMapRenderer as NTRoadWidthRenderEnv
import app.map.Environment as NTGLRenderEnv

import render.gl.RenderContext as NTGraphicContext


import geo.LruCache as NTRoadWidthItemCache
import geo.LruCache.LeavedEntryListener as NTOnLeavedEntryListener

/**
 * 道路幅員ビジュアルの表示管理を行うクラス.
 */
class NTRoadWidthManager(
    private val mapGLContext: NTMapGLContext,
    roadWidthLoader: INTRoadWidthLoader
) : NTAbstractGLManager(mapGLContext), NTRoadWidthLabelListener {

    /**
     * Road-width data is in the Tokyo datum, so the camera location is converted to it before
     * meshes are computed. Segments need zoom 15 or more and icons need 17 or more, and the
     * condition or icon style must also accept the zoom. REQUEST_SCALE is passed with the tile
     * zoom when the mesh-calculation camera is scaled.
     */
    companion object {
        private val ROAD_WIDTH_DATUM = NTDatum.TOKYO
        /**
         * The item cache starts at this capacity; on every valid pass jumpUpCapacity is called
         * with the number of visible meshes before they are looked up.
         */
        private const val DEFAULT_CACHE_SIZE = 1
        private const val NO_REQUEST_ID = -1L
        private const val REQUEST_SCALE = 3
        private const val SHOW_MIN_ZOOM_LEVEL = 15f
        private const val SHOW_ICON_ZOOM_LEVEL = 17f
    }

    private val mRoadWidthLoader: INTRoadWidthLoader
    private val mRoadWidthItemCache: NTRoadWidthItemCache<String, NTRoadWidthItem>
    /**
     * Scratch sets reused by updateLabelList and updateMultiSegmentList and cleared at the start
     * of each call; LinkedHashSet keeps insertion order and ignores duplicates.
     */
    private val mRemoveLabelList: MutableSet<NTRoadWidthLabel> = LinkedHashSet()
    private val mAddLabelList: MutableSet<NTRoadWidthLabel> = LinkedHashSet()
    private val mRemoveMultiSegmentList: MutableSet<NTRoadWidthMultiSegment> = LinkedHashSet()
    private val mAddMultiSegmentList: MutableSet<NTRoadWidthMultiSegment> = LinkedHashSet()

    /**
     * One worker thread, so at most one createRoadWidthItem runs at a time; mCreateTask holds
     * pending tasks in the order fetchRoadWidthIfNeeded added them, and the first one is built
     * next.
     */
    private val mCreatorExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    private val mCreateTask: LinkedHashSet<NTRoadWidthLoadTask> = LinkedHashSet()

    /**
     * 道路幅員のSerial、メッシュなどの情報。
     */
    private var mMetaInfo: NTRoadWidthMetaInfo?

    private var mIsCreatorBusy: Boolean = false
    /**
     * Generation token. clearCache resets it to NO_REQUEST_ID, and the next valid updateRoadWidth
     * pass sets a fresh System.nanoTime() value; tasks or built items carrying any other ID are
     * dropped.
     */
    private var mRequestId: Long = NO_REQUEST_ID
    private var mDateUpdateTimer: Timer? = null

    private var mRoadWidthCondition: NTRoadWidthCondition? = null
    /**
     * Set by clearCache and by a focus change; read on the render path in updateRoadWidth, which
     * disposes the painters with the current graphic context and clears the flag.
     */
    private var mIsRemovePainters: Boolean = false

    /**
     * Mirror what has been added to the label and segment layers; the diffs and clearShowItems
     * rely on them to remove exactly what was added.
     */
    private val mShowLabelList: MutableSet<NTRoadWidthLabel> = LinkedHashSet()
    private val mShowMultiSegmentList: MutableSet<NTRoadWidthMultiSegment> = LinkedHashSet()
    /**
     * Meshes in view that are neither cached nor already queued for building; cleared and refilled
     * on each valid pass.
     */
    private val mRoadWidthRequestMeshSet: MutableSet<String> = LinkedHashSet()

    private var mCurrentFocusedId: String? = null
    private var mOnRoadWidthClickListener: NTOnRoadWidthClickListener? = null
    private var mIsClickable: Boolean = false

    private lateinit var mRoadWidthSegmentLayer: NTRoadWidthSegmentLayer
    private lateinit var mRoadWidthLabelLayer: NTRoadWidthLabelLayer

    private val mPainterHolder = NTRoadWidthPainterHolder(mapGLContext)

    /**
     * Working copy of the render camera; its location and scale are replaced for mesh calculation
     * so the real camera is left unchanged.
     */
    private val mCalculationCamera = NTRoadWidthCamera()

    /**
     * The task currently being built on the worker thread, set and cleared under the manager's
     * lock.
     */
    private var mCreatingTask: NTRoadWidthLoadTask? = null

    init {
        mMetaInfo = null
        mRoadWidthLoader = roadWidthLoader
        // Items pushed out of the LRU cache are taken off both layers and destroyed by this
        // listener.
        mRoadWidthItemCache = NTRoadWidthItemCache(DEFAULT_CACHE_SIZE)
        mRoadWidthItemCache.setListener(createOnLeavedWidthCacheListener())
    }

    private fun cancelDateUpdateTimer() {
        mDateUpdateTimer?.cancel()
        mDateUpdateTimer = null
    }

    /**
     * 現在の視野範囲外のメッシュに対応しているデータを、生成するリストから取り除きます。
     *
     * @param meshList 現在の視野範囲内のメッシュコードのリスト。
     */
    private fun checkCreateList(meshList: List<String>) {
        // Drops pending tasks whose mesh is no longer in view, so panning away does not build
        // stale meshes; a task already being built still runs to the end.
        val iterator = mCreateTask.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (!meshList.contains(item.meshName)) {
                iterator.remove()
            }
        }
    }

    /**
     * 未だ描画されていないデータについてキャッシュを確認します。
     * キャッシュにも生成中のタスクにも存在しない場合は、リクエスト対象に追加します。
     *
     * @param meshList 現在の視野範囲内のメッシュコードのリスト。
     */
    private fun checkItemCache(meshList: List<String>) {
        for (meshCode in meshList) {
            // A mesh is requested only when it is missing from the cache and no pending task
            // covers it, so one mesh is not fetched twice while it waits to be built.
            if (mRoadWidthItemCache[meshCode] == null && !hasCreateMeshData(meshCode)) {
                mRoadWidthRequestMeshSet.add(meshCode)
            }
        }
    }

    /**
     * データリストおよびキャッシュのクリア処理。
     */
    @Synchronized
    private fun clearCache() {
        // リクエストIDをリセット
        mRequestId = NO_REQUEST_ID

        // Emptying the task list and resetting the request ID means a build already running still
        // finishes, but its item is destroyed instead of cached, because its ID no longer matches.
        mCreateTask.clear()

        cancelDateUpdateTimer()

        // 表示リストのクリア
        clearShowItems()

        // キャッシュに残っているアイテムの削除
        for (item in mRoadWidthItemCache.values) {
            // Cached items are destroyed one by one before the cache is emptied, so their
            // resources are released here rather than left to the eviction listener.
            item.destroy()
        }
        mRoadWidthItemCache.clear()
        // Painters are not disposed here but flagged, because disposal needs the graphic context
        // that only updateRoadWidth receives.
        mIsRemovePainters = true
    }

    /**
     * 表示中のアイテムのクリア処理。
     */
    @Synchronized
    private fun clearShowItems() {
        // Takes every shown label and segment off its layer and empties the shown sets; cached
        // items stay, so they can be shown again without rebuilding.
        if (!mShowLabelList.isEmpty()) {
            for (label in mShowLabelList) {
                mRoadWidthLabelLayer.removeLabel(label)
            }
            mShowLabelList.clear()
        }
        if (mShowMultiSegmentList.isNotEmpty()) {
            for (multiSegment in mShowMultiSegmentList) {
                mRoadWidthSegmentLayer.removeSegment(multiSegment)
            }
            mShowMultiSegmentList.clear()
        }
    }

    /**
     * 幅員のテキストBitmap生成.
     *
     * @param laneWidthCm 幅員cm.
     * @param roadWidthIcon アイコン設定.
     */
    private fun createAnnotatedTextBitmap(laneWidthCm: Int, roadWidthIcon: NTRoadWidthIconStyle): Bitmap {
        // Width in metres rounded down to one decimal place; for example 1234 cm gives 12.34, then
        // 123.4, floored to 123, then 12.3, so the text is "12.3m".
        val labelStr = "${floor(laneWidthCm.toDouble() / 100 * 10.0) / 10.0}m"

        val tPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = roadWidthIcon.color
            typeface = roadWidthIcon.customFont
            textSize = roadWidthIcon.fontSize
        }

        val canvas = Canvas()
        val metrics = tPaint.fontMetrics
        // The bitmap is as wide as the measured text and as tall as the font's top-to-bottom
        // extent, both rounded up to whole pixels.
        val height = ceil((metrics.bottom - metrics.top).toDouble()).toInt()
        val bitmap = Bitmap.createBitmap(
            ceil(tPaint.measureText(labelStr).toDouble()).toInt(),
            height, Bitmap.Config.ARGB_8888
        )

        canvas.setBitmap(bitmap)
        // The text baseline is placed at y = fontSize, measured from the top of the bitmap.
        canvas.drawText(labelStr, 0f, roadWidthIcon.fontSize, tPaint)
        // The screen density is stamped on the bitmap so it is scaled for this display rather than
        // the default density.
        bitmap.density = mMapGLContext.resources.displayMetrics.densityDpi

        return bitmap
    }

    /**
     * ビジュアル表示設定用のPainterを作成.
     *
     * @param condition 表示設定.
     */
    private fun createPainterList(condition: NTRoadWidthCondition) {
        val lineStyles = condition.lineStyles
        // Each painter set is built only while its map is empty, so calling this on every pass
        // costs nothing once the painters exist; after a disposal the rebuilt maps replace the
        // layer's painter maps.
        if (mPainterHolder.inLinePainterMap.isEmpty()) {
            for (style in lineStyles) {
                mPainterHolder.addInLinePainter(style)
            }
            val inPainterMap = mPainterHolder.inLinePainterMap
            val lineColor = mRoadWidthSegmentLayer.painters
            lineColor.clear()
            lineColor.putAll(inPainterMap)
        }
        if (mPainterHolder.outLinePainterMap.isEmpty()) {
            for (style in lineStyles) {
                mPainterHolder.addOutLinePainter(style)
            }
            val outPainterMap = mPainterHolder.outLinePainterMap
            val lineColor = mRoadWidthSegmentLayer.sidePainters
            lineColor.clear()
            lineColor.putAll(outPainterMap)
        }
        val focusedLineStyle = condition.focusedLineStyle
        // Focused painters are made once; when one is created, the focused road-width ID is
        // recorded both here and on the segment layer, and the onChangeStatus listener compares
        // against that ID.
        if (mPainterHolder.getFocusedInLinePainter() == null) {
            mPainterHolder.createFocusedInLinePainter(focusedLineStyle)
            val focusPainter = mPainterHolder.getFocusedInLinePainter()
            if (focusPainter != null) {
                mCurrentFocusedId = condition.focusedRoadWidthId
                mRoadWidthSegmentLayer.roadWidthId = mCurrentFocusedId
                mRoadWidthSegmentLayer.mainPainter = focusPainter
            }
        }
        if (mPainterHolder.getFocusedOutLinePainter() == null) {
            mPainterHolder.createFocusedOutLinePainter(focusedLineStyle)
            val focusPainter = mPainterHolder.getFocusedOutLinePainter()
            if (focusPainter != null) {
                mCurrentFocusedId = condition.focusedRoadWidthId
                mRoadWidthSegmentLayer.roadWidthId = mCurrentFocusedId
                mRoadWidthSegmentLayer.subPainter = focusPainter
            }
        }
    }

    /**
     * 道路幅員の描画リストを作成.
     *
     * @param requestId リクエストID.
     */
    private fun createRoadWidthItem(requestId: Long) {
        val taskItem: NTRoadWidthLoadTask
        val thresholds: List<Int>
        // Condition, thresholds and the first task are read under the lock; the heavy building
        // below runs without it, so the render thread is not blocked.
        synchronized(this) {
            if (mRequestId != requestId) {
                return
            }
            if (mCreateTask.isEmpty()) {
                return
            }
            if (mRoadWidthCondition == null) {
                return
            }
            thresholds = mRoadWidthCondition?.thresholds ?: return
            taskItem = mCreateTask.first()
            mCreatingTask = taskItem
        }
        // A task fetched under an older request ID is discarded without being built.
        if (requestId != taskItem.requestId) {
            synchronized(this) {
                mCreateTask.remove(taskItem)
                mCreatingTask = null
            }
            return
        }

        val lineFeatureList = taskItem.mainInfo.lineFeatureList
        // 線の描画データを作成
        val routeSegmentList: MutableList<NTRoadWidthMultiSegment> = ArrayList()
        // One multi-segment per width bucket: thresholds.size + 1 of them, for example three for
        // thresholds [300, 550]. Each bucket takes its line style from lineStyles at the same
        // index.
        for (i in 0..thresholds.size) {
            routeSegmentList.add(NTRoadWidthMultiSegment(mapGLContext))
        }
        for (i in 0..thresholds.size) {
            val style = mRoadWidthCondition?.lineStyles?.get(i)
            if (style != null) {
                routeSegmentList[i].lineStyle = style
            }
        }
        for (line in lineFeatureList) {
            // With thresholds [300, 550], a width of 250 cm falls in bucket 0, 300 in bucket 1 and
            // 600 in bucket 2.
            val index = strokeStyleIndexForWidth(line.property.laneWidthCm, thresholds)
            val roadWidthData = NTRoadWidthData(line.property)
            val maxLimit = mRoadWidthCondition?.maxLimit
            // Lines wider than maxLimit are left out; with a limit of 400, a 400 cm road is drawn
            // and a 401 cm road is not. No limit keeps every line.
            if (maxLimit == null || roadWidthData.laneWidthCm <= maxLimit.toInt()) {
                val segment = NTRoadWidthSegment(roadWidthData)
                segment.setLocationList(line.multiCoordinates)
                // Each segment is added both to the bucket's segments list and to its
                // multiSegment.
                routeSegmentList[index].apply {
                    segments.add(segment)
                    multiSegment.addSegment(segment)
                }
            }
        }

        val roadWidthLabelList: MutableList<NTRoadWidthLabel> = ArrayList()
        val roadWidthIcon = mRoadWidthCondition?.roadWidthIcon
        val pointFeatureList = taskItem.mainInfo.pointFeatureList

        // アイコンの描画データを作成
        if (roadWidthIcon != null) {
            // Labels are built only when an icon style is set, and they use the same maxLimit
            // filter as the lines.
            for (point in pointFeatureList) {
                val roadWidthData = NTRoadWidthData(point.property)
                val maxLimit = mRoadWidthCondition?.maxLimit
                if (maxLimit == null || roadWidthData.laneWidthCm <= maxLimit.toInt()) {
                    val label = NTRoadWidthLabel(mMapGLContext, point).apply {
                        val id = roadWidthIcon.resId
                        val laneWidthCm = roadWidthData.laneWidthCm
                        val iconOffset = roadWidthIcon.iconOffset
                        val iconGravity = roadWidthIcon.iconGravity

                        setIconOffset(iconOffset)
                        setIconGravity(iconGravity)

                        val labelOffset = roadWidthIcon.labelOffset
                        val bitmap = createAnnotatedTextBitmap(laneWidthCm, roadWidthIcon)
                        // The text bitmap is placed at the icon offset plus the label offset; for
                        // example icon (0, -20) and label (10, 5) give (10, -15).
                        val offset = PointF(
                            iconOffset.x + labelOffset.x,
                            iconOffset.y + labelOffset.y
                        )

                        setLabel(bitmap, offset)
                        setIconResId(id)
                        // Clicks on the label come back to onRoadWidthLabelClick.
                        listener = this@NTRoadWidthManager
                    }
                    roadWidthLabelList.add(label)
                }
            }
        }
        val roadWidthItem = NTRoadWidthItem().apply {
            addRoadWidthLabelList(roadWidthLabelList)
            addRoadWidthMultiSegmentList(routeSegmentList)
        }

        // The item is cached only if no clear happened while it was built; otherwise it is
        // destroyed. Either way the task leaves the queue and the busy marker is cleared.
        synchronized(this@NTRoadWidthManager) {
            if (mRequestId == requestId) {
                mRoadWidthItemCache.put(taskItem.meshName, roadWidthItem)
            } else {
                roadWidthItem.destroy()
            }
            mCreateTask.remove(taskItem)
            mCreatingTask = null
        }
    }

    /**
     * Metaのリクエスト情報作成
     */
    private fun fetchMetaRequestIfNeeded() {
        val requestSerial = mMetaInfo?.serial
        // Nothing to do when the current serial is already the latest one.
        if (requestSerial != null && mRoadWidthLoader.isLatestMeta(requestSerial)) {
            return
        }

        val param = if (mMetaInfo?.serial == null) {
            NTRoadWidthMetaRequestParam()
        } else {
            NTRoadWidthMetaRequestParam(mMetaInfo!!.serial)
        }
        val response = mRoadWidthLoader.getMetaCacheData(param)
        if (response != null) {
            // A new serial invalidates every cached mesh, so the meta is swapped in and everything
            // is cleared and redrawn.
            if (mMetaInfo == null || mMetaInfo?.serial != response.metaInfo?.serial) {
                mMetaInfo = response.metaInfo
                clearCache()
                invalidate()
            }
        } else {
            // No cached meta yet: the request is queued, and a later pass finds the response in
            // the cache.
            mRoadWidthLoader.addMetaRequestQueue(param)
        }
    }

    /**
     * 幅員のリクエスト情報作成
     *
     * @param requestId リクエストID.
     */
    private fun fetchRoadWidthIfNeeded(requestId: Long) {
        val metaSerial = mMetaInfo
        // Mesh data is requested only once a meta serial is known, because each request carries
        // that serial.
        if (metaSerial?.serial != null && mRoadWidthRequestMeshSet.size > 0) {
            val meshCodeList = mRoadWidthRequestMeshSet
            for (meshCode in meshCodeList) {
                val param = NTRoadWidthMainRequestParam(
                    meshCode, metaSerial.serial
                )
                val response = mRoadWidthLoader.getMainCacheData(param)
                if (response != null) {
                    // Cached responses become build tasks tagged with the current request ID;
                    // missing ones are queued and picked up on a later pass.
                    mCreateTask.add(NTRoadWidthLoadTask(requestId, response))
                } else {
                    mRoadWidthLoader.addMainRequestQueue(param)
                }
            }
        }
    }

    /**
     * 道路ベースのDatumからデータのDatumに対応した位置に変更します。
     *
     * @param location   変更する位置情報.
     * @param baseDatum  変更する位置のDatum.
     * @param dataDatum  変更後のDatum.
     * @return nullになることはないはずです.
     */
    private fun getDataDatumLocation(location: NTGeoLocation, baseDatum: NTDatum, dataDatum: NTDatum): NTGeoLocation {
        // Same datum returns the input; Tokyo and WGS84 are converted in either direction through
        // NTLocationUtil.
        if (baseDatum == dataDatum) {
            return location
        } else if (baseDatum == NTDatum.TOKYO && dataDatum == NTDatum.WGS84) {
            return NTLocationUtil.changedLocationWGS(location)
        } else if (baseDatum == NTDatum.WGS84 && dataDatum == NTDatum.TOKYO) {
            return NTLocationUtil.changedLocationTokyo(location)
        }
        // Any other datum pair falls through to a new default NTGeoLocation.
        return NTGeoLocation()
    }

    private fun hasCreateMeshData(meshCode: String): Boolean {
        for (task in mCreateTask) {
            if (TextUtils.equals(task.meshName, meshCode)) {
                return true
            }
        }
        return false
    }

    /**
     * 幅員に応じたスタイルインデックスを取得する.
     *
     * @param laneWidthCm 幅員cm.
     * @param thresholds 閾値.
     * @return index.
     */
    private fun strokeStyleIndexForWidth(laneWidthCm: Int, thresholds: List<Int>): Int {
        // No thresholds means a single bucket, 0. Otherwise the result is the index of the first
        // threshold greater than the width, or thresholds.size when none is.
        if (thresholds.isEmpty()) {
            return 0
        }
        var i = 0
        for (widthThresholds in thresholds) {
            if (laneWidthCm < widthThresholds) {
                return i
            }
            i++
        }
        return thresholds.size
    }

    /**
     * 作成タスクが存在すれば起動する.
     *
     * @param requestId リクエストID.
     */
    private fun tryCreateItem(requestId: Long) {
        // Starts at most one build per call; while one is running, later calls do nothing.
        if (!mIsCreatorBusy && !mCreateTask.isEmpty()) {
            if (!mCreatorExecutor.isShutdown) {
                mIsCreatorBusy = true
                // On the worker thread: build one task, clear the busy flag, then call
                // invalidate(); the next update pass calls this again for the following task.
                mCreatorExecutor.execute {
                    createRoadWidthItem(requestId)
                    mIsCreatorBusy = false
                    invalidate()
                }
            }
        }
    }

    private fun updateLabelList(camera: NTNvProjectionCamera, meshList: List<String>) {
        // Diff: remove = shown minus wanted, add = wanted minus shown. For example, shown {A,B}
        // and wanted {B,C} remove A, add C and leave {B,C} shown.
        mRemoveLabelList.clear()
        mRemoveLabelList.addAll(mShowLabelList)
        mAddLabelList.clear()
        val condition = mRoadWidthCondition
        if (condition != null) {
            // Labels are wanted only at zoom 17 or more and only when the icon style accepts the
            // zoom; otherwise the wanted set stays empty and every shown label is removed.
            if (camera.tileZoomLevel >= SHOW_ICON_ZOOM_LEVEL) {
                mRoadWidthCondition?.roadWidthIcon?.let {
                    if (isValidZoomIcon(camera.tileZoomLevel, it)) {
                        for (meshCode in meshList) {
                            val item = mRoadWidthItemCache[meshCode]
                            if (item != null) {
                                mAddLabelList.addAll(item.roadWidthLabelList)
                            }
                        }
                    }
                }
            }
        }
        mRemoveLabelList.removeAll(mAddLabelList)
        mAddLabelList.removeAll(mShowLabelList)
        for (label in mRemoveLabelList) {
            mRoadWidthLabelLayer.removeLabel(label)
        }
        for (label in mAddLabelList) {
            // New labels take the current clickable state; setClickable updates the ones already
            // shown.
            label.setActive(mIsClickable)
            mRoadWidthLabelLayer.addLabel(label)
        }
        mShowLabelList.apply {
            removeAll(mRemoveLabelList)
            addAll(mAddLabelList)
        }
    }

    private fun updateMultiSegmentList(camera: NTNvProjectionCamera, meshList: List<String>) {
        mRemoveMultiSegmentList.clear()
        mRemoveMultiSegmentList.addAll(mShowMultiSegmentList)
        mAddMultiSegmentList.clear()
        // Below zoom 15 nothing is wanted, so all shown segments are removed.
        if (camera.tileZoomLevel >= SHOW_MIN_ZOOM_LEVEL) {
            for (meshCode in meshList) {
                val item = mRoadWidthItemCache[meshCode]
                if (item != null) {
                    mAddMultiSegmentList.addAll(item.roadWidthMultiSegmentList)
                }
            }
        }
        mRemoveMultiSegmentList.removeAll(mAddMultiSegmentList)
        mAddMultiSegmentList.removeAll(mShowMultiSegmentList)

        for (multiSegment in mRemoveMultiSegmentList) {
            mRoadWidthSegmentLayer.removeSegment(multiSegment)
        }

        for (multiSegment in mAddMultiSegmentList) {
            // New segments are appended to the layer's list while holding the layer's lock.
            val lock = mRoadWidthSegmentLayer.lock
            lock.lock()
            try {
                mRoadWidthSegmentLayer.segments.add(multiSegment)
            } finally {
                lock.unlock()
            }
        }
        mShowMultiSegmentList.apply {
            removeAll(mRemoveMultiSegmentList)
            addAll(mAddMultiSegmentList)
        }
    }

    /**
     * 道路幅員の表示状態を変更します。
     *
     * @param graphicContext GraphicContext
     * @param env 描画環境
     */
    private fun updateRoadWidth(graphicContext: NTGraphicContext, env: NTGLRenderEnv) {
        // Without a condition, only what is on screen is removed; cached items are kept.
        val condition = mRoadWidthCondition
        if (condition == null) {
            clearShowItems()
            return
        }

        // Disposal runs before createPainterList below.
        if (mIsRemovePainters) {
            mPainterHolder.dispose(graphicContext)
            mIsRemovePainters = false
        }

        val roadWidthEnv = env as NTRoadWidthRenderEnv
        val camera = roadWidthEnv.camera
        val zoom = camera.tileZoomLevel

        if (isValidCondition(condition) && isValidZoom(zoom, condition)) {
            // A fresh generation starts only after a clear; otherwise the current ID is kept so
            // tasks already queued stay valid.
            if (mRequestId == NO_REQUEST_ID) {
                mRequestId = System.nanoTime()
            }

            mRoadWidthRequestMeshSet.clear()

            createPainterList(condition)

            // データのDatumに合わせて描画範囲のメッシュを求める。
            val renderEnv = env as NTRoadWidthRenderEnv
            val usingCamera = renderEnv.camera
            val cameraLocation = usingCamera.location
            val settings = renderEnv.datumSettings
            // A null datum setting is treated as the data's own Tokyo datum, so no conversion
            // takes place.
            val baseDatum = settings.datum ?: ROAD_WIDTH_DATUM
            val baseLocation = getDataDatumLocation(
                cameraLocation, baseDatum, ROAD_WIDTH_DATUM
            )

            mCalculationCamera.set(usingCamera)
            mCalculationCamera.location = baseLocation
            mCalculationCamera.setScaleInfoByTileZoomLevel(usingCamera.tileZoomLevel, REQUEST_SCALE)

            val drawRectMeshArray = mCalculationCamera.calcDrawRectMeshArray()
            val meshList = drawRectMeshArray.toList()

            // Capacity is raised to the visible mesh count before lookups.
            mRoadWidthItemCache.jumpUpCapacity(meshList.size)

            // Order matters: show what is cached, find the meshes still missing, make sure the
            // meta serial is known, then fetch data for the missing meshes.
            updateRoadWidth(camera, meshList)

            checkItemCache(meshList)

            fetchMetaRequestIfNeeded()

            fetchRoadWidthIfNeeded(mRequestId)
        } else {
            clearShowItems()
        }
    }

    /**
     * 道路幅員ビジョアルの表示状態を更新します。
     *
     * @param camera プロジェクションカメラ
     * @param meshList 表示視野内のメッシュコードのリスト
     */
    private fun updateRoadWidth(camera: NTNvProjectionCamera, meshList: List<String>) {
        // データの更新。（ローディング、生成、表示）
        checkCreateList(meshList)
        // All four steps run under updateCamera's lock.
        tryCreateItem(mRequestId)
        updateLabelList(camera, meshList)
        updateMultiSegmentList(camera, meshList)
    }

    private fun createDateUpdateTimerTask(): TimerTask {
        // Clears everything and redraws when run.
        return object : TimerTask() {
            override fun run() {
                clearCache()
                invalidate()
            }
        }
    }

    private fun createOnLeavedWidthCacheListener(): NTOnLeavedEntryListener<String, NTRoadWidthItem> {
        return object : NTOnLeavedEntryListener<String, NTRoadWidthItem> {
            /**
             * Keeps the layers consistent with the cache: an evicted mesh's labels and segments
             * are removed before the item is destroyed.
             */
            override fun onLeavedEntry(eldest: Map.Entry<String, NTRoadWidthItem>) {
                val item = eldest.value
                val labelList = item.roadWidthLabelList
                val multiSegmentList = item.roadWidthMultiSegmentList
                for (label in labelList) {
                    mRoadWidthLabelLayer.removeLabel(label)
                }
                for (segment in multiSegmentList) {
                    mRoadWidthSegmentLayer.removeSegment(segment)
                }
                item.destroy()
            }
        }
    }

    /**
     * バリデーションチェック
     *
     * @param condition 表示設定.
     * @return チェック結果.
     */
    private fun isValidCondition(condition: NTRoadWidthCondition?): Boolean {
        if (condition == null) {
            return false
        }
        return condition.isVisible
    }

    /**
     * ズーム条件.
     *
     * @param zoom ズーム値.
     * @param condition 表示設定.
     * @return チェック結果.
     */
    private fun isValidZoom(zoom: Float, condition: NTRoadWidthCondition): Boolean {
        // Both limits must hold: the fixed minimum of 15 and the condition's own zoom check.
        return zoom >= SHOW_MIN_ZOOM_LEVEL && condition.isValidZoom(zoom)
    }

    /**
     * アイコンのズームに対する表示条件.
     *
     * @param zoom ズーム値.
     * @param iconStyle 表示設定.
     * @return チェック結果.
     */
    private fun isValidZoomIcon(zoom: Float, iconStyle: NTRoadWidthIconStyle): Boolean {
        return zoom >= SHOW_ICON_ZOOM_LEVEL && iconStyle.isValidZoom(zoom)
    }

    /**
     * Must run before any update or clear, because the layers are lateinit and both are taken from
     * the render environment.
     */
    override fun init() {
        mRoadWidthLabelLayer = (mMapGLContext.environment as NTRoadWidthRenderEnv).labelLayer
        mRoadWidthSegmentLayer = (mMapGLContext.environment as NTRoadWidthRenderEnv).meshLayerHolder
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        // Stopping drops all cached and shown items and cancels pending tasks.
        clearCache()
        super.onStop()
    }

    @Synchronized
    override fun onDestroy() {
        // After the executor shuts down, tryCreateItem no longer submits work; the painters are
        // disposed with a null context.
        clearCache()
        mPainterHolder.dispose(null)
        mCreatorExecutor.shutdown()
        super.onDestroy()
    }

    override fun onUnload() {
        mPainterHolder.onUnload()
        super.onUnload()
    }

    /**
     * 道路幅員ラベルがクリック可能かを設定します。
     * @param isClickable クリック可能にする場合はtrue.
     */
    @Synchronized
    fun setClickable(isClickable: Boolean) {
        // Repeating the current value does nothing.
        if (mIsClickable == isClickable) {
            return
        }
        mIsClickable = isClickable
        for (label in mShowLabelList) {
            label.setActive(mIsClickable)
        }
    }

    /**
     * 道路幅員アイコンのクリック処理
     * @param listener クリックリスナー.
     */
    @Synchronized
    fun setOnRoadWidthClickListener(listener: NTOnRoadWidthClickListener?) {
        // Labels become clickable exactly when a listener is supplied; a null listener turns
        // clicking off.
        mIsClickable = listener != null
    }

    override fun onRoadWidthLabelClick(roadWidthLabel: NTRoadWidthLabel) {
        // A label click only requests a redraw.
        invalidate()
    }

    @Synchronized
    fun setRoadWidthCondition(condition: NTRoadWidthCondition?) {
        // Passing the same condition again keeps the cache and listener unchanged.
        if (condition == mRoadWidthCondition) {
            return
        }
        mRoadWidthCondition?.setOnRoadWidthsStatusChangeListener(null)
        condition?.setOnRoadWidthsStatusChangeListener(object : NTRoadWidthCondition.NTOnRoadWidthStatusChangeListener {
            override fun onChangeStatus(isRefresh: Boolean) {
                // コールバックからの処理なのでnullCheck不可
                if (condition!!.focusedRoadWidthId != mCurrentFocusedId) {
                    mIsRemovePainters = true
                }
                // Only a refresh status clears the cache; other status changes just redraw.
                synchronized(Companion) {
                    if (isRefresh) {
                        clearCache()
                    }
                }
                invalidate()
            }
        })
        // A new condition always clears the cache and redraws, so items built under the old styles
        // and thresholds are not reused.
        mRoadWidthCondition = condition
        clearCache()
        invalidate()
    }

    @Synchronized
    override fun updateCamera(graphicContext: NTGraphicContext, env: NTGLRenderEnv) {
        // Runs under the manager's lock, so it cannot overlap clearCache, setRoadWidthCondition or
        // the locked parts of the worker thread.
        updateRoadWidth(graphicContext, env)
    }
}
