/*
 * Draws GeoJSON line and polygon figures from a set of registered items on the map and handles
 * taps on them. Items are added and removed under the renderer's monitor, and addItem creates one
 * StrokeBatch of painters for each distinct line info. Each drawContent pass sorts the visible
 * line infos and polygon infos by ascending priority, draws lines first and polygons second, and
 * records what it drew in renderedSegments and renderedPolygons. handleGesture later hit-tests
 * those recorded lists with a copy of the camera taken at the last draw, so taps are matched
 * against the most recent frame.
 */
package map.geojson.render

import android.content.Context
import android.graphics.PointF
import android.graphics.RectF
import app.map.Environment
import app.map.GLCamera
import app.map.NavMapRenderer
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.manager.geojsonfigure.NTGeoJsonFigureLineInfo
import com.sysazo.components.map3.render.manager.geojsonfigure.NTGeoJsonFigurePolygonInfo
import com.sysazo.components.map3.render.manager.geojsonfigure.type.NTGeoJsonFigureItem
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera
import geo.GeoUtils
import kotlin.concurrent.withLock
import kotlin.math.max
import kotlin.math.min
import map.mesh.TouchEvent
import map.style.StrokePainterFactory
import render.gl.GlRenderContext
import ui.BaseUiElement

/**
 * GeoJSON形状描画クラス
 */
