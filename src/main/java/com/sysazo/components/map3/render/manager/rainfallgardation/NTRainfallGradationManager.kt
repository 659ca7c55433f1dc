/*
 * Draws the rainfall gradation layer for the meshes the map camera can see, using the mesh's
 * rainfall binary and the binaries of its eight neighbours. On each camera update,
 * updateRainfallGradation rebuilds dataSource from polygons cached per rainfall time and mesh
 * name. Missing binaries come from binaryCacheMap or from the loader's cache, and otherwise are
 * queued on the loader. Only when all nine binaries are present is a pixel blob turned into a
 * texture and a gradation-material polygon. Textures and polygons dropped by eviction or cache
 * clears are parked in removedTexture and removedRenderable and disposed at the start of the next
 * update, where a RenderContext is available. A convert time that differs from convertDate in
 * loaded data clears every cache and is reported to the listener.
 */
package com.sysazo.components.map3.render.manager.rainfallgardation

import android.graphics.Color
import app.color.FloatColor
import app.map.Environment
import app.map.GLCamera
import app.map.NavMapRenderer
import app.traffic.MeshUtil
import com.sysazo.components.common.location.NTDatum
import com.sysazo.components.common.location.NTGeoRect
import com.sysazo.components.map3.options.access.loader.INTRainfallLoader
import com.sysazo.components.map3.options.access.loader.common.value.rainfall.NTRainfallKey
import com.sysazo.components.map3.options.access.loader.common.value.rainfall.request.NTRainfallMainRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.rainfall.request.NTRainfallMainRequestResult
import com.sysazo.components.map3.render.NTMapGLContext
import com.sysazo.components.map3.render.manager.NTAbstractGridManager
import com.sysazo.components.map3.render.ndk.NTNvMesh
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera
import com.sysazo.components.map3.render.ndk.gl.pixelblob.NTNvPixelBlobInfo
import com.sysazo.components.map3.render.ndk.gl.rainfallgradation.NTNvRainfallGridToPixelBlobBuilder
import geo.LruCache
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import render.gl.GradationMaterial
import render.gl.MapObjectManager
import render.gl.PolygonLayer
import render.gl.PolygonRenderableImpl
import render.gl.RectPolygonGeometry
import render.gl.RenderContext
import render.gl.Texture
import render.layer.FunctionMapper

/**
 * 降雨グラデーション管理クラス.
 */
