/*
 * Draws labels each frame, and uses screen-space collision tests to decide which labels are shown.
 * drawContent first handles labels hidden since the last frame, then switches the map camera to an
 * orthographic projection. drawLabels2 sorts the labels and culls them against an enlarged draw
 * area. It registers each survivor's marker rectangle in labelCollider and draws the kept labels.
 * labelCollider is shared per frame, so it must be cleared before any label is registered.
 */
package app.soldavo

import android.graphics.RectF
import app.map.Environment
import app.map.NavMapRenderer
import com.sysazo.components.map3.render.layer.internal.math.NTVector2
import geo.RectRegistry
import render.gl.BlendFactor
import render.gl.GlRenderContext
import java.util.Collections

/**
 * 道路幅員描画のレイヤーを定義するクラス
 */
class LabelCollisionLayer constructor(renderer: Environment) : LabelLayer(renderer) {

    /**
     * Holds the rectangles claimed so far in the current frame; drawContent clears it first, so
     * collisions are only checked among labels of the same frame.
     */
    private val labelCollider: RectRegistry = RectRegistry(256)

    private val itemOrder = RoadWidthComparator(this)

    @Synchronized
    public override fun drawContent(gl: GlRenderContext, renderer: Environment) {
        labelCollider.clear()
        val mapCamera = (renderer as NavMapRenderer).camera

        // Each label hidden since the previous frame gets exactly one onDraw call, and then the
        // list is emptied so it is not handled again.
        for (label in this.hiddenLabels) {
            label.onDraw(gl)
        }
        this.hiddenLabels.clear()
        // 描画対象ラベルが無ければ終了
        if (labels.size == 0) {
            // Returning here happens before the orthographic switch, so there is no projection to
            // restore.
            drawList.clear()
            return
        }
        mapCamera.setProjectionOrtho2D()
        val clientWidth = mapCamera.clientWidth
        val clientHeight = mapCamera.clientHeight
        camera.set(mapCamera)
        // Enlarges the layer camera's client size by 5%, e.g. 1080x1920 becomes 1134x2016.
        camera.setClientSize(clientWidth * 1.05f, clientHeight * 1.05f)

        drawLabels2(gl, renderer)

        mapCamera.setProjectionPerspective()
    }

    fun drawLabels2(gl: GlRenderContext, renderer: Environment) {
        val camera = (renderer as NavMapRenderer).camera

        try {
            // A comparator that breaks its contract makes sort throw IllegalArgumentException;
            // this is ignored, and drawing continues with whatever order the list then holds.
            Collections.sort(labels, itemOrder)
        } catch (e: IllegalArgumentException) {
        }

        drawList.clear()

        val clientPosition = NTVector2()

        val drawArea = camera.drawArea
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

        // Margin of the largest marker size, so labels partly on screen are kept. See
        // expandDrawArea in SoldaVoLayer.
        drawArea.left -= horizontal
        // Example: if the widest marker is 40 wide and the tallest is 20 high, the area grows by
        // 40 on the left and right and by 20 at the top and bottom.
        drawArea.right += horizontal
        drawArea.bottom += vertical
        drawArea.top -= vertical


        for (item in labels) {
            if (item is RoadWidthLabel) {
                val location = item.location
                val latitude = location.latitudeMillSec
                val longitude = location.longitudeMillSec
                // Labels with either coordinate equal to Int.MIN_VALUE are skipped before
                // projection.
                if (latitude == Int.MIN_VALUE || longitude == Int.MIN_VALUE) {
                    continue
                }
                camera.worldToClient(latitude, longitude, clientPosition)

                if (!drawArea.contains(clientPosition.x, clientPosition.y)) {
                    continue
                }

                val item = item as RoadWidthLabel
                val marker = item.marker
                // The layout is refreshed before reading the bounds, so the collision rectangle
                // matches the marker as it will be drawn.
                marker.updateLayout()
                val bounds = marker.getBounds()
                val position = bounds.position
                val width = bounds.width
                val height = bounds.height
                val rectF = RectF(position.x, position.y, position.x + width, position.y + height)
                // 衝突判定の結果で表示状態を切り替える
                val g = labelCollider.tryAddValue(rectF, item)
                // Locking on the label keeps this visibility change from interleaving with other
                // code that synchronizes on the same label.
                synchronized(item) {
                    item.marker.setVisible(g, false)
                }
                item.screenPosition.set(clientPosition)
                drawList.add(item)
            }
        }

        // 画像を描画
        gl.setViewport(BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA)
        for (index in drawList.indices) {
            drawList[index].drawLabel(gl, renderer)
        }
        // Leaves blending at ONE / ONE_MINUS_SRC_ALPHA for whatever is drawn after this layer.
        gl.setViewport(BlendFactor.ONE, BlendFactor.ONE_MINUS_SRC_ALPHA)
    }
}
