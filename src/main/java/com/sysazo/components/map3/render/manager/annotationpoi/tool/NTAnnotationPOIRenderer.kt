/*
 * Turns the point features of one pending task into drawable note objects, each with an optional
 * text bitmap and an optional icon. At most one task is held at a time: addRendererTask fills the
 * slot and createAnnotationTask consumes it. createAnnotationTask gets palettes from the listener
 * and updates the draw palette for the task's scale and zoom. It then builds the notes and clears
 * the slot. The public methods that touch the task, ratio or palettes are synchronized on the
 * renderer, and the builders lock it again while reading ratio and outlineWidth.
 */
package com.sysazo.components.map3.render.manager.annotationpoi.tool

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.PointF

import com.sysazo.components.map3.options.access.loader.common.value.annotationpoi.parse.NTAnnotationPOIPointFeature
import com.sysazo.components.map3.options.access.loader.common.value.annotationpoi.parse.NTAnnotationPOIProperty
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion
import com.sysazo.components.map3.render.manager.annotationpoi.type.NTAnnotationPOIObjects
import com.sysazo.components.map3.render.manager.annotationpoi.type.NTAnnotationPOIObjectsData
import com.sysazo.components.map3.render.ndk.palette.INTNvPalette
import com.sysazo.components.map3.render.ndk.palette.NTNvPaletteAnnotationPaint
import com.sysazo.components.map3.render.ndk.palette.NTNvPaletteMatPaint

import note.IconObject
import note.NoteObject
import note.TextObject

import app.color.MeshLevel
import app.overlay3.TextureUtils

import java.util.LinkedList

class NTAnnotationPOIRenderer {

    companion object {
        /**
         * 標準の文言縁取り幅
         */
        private const val DEFAULT_OUTLINE_WIDTH = 2f

        /**
         * 丸めテキスト
         */
        private const val ROUND_TEXT = "..."

        /**
         * 文字列描画の最大行数.
         */
        private const val DRAWING_MAX_LINE = 2

        /**
         * アイコンポス不正値.
         */
        private const val INVALID_ICON_POS = 0xFFFF

        /**
         * マイナスのアイコンポス.
         */
        private const val MINUS_ICON_POS = -1

        /**
         * 地図範囲.
         */
        private val DEFAULT_REGION = NTMapRegion.DEFAULT
    }

    /**
     * The renderer only ever asks for DEFAULT_REGION, and a null palette from either method makes
     * createAnnotationTask return null.
     */
    interface NTAnnotationPOIRendererListener {
        fun getDrawPalette(region: NTMapRegion): INTNvPalette?
        fun getCurrentPalette(region: NTMapRegion): INTNvPalette?
    }

    private var listener: NTAnnotationPOIRendererListener? = null
    /**
     * レンダラタスク.
     */
    private var rendererTask: NTAnnotationPOIRendererTask? = null
    /**
     * 文字列の倍率.
     */
    private var ratio: Float = 1.0f
    /**
     * 外枠線の幅.
     */
    private var outlineWidth: Float = DEFAULT_OUTLINE_WIDTH

    /**
     * アイコンポスをチェックする.
     */
    private fun checkIconPos(iconPos: Point): Boolean {
        // True means the icon position is unusable, because a coordinate equals INVALID_ICON_POS
        // or is at most -1; for example (3, -1) gives true and (3, 0) gives false.
        return iconPos.x == INVALID_ICON_POS || iconPos.y == INVALID_ICON_POS || iconPos.x <= MINUS_ICON_POS || iconPos.y <= MINUS_ICON_POS
    }

