/*
 * Shows annotation labels and POI icons over the map for the meshes visible at the current tile
 * zoom. On each camera update it works out which meshes are visible and fetches meta data, then
 * per-mesh main data, through the loader. It then renders that data into bitmaps on the executor
 * and, back on the render thread, turns the bitmaps into textures within a time budget. It caches
 * the finished TextLabel and PoiIconItem items in an LRU cache and compares them against the
 * labels already in the layer's pending items, adding and removing only the difference. A request
 * ID set with System.nanoTime ties each asynchronous result to the current cache generation, and
 * clearCache resets that ID so stale results are thrown away. Shared lists are guarded by the
 * manager's monitor, and every pendingItems change is made while holding the layer's monitor.
 */
package com.sysazo.components.map3.render.manager.annotationpoi

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import com.sysazo.components.common.location.NTGeoLocation
import geo.LruCache
import com.sysazo.components.map3.options.access.loader.INTAnnotationPOILoader
import com.sysazo.components.map3.options.access.loader.common.value.annotationpoi.NTAnnotationPOIMetaInfo
import com.sysazo.components.map3.options.access.loader.common.value.annotationpoi.parse.NTAnnotationPOIProperty
import com.sysazo.components.map3.options.access.loader.common.value.annotationpoi.request.NTAnnotationPOIMainRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.annotationpoi.request.NTAnnotationPOIMetaRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion
import com.sysazo.components.map3.render.NTMapGLContext
import com.sysazo.components.map3.render.layer.internal.math.NTVector2
import com.sysazo.components.map3.render.manager.NTAbstractGLManager
import com.sysazo.components.map3.render.manager.annotationpoi.tool.NTAnnotationPOIItem
import com.sysazo.components.map3.render.manager.annotationpoi.tool.NTAnnotationPOIRenderer
import com.sysazo.components.map3.render.manager.annotationpoi.tool.NTAnnotationPOIRendererTask
import com.sysazo.components.map3.render.manager.annotationpoi.type.NTAnnotationPOIObjectsData
import com.sysazo.components.map3.render.manager.palette.NTPaletteManager
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera
import com.sysazo.components.map3.render.ndk.palette.INTNvPalette
import app.map.control2.MapController
import app.render2.GLEvent
import render.gl.FilterMode
import render.gl.RenderContext
import render.gl.Texture
import render.gl.WrapMode
import java.util.LinkedList
import java.util.concurrent.ExecutorService
import kotlin.math.floor
import app.annotation.AnnotationItem
import app.annotation.PoiIconItem
import app.annotation.NoteLabel
import app.annotation.SymbolOverlayLayer
import app.annotation.TextLabel
import app.map.Environment
import app.map.MapViewRelay
import anim.Animation
import app.map.NavMapRenderer
import marker.Marker
import app.color.MeshLevel
import note.IconObject
import note.NoteObject
import note.TextObject
import app.overlay3.TextureSprite
import app.traffic.PaletteRefreshStyle

/**
 * The executor runs the renderer's bitmap jobs away from the render thread. The manager sets
 * itself as click listener on every label it creates, and as note-label listener on text labels
 * only.
 */