class GeoJsonFigureRenderer(context: Context, manager: Environment) :
    BaseUiElement(manager) {

    /** 線形状情報優先度コンパレータ */
    private val lineComparator = LineInfoPriorityComparator()

    /** ポリゴン情報優先度コンパレータ */
    private val polygonComparator = PolygonInfoPriorityComparator()

    /**
     * 表示アイテム群
     * 表示中であれば常にリストに存在する。
     */
    private val items = HashSet<NTGeoJsonFigureItem>()

    /**
     * 線形状ストロークレンダラー群
     */
    private val lineStyles = LinkedHashMap<NTGeoJsonFigureLineInfo, StrokeBatch>()

    /** 描画用線形状情報記憶リスト */
    private val sortedLines = ArrayList<NTGeoJsonFigureLineInfo>()

    /** 描画用線形状記憶リスト */
    private val lineSegmentsBuffer = ArrayList<SegmentGroup>()

    /** 描画用ポリゴン情報記憶リスト */
    private val sortedPolygons = ArrayList<NTGeoJsonFigurePolygonInfo>()

    /** 描画用ポリゴン記憶リスト */
    private val polygonBuffer = ArrayList<PolygonFigure>()

    /** レンダリング結果記憶リスト（線形状セグメント） */
    private val renderedSegments = ArrayList<SegmentGroup>()

    /** レンダリング結果記憶リスト（ポリゴン形状） */
    private val renderedPolygons = ArrayList<PolygonFigure>()

    /** ヒットテスト時の許容半径（ピクセル） */
    private val hitRadiusPx = (context.resources.displayMetrics.density * 28).toInt()

    /** ヒットテスト用GLカメラのコピー */
    private val camera = NTNvProjectionCamera()

    /**
     * Does nothing; all per-frame work happens in drawContent.
     */
    override fun update(context: GlRenderContext) {
    }

    /**
     * Synchronized with addItem, removeItem and handleGesture, so the item set and the rendered
     * lists do not change while they are read.
     */
    @Synchronized
    override fun drawContent(context: GlRenderContext, env: Environment) {
        // レンダリング結果リストを毎回クリア
        renderedSegments.clear()
        // The lists are cleared before the empty check, so once no items remain a later tap finds
        // nothing to hit instead of figures from an older frame.
        renderedPolygons.clear()

        // 描画対象が無い場合は処理スキップ
        if (items.isEmpty()) return

        // カメラ設定
        val camera = (env as NavMapRenderer).camera
        // Copies the render camera into the field used by handleGesture and hitTestPolygon, which
        // run outside the draw and need the projection of the frame that produced the rendered
        // lists.
        this.camera.set(camera)
        // Switches the render camera to perspective projection before any figure is drawn.
        camera.setProjectionPerspective()

        // 線形状描画
        renderLines(context, camera)

        // ポリゴン群描画
        renderPolygons(context, camera)
    }

    @Synchronized
    override fun handleGesture(event: TouchEvent): Boolean {
        // A disabled renderer consumes no gesture.
        if (!enabled) return false
        // Only a finger release triggers a hit test; other actions pass through unconsumed.
        if (event.action != TouchEvent.TouchAction.TOUCH_UP) return false

        // スカイ領域は対象外
        if (camera.skyRect.contains(event.point.x, event.point.y)) return false

        if (event.action == TouchEvent.TouchAction.TOUCH_UP) {
            // Converts the tap position to a geographic location with the camera copied at the
            // last draw.
            val hit = camera.clientToWorld(event.point.x, event.point.y)

            // ポリゴン群ヒットテスト
            var targetPolygon: PolygonFigure? = null
            var targetPolygonPriority = -1
            // Among clickable polygons that contain the tap, the highest priority wins. Because
            // the comparison is >=, a later entry beats an earlier one of equal priority: with
            // priorities 2, 5, 5, the second figure with 5, which was drawn last, is selected.
            for (polygon in renderedPolygons) {
                if (!polygon.clickable) continue
                val hitCheck = synchronized(polygon, {
                    polygon.hitTest(hit)
                })
                if (!hitCheck) continue

                // ヒットした図形の最大優先度を確認
                var maxPriority = polygon.polygonInfo.priority
                if (maxPriority >= targetPolygonPriority) {
                    targetPolygon = polygon
                    targetPolygonPriority = maxPriority
                }
            }
            // With no polygon hit, the tap falls through to the line segments, and it is consumed
            // only when a segment is hit.
            if (targetPolygon == null) {
                // ヒットテスト(Segment単位)
                if (hitTestPolygon(hit)) return true
            } else {
                // ヒット時にイベントを発行
                targetPolygon.clickListener?.onClickGeoJsonFigurePolygon(targetPolygon, hit)
                // A polygon hit is consumed even when the figure has no click listener.
                return true
            }
        }

        return false
    }

    /**
     * GeoJSON形状情報の追加
     */
    @Synchronized
    fun addItem(item: NTGeoJsonFigureItem) {
        // An item already in the set is ignored, so its painters are not created twice.
        if (items.contains(item)) return

        items.add(item)

        // ペインタ生成
        for (lineInfo in item.lineInfoList) {
            // lineStyles is keyed by line info, so a line info shared by several items reuses one
            // StrokeBatch.
            if (lineStyles.containsKey(lineInfo)) continue
            val painterList = StrokePainterFactory.createPainters(lineInfo.strokeStyleList)
            val batch = StrokeBatch(0)
            // The tag is stored so that renderLines can detect a changed strokeStyleTag and
            // rebuild the painters.
            batch.tag = lineInfo.strokeStyleTag
            batch.painters = painterList
            lineStyles[lineInfo] = batch
        }
    }

    /**
     * GeoJSON形状情報の削除.
     */
    @Synchronized
    fun removeItem(item: NTGeoJsonFigureItem) {
        // Only the item set changes here. Painters for line infos that no item uses any more are
        // destroyed by renderLines on a later draw, when it finds no segments for them.
        items.remove(item)
    }

    /**
     * Destroys every painter with a null render context and releases the hit-test camera copy.
     */
    override fun onDestroy() {
        // 線形状ペイントレ解除
        for (batch in lineStyles.values) {
            for (painter in batch.painters)
                painter.destroy(null)
        }
        // カメラ解除
        camera.destroy()
    }

    /**
     * Forwards onUnload to every painter of every line info, under the renderer's monitor.
     */
    @Synchronized
    override fun onUnload() {
        for (renderer in lineStyles.values) {
            for (batch in renderer.painters)
                batch.onUnload()
        }
    }

    /**
     * 線形状セグメント単位でヒットテスト。
     * ヒットした場合はtrueを返す。
     */
    private fun hitTestPolygon(hit: NTGeoLocation): Boolean {
        // For each route, receives the ground position of the crossing found by
        // intersectsByGround.
        val buf = PointF()

        // 表示領域を設定
        val radius = GeoUtils.degreesPerPixel(
            camera.tileZoomLevel,
            camera.tileSize.toFloat(),
            hit
        ) * hitRadiusPx
        // radius is the degree span of hitRadiusPx pixels at the current zoom and tile size. The
        // box is centered on the tap and extends half a span each way; for example, density 3
        // gives 84 pixels of span in both latitude and longitude.
        val sw = NTGeoLocation(hit.latitude - radius / 2, hit.longitude - radius / 2)
        val ne = NTGeoLocation(hit.latitude + radius / 2, hit.longitude + radius / 2)

        val swPoint = camera.worldToGround(sw)
        val nePoint = camera.worldToGround(ne)
        // min and max order the corners, because the projected south-west corner need not have the
        // smaller ground coordinates.
        val areaRect = RectF(
            min(swPoint.x, nePoint.x),
            min(swPoint.y, nePoint.y),
            max(swPoint.x, nePoint.x),
            max(swPoint.y, nePoint.y))

        // The tap is projected onto the same ground plane as buf, so distances are compared in
        // ground units.
        val touch = camera.worldToGround(hit.latitudeMillSec, hit.longitudeMillSec)

        var nearSegment: GeoJsonFigureSegment? = null
        var nearPoint: PointF? = null
        // These start values let the first hit with a priority of 0 or more replace them.
        var nearLength = Float.MAX_VALUE
        var maxPriority = -1

        // Only routes drawn in the last frame are tested.
        for (multiSegment in renderedSegments) {
            if (!multiSegment.visible) continue

            // ヒットテスト
            val segment = synchronized(multiSegment, {
                // A non-zero mask means the route crosses the area box. The segment whose native
                // mask matches is the one hit, and buf now holds the crossing point.
                val mask = multiSegment.route.intersectsByGround(camera, areaRect, 0.0f, buf)
                if (mask != 0.toLong()) {
                    multiSegment.segments.firstOrNull {
                        it.matchesNative(mask)
                    }
                } else {
                    null
                }
            })

            if (segment == null) continue

            // 最短距離判定
            val dx = touch.x - buf.x
            val dy = touch.y - buf.y
            // A squared distance is enough to decide which hit is nearer, so no square root is
            // taken.
            var length = dy * dy + dx * dx

            // 複数ルートが優先度の異なるペインタを所有している場合は
            // 優先度が最大のペインタを利用する。
            var priority = -1
            // Takes the highest priority among the segment's line infos, or -1 when it has none.
            for (lineInfo in segment.lineInfos) {
                if (priority <= lineInfo.priority) priority = lineInfo.priority
            }

            // A candidate replaces the current one only when it is both nearer and of strictly
            // higher priority. For example, after a hit at distance 4 with priority 2, a later hit
            // at distance 1 with priority 2 is not taken.
            if (length < nearLength && priority > maxPriority) {
                nearSegment = segment
                // buf is reused for every route, so the point has to be copied.
                nearPoint = PointF(buf.x, buf.y)
                nearLength = length
                maxPriority = priority
            }
        }

        // ヒット判定
        if (nearSegment == null) return false

        // 最短点の位置でクリックを通知
        if (nearPoint != null) {
            // The nearest crossing point, not the raw tap, is converted back to a location and
            // reported to the segment's listener.
            val touchLocation = camera.groundToWorld(nearPoint.x, nearPoint.y)
            nearSegment.listener.onClickGeoJsonFigureSegment(nearSegment, touchLocation)
        }

        return true
    }

    /**
     * ポリゴン群（ポリゴン＋ポリライン）を描画。
     * 描画された項目は[renderedPolygons]リストに追加される。
     */
    private fun renderPolygons(context: GlRenderContext, camera: GLCamera) {
        // Rebuilt every frame from the current items, so added or removed items take effect on the
        // next draw.
        sortedPolygons.clear()

        // ポリゴン情報を収集
        for (item in items) {
            sortedPolygons.addAll(item.polygonInfoList)
        }

        // 非表示対象を除外
        sortedPolygons.removeAll { !it.isVisible }

        // 優先度でソート
        try {
            // Sorts by ascending priority, so higher-priority polygons are drawn later: priorities
            // 3, 1, 2 draw in the order 1, 2, 3. An IllegalArgumentException from the sort is
            // swallowed, and drawing continues with the list as it stands.
            sortedPolygons.sortWith(polygonComparator)
        } catch (ignore: IllegalArgumentException) {
        }

        for (polygonInfo in sortedPolygons) {
            polygonBuffer.clear()

            // 対象のポリゴン形状群を取得
            for (item in items) {
                // Each item may supply figures for this polygon info; an item that has none
                // returns null and is skipped.
                val polygons = item.getPolygonList(polygonInfo)
                if (polygons != null) polygonBuffer.addAll(polygons)
            }
            if (polygonBuffer.isNotEmpty()) {
                // ポリゴンを描画
                for (polygon in polygonBuffer) {
                    val info = polygon.polygonInfo
                    // A figure without a built native polygon is not drawn.
                    polygon.polygon ?: continue
                    // The figure's lock keeps the texture update and the drawing of one figure
                    // from interleaving with other holders of that lock.
                    polygon.lock.withLock {
                        // テクスチャを設定
                        polygon.updateTexture(context)

                        // プロパティ設定
                        polygon.polygon?.setColor(info.polygonColor)
                        // Fill color, outline color and outline width are reapplied from the info
                        // on every frame, so changes to the info show on the next draw.
                        polygon.polygon?.setLineColor(info.polylineColor)
                        polygon.polygon?.setLineWidth(info.polylineWidth)

                        // 描画
                        polygon.polygon?.render(context, camera)
                    }
                }

                // The whole buffer is recorded for polygon hit testing, in drawing order.
                renderedPolygons.addAll(polygonBuffer)
            }
            polygonBuffer.clear()
        }
    }

    /**
     * 線形状群を描画。
     * 描画された項目は[renderedSegments]リストに追加される。
     */
    private fun renderLines(context: GlRenderContext, camera: GLCamera) {
        // 描画対象が無い場合は処理スキップ
        if (lineStyles.isEmpty()) return

        // 描画情報にある複数線形状をソートする。
        sortedLines.clear()
        // Only line infos registered through addItem are candidates. Invisible ones are dropped
        // from this frame but keep their painters.
        sortedLines.addAll(lineStyles.keys)
        sortedLines.removeAll { !it.isVisible }
        try {
            // Sorts by ascending priority, so higher-priority lines are drawn later. A sort
            // exception is swallowed just as it is for polygons.
            sortedLines.sortWith(lineComparator)
        } catch (ignore: IllegalArgumentException) {
        }

        for (lineInfo in sortedLines) {
            lineSegmentsBuffer.clear()

            // 描画対象の複数線形状群を取得する。
            for (item in items) {
                // Each item may contribute one route for this line info.
                val route = item.getMultiSegment(lineInfo)
                if (route != null) lineSegmentsBuffer.add(route)
            }

            // No item uses this line info any more, so its batch is removed and its painters are
            // destroyed with the live render context.
            if (lineSegmentsBuffer.isEmpty()) {
                // 描画対象が存在しない時は描画情報を破棄する。
                val renderer = lineStyles.remove(lineInfo)
                for (painter in renderer!!.painters) {
                    painter.destroy(context)
                }
            } else {
                // 描画ペインタを取得
                var renderer = lineStyles[lineInfo]!!
                // A changed strokeStyleTag means the style list has changed: the old painters are
                // destroyed and a new batch replaces the map entry.
                if (renderer.tag != lineInfo.strokeStyleTag) {
                    // ストロークスタイルが更新されて型式が一致しない場合はペインタを再生成する。
                    for (painter in renderer.painters) {
                        painter.destroy(context)
                    }
                    val painterList = StrokePainterFactory.createPainters(lineInfo.strokeStyleList)
                    renderer = StrokeBatch(0)
                    renderer.tag = lineInfo.strokeStyleTag
                    renderer.painters = painterList
                    lineStyles[lineInfo] = renderer
                }

                val painters = renderer.painters

                // 描画処理
                if (painters != null && painters.isNotEmpty() && lineSegmentsBuffer.isNotEmpty()) {
                    // The painter loop is the outer loop, so each painter draws across all routes
                    // before the next painter starts.
                    for (painter in painters) {
                        for (info in lineSegmentsBuffer) {
                            if (painter == null) continue
                            info.route.render(context, camera, painter)
                        }
                    }

                    // Recorded for segment hit testing in hitTestPolygon.
                    renderedSegments.addAll(lineSegmentsBuffer)
                }
            }
            lineSegmentsBuffer.clear()
        }
    }

    /**
     * 線形状優先度コンパレータ。
     */
    private class LineInfoPriorityComparator : Comparator<NTGeoJsonFigureLineInfo> {

        /**
         * Negative when lhs has the lower priority, so sorting puts lower priorities first.
         */
        override fun compare(
            lhs: NTGeoJsonFigureLineInfo,
            rhs: NTGeoJsonFigureLineInfo
        ): Int = lhs.priority - rhs.priority
    }

    /**
     * ポリゴン優先度コンパレータ。
     */
    private class PolygonInfoPriorityComparator : Comparator<NTGeoJsonFigurePolygonInfo> {

        /**
         * Both arguments are asserted non-null; the ordering is ascending priority, as in the line
         * comparator.
         */
        override fun compare(lhs: NTGeoJsonFigurePolygonInfo?,
                             rhs: NTGeoJsonFigurePolygonInfo?) = lhs!!.priority - rhs!!.priority
    }
}