class NTRainfallGradationManager(
    private val mapGLContext: NTMapGLContext,
    private val rainfallLoader: INTRainfallLoader
) : NTAbstractGridManager(mapGLContext, NTDatum.TOKYO) {

    /**
     * 変換時刻変更リスナー.
     */
    interface NTRainfallConvertTimeListener {

        /**
         * 変換時刻変更時イベント.
         *
         * @param convertDate 変換された時刻
         */
        fun onChange(convertDate: Date?)
    }

    companion object {

        /** キャッシュの初期サイズ */
        private const val DEFAULT_CACHE_SIZE: Int = 1
        /**
         * Multiplier that resizeCache applies to the visible mesh count, so caches hold more
         * meshes than are on screen; for example, 20 meshes give a capacity of 30.
         */
        private const val DEFAULT_CACHE_JUMP_UP_SCALE: Float = 1.5f

        /** 降水と積雪のダイレクトデータタイプ */
        private const val DATA_TYPE_RAIN_SNOW: Int = 3

        /** 雪のグリッデを引く間隔(dpで指定) */
        private const val DEFAULT_SNOW_GRID_GAP: Float = 7.0f

        /** 雪のグリッデの線の太さ(dpで指定) */
        private const val DEFAULT_SNOW_GRID_WIDTH = 1.0f

        /** 雪のグリッデの色 */
        private val SNOW_GRID_LINE_COLOR = FloatColor(1f, 1f, 1f, 1f)

        /** 時刻変換時のFormat */
        private val CONVERT_TIME_DATE_FORMATTER = SimpleDateFormat("yyyyMMddHHmm", Locale.US)

        /**
         * Declared nullable, so the init block applies it to the shared formatter only when it is
         * non-null.
         */
        private val FORMAT_TIME_ZONE: TimeZone? = TimeZone.getTimeZone("Asia/Tokyo")
    }

    /**
     * 降雨グラデーションメッシュ管理用周辺位置タイプ.
     */
    enum class MeshPositionType(
        val offsetX: Int,
        val offsetY: Int
    ) {

        /** メインメッシュ */
        CENTER(0, 0),

        /** 左メッシュ */
        LEFT(-1, 0),

        /** 上メッシュ */
        TOP(0, 1),

        /** 右メッシュ */
        RIGHT(1, 0),

        /** 下メッシュ */
        BOTTOM(0, -1),

        /** 左上メッシュ */
        LEFT_TOP(-1, 1),

        /** 右上メッシュ */
        RIGHT_TOP(1, 1),

        /** 左下メッシュ */
        LEFT_BOTTOM(-1, -1),

        /** 右下メッシュ */
        RIGHT_BOTTOM(1, -1)
    }

    /** 変換時刻 */
    private var convertDate: Date? = null

    /** 変換時刻変更リスナー */
    private var rainfallConvertTimeListener: NTRainfallConvertTimeListener? = null

    /** 描画対象の降雨時刻 */
    private var drawRainfallTime: MeshUtil = MeshUtil.CURRENT_TIME

    /** 降雨条件 */
    private var condition: NTRainfallGradationCondition? = null

    /** 詳細表示か */
    private var isDetail: Boolean = false

    /**
     * Read when building the request key and when choosing between detailColor and colorMap for
     * the material colours.
     */
    fun isDetail(): Boolean {
        return isDetail
    }

    /**
     * Only stores the flag, with no cache clear or invalidate, so cached polygons keep their
     * colours until a cache is cleared.
     */
    fun setDetail(isDetail: Boolean) {
        this.isDetail = isDetail
    }

    /** 降雨グラデーションレイヤー */
    private lateinit var rainfallGradationLayer: FunctionMapper

    /** 描画データ用のソース */
    private val dataSource = MapObjectManager()

    /** 時刻ごとの降雨バイナリキャッシュ */
    private val binaryCacheMap: MutableMap<MeshUtil, LruCache<String, ByteArray>> = LinkedHashMap()

    /** メッシュ単位のポリゴンキャッシュ */
    private val renderableCacheMap: MutableMap<MeshUtil, LruCache<String, PolygonLayer>> = LinkedHashMap()

    /** 削除対象のポリゴンキャッシュ */
    private val removedRenderable = ArrayList<PolygonLayer>()

    /** メッシュ単位のテクスチャキャッシュ */
    private val textureCacheMap: MutableMap<Pair<MeshUtil, String>, Texture> = LinkedHashMap()

    /** 削除対象のテクスチャキャッシュ */
    private val removedTexture = ArrayList<Texture>()

    /** 計算用カメラ */
    private val calculationCamera: NTNvProjectionCamera = GLCamera()

    /**
     * Gives every rainfall time its own binary cache and polygon cache, each with initial capacity
     * 1 until resizeCache raises it.
     */
    init {
        MeshUtil.values().forEach { rainfallTime ->
            binaryCacheMap[rainfallTime] = LruCache(DEFAULT_CACHE_SIZE)
            val meshCache = LruCache<String, PolygonLayer>(DEFAULT_CACHE_SIZE)
            // Textures and polygons are not freed here because there may be no RenderContext; they
            // are queued and disposed in the next updateRainfallGradation.
            meshCache.setListener(object : LruCache.LeavedEntryListener<String, PolygonLayer> {
                override fun onLeavedEntry(entry: MutableMap.MutableEntry<String, PolygonLayer>) {
                    // The texture key pairs the captured rainfall time with the mesh name,
                    // matching the key that createRenderable stores under.
                    val rainPoint = Pair(rainfallTime, entry.key)
                    textureCacheMap[rainPoint]?.apply {
                        removedTexture.add(this)
                    }
                    textureCacheMap.remove(rainPoint)
                    removedRenderable.add(entry.value)
                }
            })
            renderableCacheMap[rainfallTime] = meshCache
        }
        // Makes formatting and parsing of convert times use the Asia/Tokyo zone rather than the
        // device zone.
        FORMAT_TIME_ZONE?.let {
            CONVERT_TIME_DATE_FORMATTER.timeZone = it
        }
    }

    fun getConvertDate(): Date? {
        return convertDate
    }

    /**
     * Changing the time makes every cached binary and polygon stale, so both caches are cleared
     * before a redraw is requested.
     */
    fun setConvertDate(convertDate: Date?) {
        this.convertDate = convertDate
        clearCache()
        invalidate()
    }

    fun getDrawRainfallTime(): MeshUtil {
        return drawRainfallTime
    }

    /**
     * No cache clear is needed, because binaries and polygons are already kept per rainfall time;
     * the next update simply reads the other time's caches.
     */
    fun setDrawRainfallTime(rainfallTime: MeshUtil) {
        this.drawRainfallTime = rainfallTime
        invalidate()
    }

    fun getRainfallConvertTimeListener(): NTRainfallConvertTimeListener? {
        return rainfallConvertTimeListener
    }

    /**
     * The listener is called only from loadSuccessConvertTime, after a loaded convert time has
     * replaced convertDate.
     */
    fun setRainfallConvertTimeListener(listener: NTRainfallConvertTimeListener?) {
        this.rainfallConvertTimeListener = listener
    }

    /**
     * Synchronized with updateCamera, so a condition swap never happens in the middle of a frame's
     * update.
     */
    @Synchronized
    fun setCondition(condition: NTRainfallGradationCondition) {
        // Passing the same condition again does nothing, so its listener is not rebuilt and the
        // caches are kept.
        if (this.condition == condition) return
        this.condition?.apply {
            statusChangeListener = null
        }
        // A refresh status drops loaded binaries as well as drawn polygons; any other status
        // change only rebuilds polygons, for example after a colour change.
        condition.statusChangeListener = object : NTRainfallGradationCondition.NTOnRainfallGradationStatusChangeListener {
            override fun onChangeStatus(isRefresh: Boolean) {
                if (isRefresh) {
                    clearCache()
                }
                clearDrawCache()
                invalidate()
            }
        }
        this.condition = condition
        clearCache()
        invalidate()
    }

    /**
     * Points both the layer and its native polygon renderer at this manager's dataSource, so
     * renderables added in updateRainfallGradation are the ones drawn.
     */
    override fun init() {
        val layer = (mapGLContext.environment as NavMapRenderer).rainfallGradationLayer
        rainfallGradationLayer = layer.apply {
            this.dataSource = this@NTRainfallGradationManager.dataSource
            this.polygonRenderer.apply {
                nativePolygon.setDataSource(this@NTRainfallGradationManager.dataSource.nativeSource)
            }
        }
    }

    /**
     * Empties all polygon and texture caches and both pending-removal lists; the binary caches are
     * kept.
     */
    override fun onUnload() {
        super.onUnload()
        textureCacheMap.clear()
        removedTexture.clear()
        renderableCacheMap.values.forEach {
            it.clear()
        }
        removedRenderable.clear()
    }

    /**
     * The data source is destroyed before the base class finishes its own teardown.
     */
    override fun onDestroy() {
        dataSource.destroy()
        super.onDestroy()
    }

    /**
     * The base class updates first; without both a render context and an environment, no gradation
     * update runs.
     */
    @Synchronized
    override fun updateCamera(graphicContext: RenderContext?, environment: Environment?) {
        super.updateCamera(graphicContext, environment)
        val context = graphicContext ?: return
        val env = environment ?: return
        updateRainfallGradation(context, env)
    }

    /**
     * 降雨グラデーションを更新する.
     *
     * @param graphicsContext グラフィックコンテキスト.
     * @param environment 地図環境.
     */
    private fun updateRainfallGradation(graphicsContext: RenderContext, environment: Environment) {
        // dataSource is refilled from scratch each update, so only meshes in the current view are
        // drawn.
        dataSource.clear()

        // Frees resources queued by cache eviction or clearing, now that a RenderContext is at
        // hand.
        removedTexture.forEach {
            graphicsContext.disposeTexture(it)
        }
        removedTexture.clear()

        removedRenderable.forEach {
            it.destroy()
        }
        removedRenderable.clear()

        // A missing condition counts as hidden; dataSource stays empty, so nothing is drawn.
        val conditionCheck = condition?.isVisible ?: false
        if (!conditionCheck) return

        val nvCamera = (environment as NavMapRenderer).camera
        // Copies the map camera into calculationCamera so that changing its scale does not alter
        // the camera used for drawing.
        val meshTitleScale = convertRequestScale(nvCamera.meshScale)
        val camera = calculationCamera.also {
            it.set(nvCamera)
            it.setScaleInfoByTileZoomLevel(nvCamera.tileZoomLevel, meshTitleScale)
        }
        val meshList = camera.calcMeshArray()
        // メッシュが取得されなかった場合は情報を削除する
        if (meshList == null || meshList.isEmpty()) {
            // With no visible meshes, cached polygons are queued for disposal while loaded
            // binaries are kept.
            clearDrawCache()
            return
        }

        // Sizes the caches from the mesh span between the view's min and max corners; a span of
        // x=2, y=1 gives (2+3)*(1+3)=20 meshes.
        camera.boundingRect.apply {
            val boundingTopLeftMeshName = NTNvMesh.getName(minLocation, camera.meshScale)
            val boundingBottomRightMeshName = NTNvMesh.getName(maxLocation, camera.meshScale)
            val meshPosition = NTNvMesh.getRookPosition(boundingTopLeftMeshName, boundingBottomRightMeshName)
            resizeCache((meshPosition.x + 3) * (meshPosition.y + 3))
        }

        fetchRainfallIfNeeded(graphicsContext, camera, meshList.toList())
    }

    /**
     * リクエスト用のスケールに変換する.
     */
    private fun convertRequestScale(scale: Int): Int {
        // Any scale of -1 or above becomes 0, and anything below becomes -1; for example, 3 gives
        // 0 and -2 gives -1.
        return if (scale > -1) 0 else -1
    }

    /**
     * LRUのキャッシュサイズ調整処理.
     *
     * @param meshNum サイズ
     */
    private fun resizeCache(meshNum: Int) {
        // Every time slot receives the same capacity, (meshNum*1.5) truncated; for example, 21
        // meshes give 31.
        binaryCacheMap.values.forEach {
            it.jumpUpCapacity((meshNum * DEFAULT_CACHE_JUMP_UP_SCALE).toInt())
        }
        renderableCacheMap.values.forEach {
            val cacheCount = (meshNum * DEFAULT_CACHE_JUMP_UP_SCALE).toInt()
            it.jumpUpCapacity(cacheCount)
        }
    }

    /**
     * データ（タイル）の読み込みが必要であれば取得してレンダリングマップに追加する.
     *
     * @param graphicsContext 画像描画用コンテキスト.
     * @param camera          LOD用カメラ.
     * @param meshList        リクエストするメッシュ取得.
     */
    private fun fetchRainfallIfNeeded(
        graphicsContext: RenderContext,
        camera: NTNvProjectionCamera,
        meshList: List<String>
    ) {
        // A mesh already built for the drawn time is reused directly; otherwise its nine binaries
        // are gathered before any polygon is built.
        meshList.forEach { meshTitle ->
            val cachePolygon = renderableCacheMap[drawRainfallTime]?.get(meshTitle)
            if (cachePolygon != null) {
                dataSource.addRenderable(meshTitle, cachePolygon)
                return@forEach
            }

            // Includes the mesh itself as CENTER, so the map has nine entries.
            val loadMeshList = getAroundMeshList(meshTitle)
            // 周辺メッシュのバイナリデータ
            val binaryDataMap = LinkedHashMap<MeshPositionType, ByteArray>()
            loadMeshList.forEach {
                val meshPositionType = it.key
                val loadMeshName = it.value
                // Binaries are cached per rainfall time, so a neighbour loaded for one time does
                // not count for another.
                val cacheData = binaryCacheMap[drawRainfallTime]?.get(loadMeshName)
                if (cacheData != null) {
                    binaryDataMap[meshPositionType] = cacheData
                } else {
                    // リクエストを発行
                    val convertTimeText = convertDate?.let { CONVERT_TIME_DATE_FORMATTER.format(it) }
                    val requestParam = NTRainfallMainRequestParam(loadMeshName, NTRainfallKey(convertTimeText, isDetail))
                    // Exact-key results are used first, then the latest data if its time matches
                    // convertDate; otherwise the request is queued and this neighbour stays
                    // missing for now.
                    val requestResult = getRainfallMainRequestResult(requestParam) ?: kotlin.run {
                        // キャッシュにない場合はリクエストキューに追加
                        rainfallLoader.addMainRequestQueue(requestParam)
                        return@forEach
                    }

                    val mesh = requestResult.mainInfo.rainfallData[drawRainfallTime]
                    // One response holds every rainfall time, so all of them are cached below and
                    // a later time switch needs no new request. If the response's time differs,
                    // loadSuccessConvertTime clears those caches again, but binaryDataMap keeps
                    // its local copy.
                    if (mesh != null) {
                        // 選択された時刻のデータはそのまま登録
                        binaryDataMap[meshPositionType] = mesh
                    }

                    // すべての時刻のデータをキャッシュに登録
                    requestResult.mainInfo.rainfallData.forEach { (rainfallTime, data) ->
                        binaryCacheMap[rainfallTime]?.put(loadMeshName, data)
                    }

                    // 変換時刻更新
                    loadSuccessConvertTime(requestResult.mainInfo.convertTime)
                }
            }

            // Any missing neighbour skips the mesh this update; it is retried on a later update
            // once the queued request lands in the loader's cache.
            if (binaryDataMap.size >= MeshPositionType.values().size) {
                loadSuccessRainfall(graphicsContext, camera, meshTitle, drawRainfallTime, binaryDataMap)
            }
        }
    }

    /**
     * 基準メッシュと周辺メッシュの名前を取得する.
     *
     * @param baseMeshName 基準メッシュ名.
     */
    private fun getAroundMeshList(baseMeshName: String): Map<MeshPositionType, String> {
        val result = LinkedHashMap<MeshPositionType, String>()
        // Neighbour names come from each type's offsets; for example, LEFT_TOP uses (-1, 1).
        MeshPositionType.values().forEach { type ->
            val meshName = NTNvMesh.getRookName(baseMeshName, type.offsetX, type.offsetY)
            result[type] = meshName
        }
        return result
    }

    /**
     * ロード成功.
     *
     * @param graphicsContext グラフィックコンテキスト.
     * @param camera          カメラ.
     * @param meshTitle       メッシュ.
     * @param rainfallTime    時間.
     * @param meshMap         LOD配列.
     */
    private fun loadSuccessRainfall(
        graphicsContext: RenderContext,
        camera: NTNvProjectionCamera,
        meshTitle: String,
        rainfallTime: MeshUtil,
        meshMap: Map<MeshPositionType, ByteArray>
    ) {
        // A null result (a missing binary or no bitmap) leaves the mesh uncached, so the next
        // update tries again.
        val rainFallRenderable = createRenderable(
            graphicsContext,
            camera,
            meshTitle,
            rainfallTime,
            meshMap
        ) ?: return

        // Lodポリゴンの登録
        renderableCacheMap[rainfallTime]?.put(meshTitle, rainFallRenderable)
        // Cached for reuse on later updates and added to this update's source so it is drawn now.
        dataSource.addRenderable(meshTitle, rainFallRenderable)
    }

    /**
     * ロード成功時の時刻情報更新.
     *
     * @param convertTime データ更新時刻
     */
    @Synchronized
    private fun loadSuccessConvertTime(convertTime: String) {
        // Unparsable or equal times change nothing; a new time goes through setConvertDate, which
        // clears the caches and invalidates before the listener hears of it.
        try {
            val loadTime = CONVERT_TIME_DATE_FORMATTER.parse(convertTime) ?: return
            convertDate?.apply {
                if (loadTime.compareTo(this) == 0) {
                    return
                }
            }
            setConvertDate(loadTime)
            rainfallConvertTimeListener?.onChange(convertDate)
        } catch (e: ParseException) {
            return
        }
    }

    /**
     * キャッシュからRainfallMainRequestResultを取得する.
     */
    private fun getRainfallMainRequestResult(requestParam: NTRainfallMainRequestParam): NTRainfallMainRequestResult? {
        // 要求パラメータと見つかった場合のパラメータが完全一致の場合
        rainfallLoader.getMainCacheData(requestParam)?.apply {
            // A result for the exact mesh and key is accepted without checking its time.
            return this
        }
        // 完全一致がなかった場合は最新情報でのチェック
        return rainfallLoader.getMainCacheData(NTRainfallMainRequestParam(requestParam.meshName, NTRainfallKey())).let {
            if (it == null) {
                null
            } else {
                try {
                    val meshConvertTime = CONVERT_TIME_DATE_FORMATTER.parse(it.mainInfo.convertTime)
                    // The latest data is used only when its time equals convertDate; with a null
                    // convertDate, a parsed time never matches, so the request is queued instead.
                    if (convertDate == meshConvertTime) it else null
                } catch (e: Exception) {
                    null
                }
            }
        }
    }

    /**
     * ポリゴンを生成する.
     *
     * @param graphicsContext グラフィックコンテキスト.
     * @param camera          カメラ.
     * @param mesh            メッシュ名.
     * @param rainfallTime    時間.
     * @param dataMap         LOD配列.
     */
    private fun createRenderable(
        graphicsContext: RenderContext,
        camera: NTNvProjectionCamera,
        mesh: String,
        rainfallTime: MeshUtil,
        dataMap: Map<MeshPositionType, ByteArray>
    ): PolygonLayer? {
        // A missing blob or bitmap returns null; a blob that was built is destroyed before
        // returning.
        val pixelBlobInfo = createPixelBlobInfo(mesh, dataMap)
        val bitmap = pixelBlobInfo?.pixelBlobToBitmap()
        if (bitmap == null) {
            pixelBlobInfo?.destroy()
            return null
        }

        val texture = graphicsContext.createTexture(
            bitmap,
            Texture.TextureOptions()
        )

        // Stored under the same (time, mesh) key the eviction listener and clearDrawCache use, so
        // the texture is disposed together with its polygon.
        textureCacheMap[Pair(rainfallTime, mesh)] = texture

        // Fractions 0 and 1 pick the two opposite corners of the mesh, giving the rectangle the
        // polygon covers.
        val meshStartPosition = NTNvMesh.getLocation(mesh, 0f, 0f)
        val meshEndPosition = NTNvMesh.getLocation(mesh, 1f, 1f)

        // Create area shape
        val polygonGeometry = RectPolygonGeometry(meshStartPosition, meshEndPosition)

        val renderable = PolygonRenderableImpl(polygonGeometry, createGradationMaterial(GradationMaterialCreateArguments(
            graphicsContext = graphicsContext,
            camera = camera,
            pixelBlobInfo = requireNotNull(pixelBlobInfo),
            dataBounds = NTGeoRect(pixelBlobInfo.minLocation, pixelBlobInfo.maxLocation),
            meshBounds = NTGeoRect(meshStartPosition, meshEndPosition),
            texture = texture
        )))
        // The blob is released once the material has read its splits, data type and bounds; the
        // polygon itself is owned by the cache.
        pixelBlobInfo.destroy()
        return renderable
    }

    /**
     * PixelBlobInfo の構築.
     *
     * @param mesh    メッシュ名.
     * @param dataMap LOD配列.
     */
    private fun createPixelBlobInfo(mesh: String, dataMap: Map<MeshPositionType, ByteArray>): NTNvPixelBlobInfo? {
        // If any one of the nine binaries is absent, no blob is built.
        val centerBinary = dataMap[MeshPositionType.CENTER] ?: return null
        val leftBinary = dataMap[MeshPositionType.LEFT] ?: return null
        val topBinary = dataMap[MeshPositionType.TOP] ?: return null
        val rightBinary = dataMap[MeshPositionType.RIGHT] ?: return null
        val bottomBinary = dataMap[MeshPositionType.BOTTOM] ?: return null
        val leftTopBinary = dataMap[MeshPositionType.LEFT_TOP] ?: return null
        val rightTopBinary = dataMap[MeshPositionType.RIGHT_TOP] ?: return null
        val leftBottomBinary = dataMap[MeshPositionType.LEFT_BOTTOM] ?: return null
        val rightBottomBinary = dataMap[MeshPositionType.RIGHT_BOTTOM] ?: return null

        // The grid builder takes all eight neighbours along with the centre before building for
        // this mesh name.
        val pixelBlob = NTNvRainfallGridToPixelBlobBuilder.builder().center(centerBinary).left(leftBinary).top(topBinary)
            .right(rightBinary).bottom(bottomBinary).leftTop(leftTopBinary).rightTop(rightTopBinary)
            .leftBottom(leftBottomBinary).rightBottom(rightBottomBinary)
            .build(mesh)
        return NTNvPixelBlobInfo(pixelBlob)
    }

    /**
     * マテリアル生成時の引数.
     *
     * @param graphicsContext グラフィックコンテキスト.
     * @param camera          カメラ.
     * @param pixelBlobInfo   ペイロードに含まれる降雨量配列内容.
     * @param dataBounds      描画対象範囲.
     * @param meshBounds      メッシュの範囲.
     * @param texture         降雨量配列のテクスチャ.
     */
    private data class GradationMaterialCreateArguments(
        val graphicsContext: RenderContext,
        val camera: NTNvProjectionCamera,
        val pixelBlobInfo: NTNvPixelBlobInfo,
        val dataBounds: NTGeoRect,
        val meshBounds: NTGeoRect,
        val texture: Texture
    )

    private fun createGradationMaterial(arguments: GradationMaterialCreateArguments): GradationMaterial {
        /**
         * Applies the texture, colour table, splits and bounds, then the snow grid settings and
         * the camera used for this mesh.
         */
        return arguments.graphicsContext.createGradationMaterial().apply {
            setTexture(arguments.texture)
            createIntToColorMap().forEach { (t, u) ->
                setColorAt(t, u)
            }
            setSplit(arguments.pixelBlobInfo.dataSplit, arguments.pixelBlobInfo.textureSplit)
            setArea(arguments.dataBounds, arguments.meshBounds)
            // 雪のグリッデの設定
            val enabled = isSnowEdgeEnabled(arguments.pixelBlobInfo)
            setGridLineEnabled(enabled)
            val displayMetrics = mapGLContext.resources.displayMetrics
            // A gap from the condition is used as given; otherwise 7dp is scaled by density, so
            // density 3 gives 21 and a line width of 3.
            setGridLineGap(condition?.snowEdgeGap ?: (DEFAULT_SNOW_GRID_GAP * displayMetrics.density))
            setGridLineWidth(DEFAULT_SNOW_GRID_WIDTH * displayMetrics.density)
            setGridLineColor(SNOW_GRID_LINE_COLOR)
            setCamera(arguments.camera)
        }
    }

    /**
     * 雪のグリッデを描画が有効か判定を行う.
     *
     * @param pixelBlobInfo 描画に利用している降雨量の配列.
     */
    private fun isSnowEdgeEnabled(pixelBlobInfo: NTNvPixelBlobInfo): Boolean {
        val isSnowEdge = condition?.isSnowEdge() ?: false
        // The snow grid needs both the condition's snow edge flag and blob data of type 3; a
        // missing condition disables it.
        val isRainDirect = pixelBlobInfo.dataType == DATA_TYPE_RAIN_SNOW
        return isSnowEdge && isRainDirect
    }

    /**
     * 色のマップを作成.
     *
     * @return map key:コード value:色
     */
    private fun createIntToColorMap(): MutableMap<Int, FloatColor> {
        val result = mutableMapOf<Int, FloatColor>()
        // Keys become their enum ordinal; a condition without the chosen map yields an empty
        // table.
        if (isDetail) {
            val colorMap = condition?.detailColor ?: return result
            for ((key, value) in colorMap) {
                // Channels are passed as 0–1 floats with alpha last, so 0xFF0000FF gives (0, 0,
                // 1, 1).
                val floatColor = FloatColor(
                    Color.red(value) / 255f,
                    Color.green(value) / 255f,
                    Color.blue(value) / 255f,
                    Color.alpha(value) / 255f
                )
                result[key.ordinal] = floatColor
            }
        } else {
            val colorMap = condition?.colorMap ?: return result
            for ((key, value) in colorMap) {
                val floatColor = FloatColor(
                    Color.red(value) / 255f,
                    Color.green(value) / 255f,
                    Color.blue(value) / 255f,
                    Color.alpha(value) / 255f
                )
                // ARGB 0x80FF8000 becomes (1, about 0.502, 0, about 0.502).
                result[key.ordinal] = floatColor
            }
        }
        return result
    }

    /**
     * 描画用キャッシュとデータキャッシュを削除.
     */
    private fun clearCache() {
        // Drops polygons and textures first, then loaded binaries, so everything is fetched and
        // rebuilt.
        clearDrawCache()
        clearDataCache()
    }

    /**
     * 描画用キャッシュの削除.
     */
    @Synchronized
    private fun clearDrawCache() {
        // Moves resources to the removal lists rather than freeing them, since disposal needs the
        // RenderContext of the next update.
        removedTexture.addAll(textureCacheMap.values)
        textureCacheMap.clear()
        renderableCacheMap.values.forEach {
            removedRenderable.addAll(it.values)
            it.clear()
        }
    }

    /**
     * データキャッシュの削除.
     */
    @Synchronized
    private fun clearDataCache() {
        // Empties every time slot's binary cache, then queues all textures and polygons for
        // disposal like clearDrawCache.
        binaryCacheMap.values.forEach {
            it.clear()
        }
        removedTexture.addAll(textureCacheMap.values)
        textureCacheMap.clear()
        renderableCacheMap.values.forEach {
            removedRenderable.addAll(it.values)
            it.clear()
        }
    }
}
