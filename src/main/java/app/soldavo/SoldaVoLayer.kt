/*
 * Draws individual labels and then grouping markers each frame in an orthographic projection. Both
 * are culled against the camera draw area, which is widened by the largest label marker. The
 * drawing pass fills drawList and drawGroupingLabelList, and handleGesture reads them for hit
 * tests. Both methods synchronize on the layer, so a touch never sees a half-built list. Groups
 * removed by hideGroupingLabel have their markers released at the start of the next drawContent.
 */
package app.soldavo

import android.graphics.RectF
import app.map.Environment
import app.map.NavMapRenderer
import app.overlay3.TextureSprite
import com.sysazo.components.map3.render.layer.internal.math.NTVector2
import com.sysazo.components.map3.render.ndk.NTNvCamera
import map.mesh.TouchEvent
import render.gl.BlendFactor
import render.gl.GlRenderContext
import marker.Marker
import java.util.Collections

class SoldaVoLayer(renderer: Environment) : LabelLayer(renderer) {

    /** まとめの配列 */
    private val groupingLabels = ArrayList<SoldaVoGroup>()
    /** 非表示状態のまとめの配列 */
    private val hiddenGroupingLabels = ArrayList<SoldaVoGroup>()
    /** 描画対象のまとめの配列 */
    @JvmField val drawGroupingLabelList = ArrayList<SoldaVoGroup>()
    /** カメラ制御のカメラクラス */
    private val nvCamera = NTNvCamera()

    /** リスナ */
    var listener: SoldaVoListener? = null

    private val itemOrder = SoldaVoComparator(this)
    private val groupOrder = GroupingLabelComparator(this)

    @Synchronized
    public override fun drawContent(gl: GlRenderContext, renderer: Environment) {
        // A copy of the renderer camera is taken every frame, so the sky test in handleGesture
        // uses the camera as last drawn.
        this.nvCamera.set((renderer as NavMapRenderer).camera)
        val mapCamera = (renderer as NavMapRenderer).camera

        for (label in this.hiddenLabels) {
            label.onDraw(gl)
        }
        this.hiddenLabels.clear()
        // Hidden groups release their marker texture here, on the drawing pass, and are then
        // forgotten.
        for (group in this.hiddenGroupingLabels) {
            group.label.release()
        }
        this.hiddenGroupingLabels.clear()

        // 描画対象ラベルが無ければ終了
        if (labels.isEmpty() && groupingLabels.isEmpty()) {
            // Both draw lists are cleared, so a touch after an empty frame hits nothing.
            drawList.clear()
            this.drawGroupingLabelList.clear()
            return
        }

        mapCamera.setProjectionOrtho2D()
        val clientWidth = mapCamera.clientWidth
        val clientHeight = mapCamera.clientHeight

        // その時点に表示されているまとめラベルを描画
        drawSoldaVoLabels(gl, renderer)
        // Groups are drawn after the labels, so they appear on top of them.
        drawGroupingLabels(gl, renderer)

        mapCamera.setProjectionPerspective()
    }

    /**
     * タッチ処理ハンドラ
     */
    @Synchronized
    override fun handleGesture(motionEvent: TouchEvent?): Boolean {
        if (listener == null) return false
        // Only a finger-up event is handled; every other action returns false.
        if (motionEvent == null || motionEvent.action !== TouchEvent.TouchAction.TOUCH_UP) return false

        val rectF = nvCamera.skyRect
        // Taps inside the camera's sky rectangle are ignored.
        if (rectF.contains(motionEvent.point.x, motionEvent.point.y)) return false

        // Walks drawList from the end, so the last-drawn, topmost label comes first; invisible
        // markers are skipped.
        val iterator = drawList.listIterator(drawList.size)

        val hitLabelList = ArrayList<SoldaVoLabel>()
        while (iterator.hasPrevious()) {
            val item = iterator.previous()
            val marker = item.marker
            if (!marker.visible) continue
            val bound = marker.getBounds()
            val position = bound.position
            val rect = RectF(position.x, position.y, position.x + bound.width, position.y + bound.height)
            if (item is SoldaVoLabel) {
                if (rect.contains(motionEvent.point.x, motionEvent.point.y)) {
                    hitLabelList.add(item)
                }
            }
        }

        // The listener receives the topmost hit label, and then every hit label in the same
        // topmost-first order.
        if (!hitLabelList.isEmpty()) {
            // ラベルのタッチ
            //hitLabelListの先頭にある一番描画順が上の道路規制情報をタッチされたものとして扱う
            val label = hitLabelList.first()
            listener?.onClickSoldaVoLabel(label)
            listener?.onClickSoldaVoLabelList(hitLabelList)
            return true
        } else {
            // ラベルのタッチが無い場合は、まとめラベルのタッチ判定を行う。
            if (drawGroupingLabelList.isEmpty()) {
                return false
            }
            val iterator1 = drawGroupingLabelList.listIterator(drawGroupingLabelList.size)

            while (iterator1.hasPrevious()) {
                val item = iterator1.previous()
                val label = item.label
                if (!label.visible) continue
                val bound = label.getBounds()
                val position = bound.position
                val rect = RectF(position.x, position.y, position.x + bound.width, position.y + bound.height)

                if (rect.contains(motionEvent.point.x, motionEvent.point.y)) {

                    val groupingLabel = item
                    listener?.onClickSoldaVoGroupingLabel(groupingLabel.labels)
                    return true
                }
            }
        }
        return false
    }