class NTAnnotationPOIManager(
    private val mapGLContext: NTMapGLContext,
    private val annotationPOILoader: INTAnnotationPOILoader,
    private val rendererExecutor: ExecutorService
) : NTAbstractGLManager(mapGLContext), AnnotationItem.AnnotationPoiClickListener, NoteLabel.NoteLabelListener {

    /** 選択されたPalette */
    private var paletteManager: NTPaletteManager = mapGLContext.paletteManager
    /** 注記試験用名所語リクエストのパラメータ */
    private var annotationPOICondition: NTAnnotationPOICondition? = null
    /** 注記試験用名所語のマーカーリスナ */
    private var onAnnotationPOIClickListener: MapController.MarkerListener? = null
    /** 注記試験用名所語レンダリング時のサービス */
    private var annotationPOIRenderer = NTAnnotationPOIRenderer()
    /** タイル情報から作成した注記試験用名所語メタ情報 */
    private var metaInfo: NTAnnotationPOIMetaInfo? = null
    /** マップのステータスヘルパー. */
    private val statusHelper = (mapGLContext.environment as NavMapRenderer).mapCameraHolder
    /** マップカメラの変換を行うモデル. */
    private val calculationCamera = NTNvProjectionCamera()

    /** {@link NTAnnotationPOIItem}のキャッシュ */
    private val annotationPOICache = LruCache<MeshLevel, NTAnnotationPOIItem>(DEFAULT_CACHE_SIZE).apply {
        // When an entry leaves the cache, its labels are removed from the layer and the item is
        // destroyed. The cache starts with capacity 1 and is enlarged through jumpUpCapacity on
        // every update.
        setListener(createOnLeavedAnnotationPOICacheListener())
    }
    /** 注記試験用名所語レイヤー */
    private lateinit var noteAnnotationPOILayer: SymbolOverlayLayer
    /** 注記試験用名所語 */
    private val removeLabelList = LinkedHashSet<AnnotationItem>()
    /**
     * Together with removeLabelList, this is a scratch set that is refilled on every update to
     * hold the label difference. LinkedHashSet keeps insertion order and drops duplicate labels.
     */
    private val addLabelList = LinkedHashSet<AnnotationItem>()

    /** 注記試験用名所語レンダリング実行リスト */
    private val rendererTaskSet = LinkedHashSet<NTAnnotationPOIRendererTask>()
    /** 注記試験用名所語有効タイル画像 (Bitmap -> Texture) 製作待機リスト. */
    private val createObjectDataList = LinkedList<NTAnnotationPOIObjectsData>()
    /** 現在のリクエストIDを保存する. */
    private var requestId = NO_REQUEST_ID
    /** アニメーションを設定するかどうか. */
    private var animationEnabled = false
    /** 現在表示状態のLabel情報. */
    private val showLabelList = LinkedHashSet<AnnotationItem>()
    /** 更新したいカメラに含まれるMeshLevel */
    private val requestMeshPaletteSet = LinkedHashSet<MeshLevel>()
    /** タイル情報を取得する言語. */
    private var annotationLang = DEFAULT_LANG
    /** パレット切替時のリフレッシュスタイル. */
    private var paletteRefreshStyle = PaletteRefreshStyle.ALL_CLEAR

    /** 破棄済みの場合はtrue. */
    private var isDestroy = false
    /** レンダラーにてBitmap生成処理中の場合はtrue. */
    private var isRendererBusy = false


    /**
     * The palette listener is registered at construction, before any rendering task can run.
     */
    init {
        annotationPOIRenderer.setListener(createAnnotationPOIRendererListener())
    }

    /**
     * The layer is lateinit and assigned only here, so updates, clears and cache evictions that
     * touch it need init() to have run first.
     */
    override fun init() {
        noteAnnotationPOILayer = (mMapGLContext.environment as NavMapRenderer).polygonLayer
    }

    /**
     * The monitor makes a camera update exclusive with the synchronized setters, clearCache and
     * the executor's registration of rendered data.
     */
    @Synchronized
    override fun updateCamera(graphicContext: RenderContext, env: Environment) {
        updateAnnotationPOI(graphicContext, env)
    }

    /**
     * Each step below exits early when the manager is destroyed, has no condition, is hidden or is
     * outside the valid zoom range; the last three cases also take the shown labels off the layer.
     */
    private fun updateAnnotationPOI(graphicContext: RenderContext, env: Environment) {
        if (isDestroy) {
            return
        }
        val condition = this.annotationPOICondition
        if (condition == null) {
            // 注記試験用名称条件がない場合は表示中のラベルを全てクリアする.
            clearShowItems()
            return
        }
        val renderer = env as NavMapRenderer
        val camera = renderer.camera

        // For example, a zoom of 9.5 fails the built-in 10 to 17 range, so every shown label is
        // cleared.
        val zoomLevel = camera.getTileZoomLevel()
        if (!condition.isVisible || !isValidZoom(zoomLevel, condition)) {
            // 非表示または無効ズームレベル範囲の場合は表示中のラベルを全てクリアする.
            clearShowItems()
            return
        }

        // リクエストIDがなければ更新する.
        if (requestId == NO_REQUEST_ID) {
            // The ID is created only when there is none. After clearCache sets it back to
            // NO_REQUEST_ID, the next update starts a new generation, and results tagged with the
            // old ID no longer match.
            requestId = System.nanoTime()
        }

        // The request set is rebuilt on every update; checkItemCache fills it and
        // fetchMainRequestIfNeeded reads it.
        requestMeshPaletteSet.clear()
        val cameraTemp = calculationCamera
        // The manager works on its own copy of the camera so that fetchMainRequestIfNeeded can
        // change the scale info without touching the renderer's camera.
        cameraTemp.set(renderer.camera)
        val drawRectMesh = renderer.getMeshArray().toList()
        if (drawRectMesh.isEmpty()) {
            return
        }
        // Each mesh is paired with the truncated zoom, so a zoom of 14.7 gives keys at level 14.
        val drawMeshPaletteLevelList = LinkedList<MeshLevel>()
        drawRectMesh.forEach { mesh ->
            drawMeshPaletteLevelList.add(MeshLevel(mesh, zoomLevel.toInt()))
        }
        if (drawMeshPaletteLevelList.isEmpty()) {
            return
        }
        // キャッシュ容量を拡張する.
        annotationPOICache.jumpUpCapacity((drawMeshPaletteLevelList.size * DEFAULT_CACHE_JUMP_UP_SCALE).toInt())

        // カメラ範囲外のレンダリングタスクを削除する。
        checkRendererTaskList(drawMeshPaletteLevelList)
        // カメラ範囲外の生成待ちデータを破棄する。
        checkCreateList(drawMeshPaletteLevelList)
        // Bitmap -> Textureの生成を行う。
        tryCreateItem(graphicContext)
        // キャッシュにないメッシュをリクエスト対象にする。
        checkItemCache(drawMeshPaletteLevelList)
        // 有効タイルのAnnotationを更新
        updateAnnotationPOI(drawMeshPaletteLevelList)
        // メタ情報のリクエストを実行する.
        fetchMetaRequestIfNeeded()
        // 注記試験用名所語APIのリクエストを実行する.
        fetchMainRequestIfNeeded()
        // 注記試験用名所語のレンダリング処理を非同期で実行する.
        tryRendererTaskAsync()
    }

    /** カメラ範囲外の [NTAnnotationPOIRendererTask] を削除する. */
    private fun checkRendererTaskList(cameraList: List<MeshLevel>) {
        // Removing through the iterator lets the set be changed while it is being walked.
        val iterator = rendererTaskSet.iterator()
        while (iterator.hasNext()) {
            val task = iterator.next()
            // カメラに存在するかをチェック
            if (!cameraList.contains(task.meshPaletteLevel)) {
                iterator.remove()
            }
        }
    }

    /** カメラ範囲外の [NTAnnotationPOIObjectsData] を作成リストから除外する. */
    private fun checkCreateList(cameraList: List<MeshLevel>) {
        val iterator = createObjectDataList.iterator()
        while (iterator.hasNext()) {
            val objectsData = iterator.next()
            // Before discarded data is dropped, any labels built from its textured objects are
            // taken off the layer.
            if (!cameraList.contains(objectsData.meshPaletteLevel)) {
                removeCreateData(objectsData)
                iterator.remove()
            }
        }
    }

    /**
     * Builds fresh TextLabel and PoiIconItem wrappers only for objects that already have a
     * texture, and passes them to the layer's removeAnnotations. Objects without a texture are
     * skipped.
     */
    private fun removeCreateData(objectsData: NTAnnotationPOIObjectsData) {
        val noteObjectList = objectsData.annotationPOIObjects.noteList
        val labelList = mutableListOf<AnnotationItem>()
        noteObjectList.forEach {
            it.textObjects.forEach { textObject ->
                if (textObject.texture == null) {
                    // A labelled return skips only this object, like continue.
                    return@forEach
                }
                val label =
                    TextLabel(textObject)
                labelList.add(label)
            }
            it.iconObjects.forEach { iconObject ->
                if (iconObject.texture == null) {
                    return@forEach
                }
                val label =
                    PoiIconItem(iconObject)
                labelList.add(label)
            }
        }
        noteAnnotationPOILayer.removeAnnotations(labelList)
    }

    /** キャッシュも作成データもないメッシュをリクエスト対象に追加する. */
    private fun checkItemCache(cameraList: List<MeshLevel>) {
        // A mesh counts as handled when the cache holds it with every texture in place, or when
        // data for the current request ID is waiting to be made into textures.
        cameraList.forEach {
            // すでにキャッシュしている、または作成済みの場合は除外
            if (hasMeshCache(it) || hasCreateMeshData(it)) {
                return@forEach
            }

            requestMeshPaletteSet.add(it)
        }
    }

    /** 現在のカメラ情報から有効アイテムを更新する. */
    private fun updateAnnotationPOI(meshPaletteLevelList: List<MeshLevel>) {
        // 条件の更新を行う. レイヤーにてアイテムを削除・追加する.
        removeLabelList.clear()
        // Computes remove = shown − wanted and add = wanted − shown. For example, with {A,B} shown
        // and {B,C} wanted, A is removed, C is added, and {B,C} ends up shown.
        removeLabelList.addAll(showLabelList)
        addLabelList.clear()
        val condition = this.annotationPOICondition
        if (condition != null) {
            meshPaletteLevelList.forEach {
                // A mesh with no cache entry adds nothing yet and is picked up on a later update.
                val item = annotationPOICache[it] ?: return@forEach
                addLabelList.addAll(item.noteAnnotationPOILabelList)
            }
        }
        removeLabelList.removeAll(addLabelList)
        addLabelList.removeAll(showLabelList)

        removeLabelList.forEach {
            synchronized(noteAnnotationPOILayer) {
                // A redraw is asked for only when the label was really in pendingItems.
                if (noteAnnotationPOILayer.pendingItems.remove(it)) {
                    noteAnnotationPOILayer.requestRedraw()
                }
            }
        }

        addLabelList.forEach { label ->
            label.animated = animationEnabled
            synchronized(noteAnnotationPOILayer) {
                noteAnnotationPOILayer.pendingItems.add(label)
                noteAnnotationPOILayer.requestRedraw()
            }
        }

        showLabelList.removeAll(removeLabelList)
        showLabelList.addAll(addLabelList)

        // Blur follows the condition's drop-shadow flag and is false when there is no condition.
        val blurEnabled = if (condition != null) {
            condition.isDropShadow
        } else {
            false
        }
        synchronized(noteAnnotationPOILayer) {
            noteAnnotationPOILayer.blurEnabled = blurEnabled
        }
    }

    /**
     * 現在のリクエストIDの作成待ちデータがあるか
     * @return true:あり false:なし
     */
    private fun hasCreateMeshData(meshPaletteLevel: MeshLevel): Boolean {
        return createObjectDataList.any {
            // Data tagged with an older request ID is ignored, so its mesh is requested again.
            it.meshPaletteLevel == meshPaletteLevel && requestId == it.requestId
        }
    }

    /**
     * すでにキャッシュ状態に情報が入っているか関数
     */
    private fun hasMeshCache(meshPaletteLevel: MeshLevel): Boolean {
        if (annotationPOICache[meshPaletteLevel] == null) {
            return false
        }
        // A cached entry with any label missing its NORMAL texture counts as absent, which puts
        // the mesh back in the request set.
        if (!cacheTextLabelHasTexture(meshPaletteLevel)) {
            return false
        }
        return true
    }

    /**
     * キャッシュ済みラベルが全てテクスチャを持つかチェック
     * @return
     *  true : キャッシュ有効
     *  false: キャッシュ無効
     */
    private fun cacheTextLabelHasTexture(meshPaletteLevel: MeshLevel): Boolean {
        // When the entry or its list is missing, the elvis operator gives false and the result is
        // true. hasMeshCache checks for a null entry first.
        return !(annotationPOICache[meshPaletteLevel]?.noteAnnotationPOILabelList
            ?.any { it.marker.getTexture(Marker.ButtonState.NORMAL) == null }
            ?: false)
    }

    /** 描画に必要なItemを作成する. */
    private fun tryCreateItem(graphicContext: RenderContext) {
        // Only the head entry is processed per frame, which spreads texture creation over many
        // frames.
        if (createObjectDataList.isEmpty()) {
            return
        }

        // 先頭の1件のみ生成する.
        createDrawItem(graphicContext)

        // Asks for another frame so the rest of the list keeps draining.
        invalidate()
    }

    /** [NTAnnotationPOIRendererTask] を実行する. */
    private fun tryRendererTaskAsync() {
        // Only one renderer job runs at a time: the flag is set below and cleared at the end of
        // the runnable.
        if (isRendererBusy) {
            return
        }
        if (rendererExecutor.isShutdown) {
            return
        }
        if (rendererTaskSet.isEmpty()) {
            return
        }
        if (annotationPOIRenderer.hasRendererTask()) {
            return
        }
        isRendererBusy = true

        // レンダラーに渡す実行タスクを登録.
        val task = rendererTaskSet.let {
            val iterator = it.iterator()
            val temp = iterator.next()
            iterator.remove()
            temp
        }
        // リクエストIDを対応させる.
        val reqId = requestId
        annotationPOIRenderer.addRendererTask(task)
        // ジェネレートタスクを非同期で実行する.
        rendererExecutor.execute(object : Runnable {
            override fun run() {
                val objectsData = try {
                    // The display density is passed to the renderer. A NullPointerException yields
                    // no data, but the busy flag is still cleared below.
                    annotationPOIRenderer.createAnnotationTask(reqId, mapGLContext.resources.displayMetrics.density)
                } catch (e: NullPointerException) {
                    null
                }
                if (objectsData != null) {
                    // リクエストIDが一致する場合のみ登録する.
                    synchronized(this@NTAnnotationPOIManager) {
                        val id = objectsData.requestId
                        if (id == reqId) {
                            createObjectDataList.add(objectsData)
                        }
                    }
                    // Asks for a frame so that the next update picks the new data up.
                    invalidate()
                }

                isRendererBusy = false
            }
        })
    }

    /** 非同期処理で生成済みの [NTAnnotationPOIObjectsData] からアイテムを生成する. */
    private fun createDrawItem(graphicContext: RenderContext) {
        // 先頭のItemのみ作成する.
        val data = synchronized(this) {
            if (createObjectDataList.isEmpty()) {
                return
            }
            createObjectDataList.first()
        } ?: return
        // コンカレント対策
        if (requestId != data.requestId) {
            createObjectDataList.remove(data)
            // 生成済みのデータを破棄する
            removeCreateData(data)
            return
        }
        // When the time budget runs out, the data stays at the head. The next frame resumes it,
        // skipping objects that already have a texture.
        if (!createNoteTexture(graphicContext, data.annotationPOIObjects.noteList)) {
            // 時間切れ
            return
        }
        // Moves the textures into the label markers, then caches the item. put can evict an entry
        // and so trigger the eviction listener.
        val noteList = createNoteAnnotation(data.meshPaletteLevel, data.annotationPOIObjects.noteList)

        val item = NTAnnotationPOIItem().apply {
            noteAnnotationPOILabelList = noteList.toMutableList()
        }
        annotationPOICache.put(data.meshPaletteLevel, item)
        createObjectDataList.remove(data)

    }

    /**
     * Textureの一括生成
     * @return true: 完了 false:途中で時間切れ
     */
    private fun createNoteTexture(graphicContext: RenderContext, noteObjectList: List<NoteObject>): Boolean {
        // The budget is checked before each note, so one note can run past it. 5,000,000 ns is 5
        // ms; if 6 ms have passed after the third note, the method returns false before the
        // fourth.
        val startTime = System.nanoTime()
        for (noteObject in noteObjectList) {
            val time = System.nanoTime() - startTime
            val currentTime = time.toFloat()
            if (currentTime > TEXTURE_CREATE_TIME) {
                invalidate()
                // 中断
                return false
            }
            setTextObjectTexture(graphicContext, noteObject.textObjects)
            setIconObjectTexture(graphicContext, noteObject.iconObjects)
        }
        return true
    }

    private fun setTextObjectTexture(graphicContext: RenderContext, textObjectList: List<TextObject>) {
        if (textObjectList.isEmpty()) {
            return
        }

        for (textObject in textObjectList) {
            if (textObject.texture != null) {
                // 生成済み
                continue
            }

            // After the sprite is built, the bitmap field is cleared only when a bitmap is present
            // and not recycled.
            val texture = TextureSprite(graphicContext, textObject.bitmap)
            textObject.bitmap?.takeIf { !it.isRecycled }?.apply {
                textObject.bitmap = null
            }
            textObject.texture = texture
        }
    }

    private fun setIconObjectTexture(graphicContext: RenderContext, iconObjectList: List<IconObject>) {
        if (iconObjectList.isEmpty()) {
            return
        }

        for (iconObject in iconObjectList) {
            if (iconObject.texture != null) {
                // 生成済み
                continue
            }

            val position = iconObject.iconSrcPos
            // The icon is cut from the default region's palette sheet at the object's grid
            // position.
            val bitmap = createIconBitmap(position.x, position.y, iconObject.width, iconObject.height, iconObject.scale, NTMapRegion.DEFAULT)
            // Icon textures clamp at their edges and use linear filtering.
            val texture = TextureSprite(graphicContext, bitmap, Texture.TextureOptions(
                    WrapMode.CLAMP_TO_EDGE, WrapMode.CLAMP_TO_EDGE,
                    FilterMode.LINEAR, FilterMode.LINEAR))
            iconObject.texture = texture
        }
    }

    /**
     * Source offsets are grid indices times the cell size. For example, position (3,2) with w=h=32
     * gives srcX 96 and srcY 64, so the palette must be at least 128 wide and 96 high or the
     * result is null. A scale of 1.5 yields a filtered bitmap of about 48×48.
     */
    private fun createIconBitmap(iconSrcPosX: Int, iconSrcPosY: Int, w: Float, h: Float, scale: Float, region: NTMapRegion): Bitmap? {
        val palette = paletteManager.getIconBitmap(region) ?: return null
        if (palette.isRecycled) {
            return null
        }

        val srcX = (iconSrcPosX * w).toInt()
        val srcY = (iconSrcPosY * h).toInt()
        val icon = if (palette.height < srcY + h || palette.width < srcX + w) {
            // サイズが足りない場合null
            null
        } else {
            val matrix = Matrix()
            matrix.postRotate(0f)
            // 拡大縮小
            matrix.postScale(scale, scale)

            Bitmap.createBitmap(palette, srcX, srcY, w.toInt(), h.toInt(), matrix, true)
        }
        return icon
    }

    /** 注記試験用名所語の生成. */
    private fun createNoteAnnotation(meshPaletteLevel: MeshLevel, noteObjectList: List<NoteObject>): List<AnnotationItem> {
        // An empty note list gives an empty label list.
        val labelList = LinkedList<AnnotationItem>()
        if (noteObjectList.isEmpty()) {
            return labelList
        }
        for (noteObject in noteObjectList) {
            val state = Marker.ButtonState.NORMAL
            if (noteObject.textObjects.isNotEmpty()) {
                noteObject.textObjects.forEach { textObject ->
                    val item =
                        TextLabel(textObject)
                    // Text labels get both the click listener and the note-label listener; icons
                    // below get only the click listener.
                    item.clickListener = this
                    item.noteLabelListener = this
                    if (animationEnabled) {
                        item.animated = true
                    }
                    item.marker.setTexture(textObject.texture, state)
                    // The texture now belongs to the marker. The object's field is cleared, so
                    // removeCreateData and the texture pass skip this object.
                    textObject.texture = null
                    labelList.add(item)
                }
            }
            if (noteObject.iconObjects.isNotEmpty()) {
                noteObject.iconObjects.forEach { iconObject ->
                    val item = PoiIconItem(iconObject)
                    item.clickListener = this
                    item.marker.setTexture(iconObject.texture, state)
                    iconObject.texture = null
                    labelList.add(item)
                }
            }
        }
        return labelList
    }

    /**
     * レンダラーに描画用のパレットを渡すリスナを作成する.
     */
    private fun createAnnotationPOIRendererListener(): NTAnnotationPOIRenderer.NTAnnotationPOIRendererListener {
        // Both palette lookups return null for an empty region and otherwise ask the palette
        // manager.
        return object : NTAnnotationPOIRenderer.NTAnnotationPOIRendererListener {
            override fun getCurrentPalette(region: NTMapRegion): INTNvPalette? {
                if (region.isEmpty) {
                    return null
                }
                return paletteManager.getRegionPalette(region)
            }

            override fun getDrawPalette(region: NTMapRegion): INTNvPalette? {
                if (region.isEmpty) {
                    return null
                }
                return paletteManager.getAnnotationPaletteByRegion(region)
            }
        }
    }

    /**
     * メッシュごとのメインデータを取得し、キャッシュがあればレンダリングタスクを登録する.
     */
    private fun fetchMainRequestIfNeeded() {
        val meta = this.metaInfo
        val serial = meta?.serial
        // No main requests are made until the meta data has supplied a serial, or when no mesh
        // needs data.
        if (serial == null || requestMeshPaletteSet.size <= 0) {
            // メタ情報が取得できていない、またはリクエスト対象のタイルがない場合はリクエストをかけない.
            return
        }
        val cameraTemp = calculationCamera
        // The mesh scale is read before the camera copy is reset to the floored zoom, and
        // oppositeScale is read after. For example, a zoom of 14.7 is reset to 14.0. Both values
        // go into every task.
        val scale = cameraTemp.getMeshScale()
        val time = floor(cameraTemp.getTileZoomLevel()).toFloat()
        cameraTemp.setScaleInfoByTileZoomLevel(time, scale)
        val oppositeScale = cameraTemp.getMeshZoom()

        requestMeshPaletteSet.forEach { key ->
            // 保持しているレンダリングリストに登録されている場合は探さない.
            if (isWaitingRendererMesh(key)) {
                // すでに登録されている
                return@forEach
            }
            val param = NTAnnotationPOIMainRequestParam(annotationLang, key.meshName, serial)
            val mainCacheData = annotationPOILoader.getMainCacheData(param)
            // On a cache hit, a renderer task is queued. On a miss, the loader is asked for the
            // data, and a later update finds it in the cache.
            if (mainCacheData != null) {
                // キャッシュが存在する場合は、レンダラーに登録する.
                rendererTaskSet.add(NTAnnotationPOIRendererTask(key, mainCacheData, scale, oppositeScale))
                return@forEach
            }
            // キャッシュがない場合はリクエストキューに追加する.
            annotationPOILoader.addMainRequestQueue(param)
        }
    }

    /** 注記試験用名所語のメタ情報を取得する. */
    private fun fetchMetaRequestIfNeeded() {
        // When the known serial is reported as latest, no meta work is done.
        val meta = this.metaInfo
        val serial = meta?.serial
        if (serial != null) {
            // 最新のデータであれば通信を行わない
            if (annotationPOILoader.isLatestMeta(annotationLang, serial)) {
                return
            }
        }
        // シリアルがない場合はシリアル指定なしでリクエストする.
        val param = if (meta == null || meta.serial == null) {
            NTAnnotationPOIMetaRequestParam(annotationLang)
        } else {
            NTAnnotationPOIMetaRequestParam(annotationLang, meta.serial)
        }
        val metaCacheData = annotationPOILoader.getMetaCacheData(param)
        if (metaCacheData != null) {
            // New meta data is adopted when none is known yet, when the serial changed, or when
            // the loader reports it as latest. Adopting it starts a new generation through
            // clearCache.
            if (meta == null ||
                meta.serial != metaCacheData.metaInfo.serial ||
                annotationPOILoader.isLatestMeta(param.lang, metaCacheData.metaInfo.serial)) {
                // メタ情報更新時.
                this.metaInfo = metaCacheData.metaInfo
                // キャッシュ含めデータをクリアする.
                clearCache()
                invalidate()
            }
        } else {
            // When the cache has no meta data, the request is queued, and later updates retry the
            // cache.
            annotationPOILoader.addMetaRequestQueue(param)
        }
    }

    private fun isWaitingRendererMesh(meshPaletteLevel: MeshLevel): Boolean {
        // A mesh is waiting when either the local task set or the renderer still holds it.
        return rendererTaskSet.firstOrNull {
            it.meshPaletteLevel == meshPaletteLevel
        } != null || annotationPOIRenderer.isWaitingRendererTask(meshPaletteLevel)
    }

    private fun createOnLeavedAnnotationPOICacheListener(): LruCache.LeavedEntryListener<MeshLevel, NTAnnotationPOIItem> {
        return object : LruCache.LeavedEntryListener<MeshLevel, NTAnnotationPOIItem> {
            override fun onLeavedEntry(entry: MutableMap.MutableEntry<MeshLevel, NTAnnotationPOIItem>) {
                // Runs when the cache drops an entry: the labels leave the layer and the item is
                // destroyed.
                val data = entry.value
                noteAnnotationPOILayer.removeAnnotations(data.noteAnnotationPOILabelList)
                data.destroy()
            }
        }
    }

    /** 表示しているLabelのクリア. */
    @Synchronized
    private fun clearShowItems() {
        if (showLabelList.isEmpty()) {
            return
        }
        // Uses the same removal pattern as the label difference, then forgets every shown label.
        showLabelList.forEach {
            synchronized(noteAnnotationPOILayer) {
                if (noteAnnotationPOILayer.pendingItems.remove(it)) {
                    noteAnnotationPOILayer.requestRedraw()
                }
            }
        }
        showLabelList.clear()
    }

    private fun clearCreateDataList() {
        // The labels of every textured object in the pending data are taken off the layer before
        // the list is emptied.
        createObjectDataList.forEach {
            removeCreateData(it)
        }
        createObjectDataList.clear()
    }

    @Synchronized
    fun clearCache() {
        // コンカレント対策 以前のBitmapのTexture生成処理を中止させる
        requestId = NO_REQUEST_ID
        rendererTaskSet.clear()
        // 有効なアイテムを一旦全てクリアする。
        clearShowItems()
        // 現在生成しているビットマップリストから削除
        clearCreateDataList()
        // 現在のタイルアイテムリストを全て解放する.
        annotationPOICache.values.forEach {
            it.destroy()
        }
        annotationPOICache.clear()
    }

    @Synchronized
    override fun notifyHandlerEvent(handlerType: GLEvent, intent: Intent) {
        // Only PALETTE events are handled; all other event types are ignored.
        if (handlerType == GLEvent.PALETTE) {
            notifyPaletteEvent(intent)
        }
    }

    private fun notifyPaletteEvent(intent: Intent) {
        when (intent.action) {
            "com.sysazo.components.map3.render.handler.ACTION_CHANGE_PALETTE_TYPE_MODE" -> {
                // ALL_CLEAR and REFRESH both rebuild everything. Any other style keeps the cache
                // and only asks for a redraw.
                when (paletteRefreshStyle) {
                    PaletteRefreshStyle.ALL_CLEAR -> {
                        clearCache()
                    }

                    PaletteRefreshStyle.REFRESH -> {
                        clearCache()
                    }

                    else -> {
                        // NO OP
                    }
                }
                invalidate()
            }

            "com.sysazo.components.map3.render.handler.ACTION_CHANGE_PALETTE_FILE" -> {
                // パレットファイルが更新された時はキャッシュを破棄する.
                clearCache()
                invalidate()
            }

            else -> {
            }
        }
    }

    /** 注記試験用名所語のDrawable拡大率の変更. */
    fun changeStringRatio(ratio: Float) {
        // A zero or negative ratio is ignored.
        if (ratio <= 0f) {
            return
        }
        annotationPOIRenderer.changeStringRatio(ratio)
        // キャッシュのクリアを行う.
        clearCache()
        invalidate()
    }

    /** 現在の言語を設定する.  */
    @Synchronized
    fun setLanguage(lang: String) {
        // Setting the same language is a no-op; a new language throws away everything built for
        // the old one.
        if (annotationLang == lang) {
            return
        }
        annotationLang = lang
        clearCache()
        invalidate()
    }

    /**
     * 注記試験用名所語表示条件を設定する.
     */
    @Synchronized
    fun setAnnotationPOICondition(condition: NTAnnotationPOICondition?) {
        if (condition == this.annotationPOICondition) {
            return
        }

        // The old condition's listener is detached so that it no longer reaches this manager.
        annotationPOICondition?.setOnAnnotationPOIStatusChangeListener(null)
        condition?.setOnAnnotationPOIStatusChangeListener(object : NTAnnotationPOICondition.NTOnAnnotationPOIStatusChangeListener {
            override fun onChangeStatus(changedCondition: NTAnnotationPOICondition?, isRefresh: Boolean) {
                synchronized(this@NTAnnotationPOIManager) {
                    // A status change clears the cache only when a refresh is asked for; a redraw
                    // is always asked for.
                    if (isRefresh) {
                        clearCache()
                    }
                }
                invalidate()
            }
        })
        annotationPOICondition = condition

        // 一旦全てのアイテムをクリアする。
        clearCache()
        invalidate()
    }

    /** 注記試験用名所語表示条件をクリア. */
    @Synchronized
    fun clearCondition() {
        setAnnotationPOICondition(null)
    }

    @Synchronized
    fun setAnnotationPOIClickListener(listener: MapController.MarkerListener?) {
    }

    @Synchronized
    fun setAnnotationAnimationEnabled(isAnim: Boolean) {
        // Applies the flag to the labels already shown; labels added later take it when they are
        // created or added.
        if (animationEnabled == isAnim) {
            return
        }
        animationEnabled = isAnim
        showLabelList.forEach {
            it.animated = animationEnabled
        }
    }

    /** 注記試験用のパレット切替時のリフレッシュスタイルを設定する. */
    fun setPaletteRefreshStyle(style: PaletteRefreshStyle) {
        // The style is read only when the next palette type change arrives.
        paletteRefreshStyle = style
    }

    fun isValidZoom(zoomLevel: Float, condition: NTAnnotationPOICondition): Boolean {
        // Both the built-in 10 to 17 range, ends included, and the condition's own zoom check must
        // pass.
        return (zoomLevel in SHOW_MIN_ZOOM_LEVEL..SHOW_MAX_ZOOM_LEVEL && condition.isValidZoom(zoomLevel))
    }

    override fun onAnnotationPOIClick(annotationData: NTAnnotationPOIProperty, location: NTGeoLocation, position: NTVector2) {
    }

    override fun onChangeStatus() {
        // A status change reported by a note label triggers a redraw.
        invalidate()
    }

    override fun onDrawStart(animation: Animation) {
        (statusHelper.map as MapViewRelay).`$map`.mapModel.setOverlay(animation)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        // Stopping, pausing and unloading all drop the built data, so it is rebuilt on the next
        // update.
        clearCache()
        super.onStop()
    }

    override fun onPause() {
        clearCache()
        super.onPause()
    }

    @Synchronized
    override fun onDestroy() {
        // The flag is set first so that any later update returns at once.
        isDestroy = true
        annotationPOIRenderer.destroy()
        clearCache()
        calculationCamera.destroy()
        super.onDestroy()
    }

    override fun onUnload() {
        clearCache()
        super.onUnload()
    }

    companion object {

        /** キャッシュの初期サイズ. */
        private const val DEFAULT_CACHE_SIZE = 1
        /** 更新時のキャッシュ拡大倍率. */
        private const val DEFAULT_CACHE_JUMP_UP_SCALE = 1.5f
        /** 注記試験用名所語表示を開始する最小Zoom Level. */
        private const val SHOW_MIN_ZOOM_LEVEL = 10.0f
        /** 注記試験用名所語表示を開始する最大Zoom Level. */
        private const val SHOW_MAX_ZOOM_LEVEL = 17.0f
        /** 空のリクエストID.  */
        private const val NO_REQUEST_ID = -1L

        /** デフォルトの言語. */
        private const val DEFAULT_LANG = "ja"
        /** [Bitmap]から[Texture]に変換する単位時間.(ns) */
        private const val TEXTURE_CREATE_TIME = 5000000.0f
    }

}