    /**
     * アノテーションデータを作成する.
     * @param pointFeatureList 作成対象
     * @param currentPalette 現在のパレット
     * @param drawPalette 次のパレット
     * @param density スケール密度
     * @return NoteAnnotationPOIの作成データ
     */
    private fun createNoteAnnotationObject(
        pointFeatureList: List<NTAnnotationPOIPointFeature>,
        currentPalette: INTNvPalette,
        drawPalette: INTNvPalette,
        density: Float
    ): List<NoteObject> {
        if (pointFeatureList.isEmpty()) return mutableListOf()
        // Each feature yields at most one NoteObject, so features whose ntjCode is not a Long are
        // dropped and the result can be shorter than the input.
        return pointFeatureList.mapNotNullTo(LinkedList<NoteObject>()) { pointFeature ->
            NoteObject().also { noteObject ->
                val property = pointFeature.property
                val location = pointFeature.location
                val textList: MutableList<TextObject> = LinkedList()
                val iconList: MutableList<IconObject> = LinkedList()

                // This id keys the annotation, matte and icon lookups on the draw palette.
                val objectId: Long = try {
                    property.ntjCode.toLong()
                } catch (e: NumberFormatException) {
                    return@mapNotNullTo null
                }

                // NTNvAnnotationPaintの更新.
                synchronized(this) {
                    // The outline width scaled by density shifts the text right; an outline of 2
                    // at density 3 adds 6 to the x offset.
                    val offsetX = outlineWidth * density
                    val aPaint = drawPalette.getAnnotationPaint(
                        objectId, ratio, null, outlineWidth * density
                    )
                    // With an invalid annotation paint the note still exists but has no text
                    // object.
                    if (aPaint.isValid) {
                        val mPaint = drawPalette.getMatPaint(objectId)
                        val bitmap = createTextBitmap(aPaint, mPaint, pointFeature.property)

                        textList.add(
                            TextObject(
                                bitmap,
                                aPaint.origin,
                                aPaint.isBullet,
                                aPaint.isForce,
                                offset = PointF(aPaint.offset.x + offsetX, aPaint.offset.y),
                                location = location,
                                property = property
                            )
                        )
                    }
                }
                // NTNvIconPaintの更新.
                synchronized(this) {
                    val iPaint = drawPalette.getIconPaint(objectId)
                    // An icon needs a valid paint, a position that passes checkIconPos and a
                    // positive scale.
                    if (iPaint.isValid && !checkIconPos(iPaint.iconPos) && iPaint.scale > 0) {
                        iconList.add(
                            IconObject(
                                iPaint.iconPos,
                                currentPalette.symbolImage.oneWidth,
                                currentPalette.symbolImage.oneHeight,
                                iPaint.scale,
                                offset = iPaint.offset,
                                location = location,
                                property = property
                            )
                        )
                    }
                }
                // Both lists can be empty, which still produces a NoteObject.
                noteObject.textObjects = textList
                noteObject.iconObjects = iconList
            }
        }
    }

    /**
     * アノテーションのテクスチャを作成する.
     * @param aPaint 文字列ペイント情報
     * @param mPaint マット情報
     * @return アノテーションのテクスチャ
     */
    private fun createTextBitmap(
        aPaint: NTNvPaletteAnnotationPaint,
        mPaint: NTNvPaletteMatPaint,
        noteProperty: NTAnnotationPOIProperty
    ): Bitmap {
        // Both bitmap paths size and draw this shortened text, not the raw spot name.
        val text = aPaint.omitText(noteProperty.spotName, ROUND_TEXT, DRAWING_MAX_LINE)
        if (mPaint.isValid) {
            return createTextMatBitmap(aPaint, mPaint, text)
        } else {
            val canvas = Canvas()

            // 画像のサイズを計算する.
            val width = aPaint.getDrawWidth(text)
            // Sizes are rounded to the nearest pixel, so a width of 40.6 gives 41.
            val height = aPaint.getDrawHeight(text)

            // 画像を作成する.
            val bitmap = Bitmap.createBitmap(
                Math.round(width),
                Math.round(height),
                TextureUtils.bitmapConfig
            )
            canvas.setBitmap(bitmap)
            // 文字列を書き込む.
            aPaint.drawText(canvas, text, 0f, 0f)
            return bitmap
        }
    }