    /**
     * まとめラベルを描画します。
     */
    private fun drawGroupingLabels(gl: GlRenderContext, renderer: Environment) {
        val camera = (renderer as NavMapRenderer).camera

        try {
            Collections.sort(groupingLabels, groupOrder)
        } catch (e: IllegalArgumentException) {
        }

        // camera.drawArea is widened in place by expandDrawArea, using label marker sizes and not
        // group marker sizes.
        drawGroupingLabelList.clear()
        val clientPosition = NTVector2()
        val drawArea = camera.drawArea
        expandDrawArea(drawArea)

        // 画面内のマーカーを抽出、画面内の座標に変換しておく
        for (group in groupingLabels) {
            val location = group.location
            // Groups with no location, or with a coordinate of -1, are skipped.
            if (location == null || location.latitudeMillSec == -1 || location.longitudeMillSec == -1) {
                continue
            }
            camera.worldToClient(location, clientPosition)
            if (!drawArea.contains(clientPosition.x, clientPosition.y)) {
                continue
            }
            group.setPosition(clientPosition)
            drawGroupingLabelList.add(group)
        }

        // 画像を描画
        gl.setViewport(BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA)

        for (index in drawGroupingLabelList.indices) {
            val model = drawGroupingLabelList[index]
            // The group's label count selects the image; for example, a group of 3 labels asks
            // markerImage for data for 3.
            val code = model.labels.size
            val markerImageData = model.markerImage.getMarkerImageData(code)

            val marker = model.label
            // The old texture is released and replaced only when image data and its bitmap are
            // both non-null; otherwise the marker keeps its previous texture and gravity.
            if (markerImageData != null && markerImageData.markerBitmap != null) {
                marker.release()
                marker.setTexture(TextureSprite(gl, markerImageData.markerBitmap), Marker.ButtonState.NORMAL)
                marker.setGravity(markerImageData.gravity)
            }
            val location = model.location

            val camera = (renderer as NavMapRenderer).camera
            // The position is computed again from the location and set just before drawing.
            val position = camera.worldToClient(location)
            marker.setPosition(position.x, position.y)
            marker.draw(gl, camera)
        }
        gl.setViewport(BlendFactor.ONE, BlendFactor.ONE_MINUS_SRC_ALPHA)
    }

    /**
     * 道路規制ラベルを描画します。
     */
    private fun drawSoldaVoLabels(gl: GlRenderContext, renderer: Environment) {
        val camera = (renderer as NavMapRenderer).camera

        try {
            Collections.sort(labels, itemOrder)
        } catch (e: IllegalArgumentException) {
        }

        drawList.clear()
        val clientPosition = NTVector2()
        val drawArea = camera.drawArea
        expandDrawArea(drawArea)

        // 画面内のマーカーを抽出、画面内の座標に変換しておく
        for (item in labels) {
            // Only SoldaVoLabel entries enter drawList, and their visibility is not changed here;
            // handleGesture later skips the ones whose markers are not visible.
            if (item is SoldaVoLabel) {
                val location = item.location
                if (location.latitudeMillSec == -1 || location.longitudeMillSec == -1) {
                    continue
                }
                camera.worldToClient(location, clientPosition)
                if (!drawArea.contains(clientPosition.x, clientPosition.y)) {
                    continue
                }

                val item = item as SoldaVoLabel
                // The screen position is stored on the label and then read when the label is
                // drawn.
                item.screenPosition.set(clientPosition)

                drawList.add(item)
            }
        }


        // 画像を描画
        gl.setViewport(BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA)


        for (index in drawList.indices) {
            drawList[index].drawLabel(gl, renderer)
        }

        gl.setViewport(BlendFactor.ONE, BlendFactor.ONE_MINUS_SRC_ALPHA)
    }


    /**
     * 描画範囲を拡大します。
     *
     */
    fun expandDrawArea(area: RectF) {
        // Example: markers of 30x10 and 50x20 give horizontal 50 and vertical 20, so the area
        // grows by 50 on each side and by 20 at the top and bottom. With no labels it stays
        // unchanged.
        var horizontal = 0f
        var vertical = 0f

        for (item in labels) {
            val bound = item.marker.getBounds()

            val width = bound.width
            val height = item.marker.getBounds().height

            if (width > horizontal) {
                horizontal = item.marker.getBounds().width
            }

            if (height > vertical) {
                vertical = item.marker.getBounds().height
            }
        }

        area.left -= horizontal
        area.right += horizontal
        area.bottom += vertical
        area.top -= vertical
    }

    override fun onDestroy() {
        super.onDestroy()
        // The camera copy is destroyed after the base class has been torn down.
        nvCamera.destroy()
    }

    @Synchronized
    override fun onUnload() {
        super.onUnload()
        // Markers of both the visible and the hidden groups are released; the lists themselves are
        // kept.
        for (value in groupingLabels) {
            value.label.release()
        }
        for (value in hiddenGroupingLabels) {
            value.label.release()
        }
    }

    @Synchronized
    fun hideGroupingLabel(position: SoldaVoGroup) {
        // A group that is not in the list is ignored, so a repeated call does nothing. Otherwise
        // the group moves to the hidden list for the next frame, and notifyChanged is called.
        if (!groupingLabels.remove(position)) return

        this.hiddenGroupingLabels.add(position)
        notifyChanged()
    }

    /**
     * Callbacks for touches; handleGesture only calls them while listener is non-null.
     */
    interface SoldaVoListener {
        fun onClickSoldaVoLabel(soldaVoLabel: SoldaVoLabel)
        fun onClickSoldaVoLabelList(soldaVoLabelList: List<SoldaVoLabel>)
        fun onClickSoldaVoGroupingLabel(groupSoldaVoLabel: List<SoldaVoLabel>)
    }
}