    /**
     * アノテーションのテクスチャを作成する.
     * @param aPaint 文字列ペイント情報
     * @param mPaint マット情報
     * @param appearance スポット名
     * @return アノテーションのテクスチャ
     */
    private fun createTextMatBitmap(
        aPaint: NTNvPaletteAnnotationPaint,
        mPaint: NTNvPaletteMatPaint,
        appearance: String
    ): Bitmap {
        // 画像のサイズを計算する.
        val width = aPaint.getDrawWidth(appearance)
        val height = aPaint.getDrawHeight(appearance)
        val padding = mPaint.padding
        // Padding is added on both sides: a width of 50 with padding 4 gives 58.
        val imgWidth = width + padding * 2
        val imgHeight = height + padding * 2

        // 画像を作成する.
        val bitmap = Bitmap.createBitmap(
            imgWidth.toInt(),
            imgHeight.toInt(),
            TextureUtils.bitmapConfig
        )
        val canvas = Canvas()
        canvas.setBitmap(bitmap)

        // 周囲をマットする
        mPaint.draw(canvas, 0f, 0f, imgWidth, imgHeight)
        // 文字列を書き込む.
        aPaint.drawText(canvas, appearance, padding.toFloat(), padding.toFloat())
        return bitmap
    }

    /**
     * Task追加.
     */
    @Synchronized
    fun addRendererTask(task: NTAnnotationPOIRendererTask?): Boolean {
        // A second task is refused until the first is consumed or destroyed; adding null returns
        // true but leaves the slot empty.
        if (rendererTask != null) return false
        rendererTask = task
        return true
    }

    /**
     * 文字列の大きさを変更する.
     * @param ratio 文字列の倍率
     */
    @Synchronized
    fun changeStringRatio(ratio: Float) {
        // The new ratio takes effect on the next createAnnotationTask.
        this.ratio = ratio
    }

    /**
     * 描画情報を作成する
     * @param requestId リクエストID
     * @param density スケール密度
     * @return 注記データ
     */
    @Synchronized
    fun createAnnotationTask(requestId: Long, density: Float): NTAnnotationPOIObjectsData? {
        val rendererTask = rendererTask ?: return null

        val pointFeatureList = rendererTask.mainInfo.pointFeatureList
        val objects = NTAnnotationPOIObjects()
        val overlap = rendererTask.meshPaletteLevel

        // A missing listener or palette returns null without clearing the task, so the same task
        // can be tried again.
        val cPalette = listener?.getCurrentPalette(DEFAULT_REGION)
            ?: return null
        val nPalette = listener?.getDrawPalette(DEFAULT_REGION)
            ?: return null

        // This must run before the notes are built so that paint lookups reflect the task's scale
        // and zoom.
        nPalette.updateLayer(rendererTask.meshScale, rendererTask.meshZoom)
        // オブジェクト作成.
        objects.noteList = createNoteAnnotationObject(pointFeatureList, cPalette, nPalette, density)
        val data = NTAnnotationPOIObjectsData(requestId, objects, overlap)

        // Clearing the slot lets addRendererTask accept the next task.
        this.rendererTask = null
        return data
    }

    /**
     * RendererTaskをnull化
     */
    @Synchronized
    fun destroy() {
        this.rendererTask = null
    }

    /** タスクが登録されているときはtrueを返す. */
    @Synchronized
    fun hasRendererTask(): Boolean = rendererTask != null

    /** 指定mesh levelと現在のタスクのmesh levelが一致する場合true. */
    @Synchronized
    fun isWaitingRendererTask(meshLevel: MeshLevel): Boolean {
        // With no task this yields false.
        return rendererTask?.meshPaletteLevel == meshLevel
    }

    /**
     * Setting null makes every later createAnnotationTask return null.
     */
    fun setListener(listener: NTAnnotationPOIRendererListener?) {
        this.listener = listener
    }
}
