package app.map

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.SparseArray

import app.color.LocationDefaults
import app.map.capture.MapCapture
import geo.GeoRectIndex
import geo.RectRegistry
import app.map.layer.UnitLayer
import app.map.layer.additiontile.AdditionTileLayer
import app.map.layer.additiontile.AdditionTileLayerGroup
import app.map.layer.area.AreaLayer
import app.map.layer.arrow.ArrowLayer
import app.render.building.BuildingLayer
import app.map.layer.circle.CircleLayer
import app.map.layer.cloud.CloudLayer
import app.map.layer.compass.CompassLayer
import app.map.layer.contour.ContourLayer
import app.map.layer.copyright.CopyrightLayer
import app.map.crowd.CrowdInfoLayer
import app.map.layer.custom.CustomLayer
import app.map.layer.fill.FillLayer
import app.map.layer.forecast.TrafficForecastRetrofitTypeRef
import app.map.layer.frame.FrameLayer
import app.map.layer.grid.GridLayer
import app.map.grid.GridFrozenRoadLayer
import app.map.layer.gridweather.GridWeatherLayer
import app.map.layer.ground.GroundLayer
import app.map.layer.ground.GroundSetup
import app.map.layer.guide.GuideLayer
import app.map.layer.heat.HeatLayer
import app.map.layer.highlight.HighlightLayer
import app.map.layer.icon.IconLayer
import app.map.layer.image.ImageLayer
import app.map.layer.indoor.IndoorLayer
import app.map.layer.indoor.MapLock
import app.map.layer.label.LabelLayer
import app.map.layer.landform.LandformLayer
import app.map.layer.line.LineLayer
import app.map.layer.location.LocationLayer
import app.map.layer.marker.MarkerLayer
import app.map.layer.mesh.MeshLayer
import app.map.layer.outline.OutlineLayer
import app.map.layer.pin.PinLayer
import app.map.layer.poi.PoiLayer
import app.map.layer.polygon.PolygonLayer
import app.map.layer.polyline.PolylineLabelLayer
import app.map.layer.polyline.PolylineLayer
import app.map.layer.railway.RailwayLayer
import app.map.layer.rainfall.RainfallLayer
import app.map.layer.reduced.ReducedShapeLayer
import app.map.layer.region.RegionLayer
import overlay.road.RoadLayer
import app.route.RouteLayer
import app.map.layer.ruler.RulerLayer
import app.map.layer.scale.ScaleLayer
import app.map.layer.sea.SeaLayer
import app.map.layer.shape.ShapeLayer
import app.map.layer.sign.SignLayer
import app.map.layer.sky.SkyEffectLayer
import app.sky.SkyLayer
import app.map.layer.snowdepth.SnowDepthLayer
import app.map.layer.spot.SpotIconLayer
import app.map.layer.spot.SpotLabelLayer
import app.map.layer.spot.SpotLayer
import app.map.layer.station.StationLayer
import app.map.layer.temperature.TemperatureLayer
import app.map.layer.terrain.TerrainLayer
import app.map.layer.text.TextLayer
import app.thunder.ThunderLayer
import app.map.layer.traffic.TrafficLayer
import map.typhoon.TyphoonLayer
import app.map.layer.userdata.UserLineLayer
import app.map.layer.userdata.UserPointLayer
import app.map.layer.userdata.UserPolygonLayer
import app.map.layer.uvrays.UvRaysLayer
import app.map.layer.weather.WeatherLayer
import app.map.wind.WindLayer
import map.mesh.DrawRectMeshArrayProvider
import map.mesh.MeshArrayCache
import app.map.mesh.MeshViewUpdater
import app.map.resource.GlResource
import app.overlay2.MapHolder
import app.overlay2.MapLink
import app.overlay2.RenderStats
import app.overlay2.ZoomConverter
import app.overlay3.TextureCache
import app.overlay3.TextureUtils

import com.sysazo.components.common.location.NTDatum
import com.sysazo.components.common.location.NTFloorData
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.options.NTMapOptions
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent
import com.sysazo.components.map3.render.NTMapGLContext
import com.sysazo.components.map3.render.manager.NTAbstractGLManager
import com.sysazo.components.map3.render.manager.additiontile.NTAdditionTileManager
import com.sysazo.components.map3.render.ndk.NTNvCamera
import com.sysazo.components.map3.render.ndk.NTNvPolygonReductor
import com.sysazo.components.map3.render.ndk.gl.NTNvGLFog
import com.sysazo.components.map3.render.ndk.gl.crowdinfo.NTNvCrowdInfoRenderer
import com.sysazo.components.map3.render.ndk.gl.gridfrozenroad.NTNvGridFrozenRoadRenderer
import com.sysazo.components.map3.render.ndk.gl.gridweather.NTNvGridWeatherRenderer
import com.sysazo.components.map3.render.ndk.gl.rainfall.NTNvRainfallRenderer
import com.sysazo.components.map3.render.ndk.gl.route.NTNvMultiSegment
import com.sysazo.components.map3.render.ndk.gl.snowdepth.NTNvSnowDepthRenderer
import com.sysazo.components.map3.render.ndk.gl.temperature.NTNvTemperatureRenderer
import com.sysazo.components.map3.render.ndk.gl.thunder.NTNvThunderRenderer
import com.sysazo.components.map3.render.ndk.gl.uvrays.NTNvUvRaysRenderer

import java.nio.IntBuffer
import java.util.concurrent.CopyOnWriteArrayList

import render.gl.BlendFactor
import render.gl.DrawRegion
import render.gl.GlRenderContext

import kotlin.NoWhenBranchMatchedException

/**
 * Builds every map layer, stacks them in rootLayerGroup and draws them each frame. draw and
 * processCaptureRequests hold this object's monitor, the same one the surface callbacks take.
 */
class NavMapRenderer(context: Context, options: NTMapOptions) : MapRenderer(context), Environment {

    /**
     * draw returns at once until both surfaceReady and viewReady are true.
     */
    @JvmField var surfaceReady = false
    @JvmField var viewReady = false
    @JvmField val depthEnabled = true

    /**
     * Copy-on-write, so processCaptureRequests can remove listeners while iterating, and requests
     * added from other threads during a capture wait for a later frame.
     */
    @JvmField val captureRequests = CopyOnWriteArrayList<MapCapture.ActionListener>()

    @JvmField val datumSettings = options.datumSettings

    @JvmField val camera = GLCamera()
    @JvmField val viewUpdater = MeshViewUpdater()
    @JvmField val meshParams = MeshArrayCache(datumSettings)

    /**
     * A no-op model by default, so flush is valid before a real model is set.
     */
    @JvmField var mapModel: MapInteraction = MapInteraction.NullMapInteraction()
    @JvmField val mapEventDispatcher = MapHolder(this)
    @JvmField val mapCameraHolder = ZoomConverter().apply { relay = MapViewRelay(this@NavMapRenderer) }
    @JvmField val mapInputHolder = MapLink().apply {
        owner = this@NavMapRenderer
        relay = MapStyleRelay(this@NavMapRenderer)
    }
    @JvmField val renderModeHolder = RenderStats(options.mapRenderMode)

    @JvmField val glContext = NTMapGLContext(context, this, options)
    @JvmField val sparseLayerHolder = TextureCache().apply { entries = SparseArray() }
    @JvmField val mapLightState = ColorUpdater().apply {
        style = null
        // Three components read as red, green and blue for both the clear color and the fog color.
        color = FloatArray(3)
        host = MapLayerRelay(this@NavMapRenderer)
    }

    @JvmField val indoorLoaderManager = MapLock(
        glContext.a.indoorLoader,
        MapTileRelay(this)
    )
    @JvmField val polygonReductor = NTNvPolygonReductor()
    @JvmField val tileCacheHolder = GeoRectIndex()

    /**
     * These two registries are shared by polygonLayer, outlineLayer, fillLayer and
     * plainPolygonLayer and are reset at the start of every draw.
     */
    @JvmField val tileQueueA = RectRegistry(1)
    @JvmField val tileQueueB = RectRegistry(1)

    @JvmField val labelLayer = LabelLayer(context, this)
    @JvmField val markerLayer = MarkerLayer(context, this)
    @JvmField val rulerLayer = RulerLayer(this)
    @JvmField val frontIconLayer = IconLayer(context, this)
    @JvmField val backIconLayer = IconLayer(context, this)
    @JvmField val backShapeLayer = ShapeLayer(context, this)
    @JvmField val frontShapeLayer = ShapeLayer(context, this)
    @JvmField val circleLayer = CircleLayer(this)
    @JvmField val lineLayer = LineLayer(this)
    @JvmField val contourLayer = ContourLayer(this)
    @JvmField val poiLayer = PoiLayer(context, this)
    @JvmField val pinLayer = PinLayer(context, this)
    @JvmField val roadLayer = RoadLayer(this)
    @JvmField val trafficLayer = TrafficLayer(this)
    @JvmField val highlightLayer = HighlightLayer(this)
    @JvmField val compassLayer = CompassLayer(this)
    @JvmField val snowCoverLayer = com.sysazo.components.map3.render.layer.snowcover.a_2(context, this)
    /**
     * Each native renderer gets the display density before its first frame.
     */
    @JvmField val snowDepthLayer = SnowDepthLayer(this).also { layer ->
        val renderer = NTNvSnowDepthRenderer()
        layer.renderer = renderer
        renderer.setDensity(context.resources.displayMetrics.density)
    }
    @JvmField val thunderLayer = ThunderLayer(this).also { layer ->
        val renderer = NTNvThunderRenderer()
        layer.renderer = renderer
        renderer.setDensity(context.resources.displayMetrics.density)
    }
    @JvmField val gridLayer = GridLayer(this)
    @JvmField val scaleLayer = ScaleLayer(this)
    @JvmField val imageLayer = ImageLayer(this).also { layer -> layer.context = context }
    @JvmField val uvRaysLayer = UvRaysLayer(this).also { layer ->
        val renderer = NTNvUvRaysRenderer()
        layer.renderer = renderer
        renderer.setDensity(context.resources.displayMetrics.density)
    }
    @JvmField val rainfallLayer = RainfallLayer(this).also { layer ->
        val renderer = NTNvRainfallRenderer()
        layer.renderer = renderer
        renderer.setDensity(context.resources.displayMetrics.density)
    }
    @JvmField val cloudLayer = CloudLayer(this)
    @JvmField val windLayer = WindLayer(context, this)
    @JvmField val typhoonLayer = TyphoonLayer(context, this)
    @JvmField val guideLayer = GuideLayer(context, this)
    @JvmField val forecastLayer = TrafficForecastRetrofitTypeRef(this)
    @JvmField val userPointLayer = UserPointLayer(this)
    @JvmField val userLineLayer = UserLineLayer(this)
    @JvmField val userPolygonLayer = UserPolygonLayer(this)
    @JvmField val frontCustomLayer = CustomLayer(this)
    @JvmField val backCustomLayer = CustomLayer(this)
    @JvmField val locationLayer = LocationLayer(this).also { layer ->
        layer.location = NTGeoLocation(LocationDefaults.DEFAULT_LOCATION)
    }
    @JvmField val postalCodeAreaLayer = com.sysazo.components.map3.render.layer.postalcodeareapolygon.c_2(this)
    @JvmField val areaLayer = AreaLayer(this)
    @JvmField val signLayer = SignLayer(context, this)
    @JvmField val buildingLayer = BuildingLayer(glContext.b().meshLoader, this)
    @JvmField val skyEffectLayer = SkyEffectLayer(this)

    /**
     * Property initializers and init blocks run in declaration order, so GroundSetup runs after
     * buildingLayer and before meshLayer is built.
     */
    init {
        GroundSetup(glContext, this)
    }

    @JvmField val meshLayer = MeshLayer(glContext.b().meshLoader, this)
    @JvmField val stationLayer = StationLayer(context, this)
    @JvmField val railwayLayer = RailwayLayer(this)
    @JvmField val routeLayer = RouteLayer(this).also { layer ->
        layer.camera = NTNvCamera()
        layer.multiSegment = NTNvMultiSegment()
        layer.paths = ArrayList()
        layer.pendingPaths = ArrayList()
    }
    @JvmField val crowdInfoLayer = CrowdInfoLayer(this).also { layer ->
        val renderer = NTNvCrowdInfoRenderer()
        layer.renderer = renderer
        renderer.setDensity(context.resources.displayMetrics.density)
    }
    @JvmField val terrainLayer = TerrainLayer(context, this)
    @JvmField val weatherLayer = WeatherLayer(context, this)
    @JvmField val temperatureLayer = TemperatureLayer(this).also { layer ->
        val renderer = NTNvTemperatureRenderer()
        layer.renderer = renderer
        renderer.setDensity(context.resources.displayMetrics.density)
    }
    @JvmField val gridWeatherLayer = GridWeatherLayer(this).also { layer ->
        val renderer = NTNvGridWeatherRenderer()
        layer.renderer = renderer
        renderer.setDensity(context.resources.displayMetrics.density)
    }
    @JvmField val gridFrozenRoadLayer = GridFrozenRoadLayer(this).also { layer ->
        val renderer = NTNvGridFrozenRoadRenderer()
        layer.renderer = renderer
        renderer.setDensity(context.resources.displayMetrics.density)
    }
    @JvmField val heatLayer = HeatLayer(this)
    /**
     * All three indoor layers share the one mesh loader of indoorLoaderManager; only the third
     * draws in overlay mode.
     */
    @JvmField val baseIndoorLayer = IndoorLayer(indoorLoaderManager.meshLoader, this)
    @JvmField val indoorLayer = IndoorLayer(indoorLoaderManager.meshLoader, this)
    @JvmField val indoorOverlayLayer = IndoorLayer(indoorLoaderManager.meshLoader, this).also { layer ->
        layer.overlayMode = true
    }
    @JvmField val markerGroup = UnitLayer()
    @JvmField val indoorMarkerGroup = UnitLayer()
    @JvmField val shapeGroup = UnitLayer()
    @JvmField val lowerGroup = UnitLayer()
    @JvmField val copyrightLayer = CopyrightLayer(this)
    @JvmField val polylineLayer = PolylineLayer(this)
    @JvmField val polylineLabelLayer = PolylineLabelLayer(this)
    @JvmField val frameLayer = FrameLayer(this)

    init {
        // These start hidden; baseIndoorLayer stays visible.
        indoorMarkerGroup.setVisible(false)
        indoorLayer.setVisible(false)
        indoorOverlayLayer.setVisible(false)
    }

    @JvmField val skyLayer = SkyLayer(context, this)
    @JvmField val groundLayer = GroundLayer(this)
    @JvmField val landformLayer = LandformLayer(context, this)
    @JvmField val polygonLayer = PolygonLayer(context, this, polygonReductor, tileCacheHolder, tileQueueA, tileQueueB)
    @JvmField val outlineLayer = OutlineLayer(context, this, tileQueueB, tileCacheHolder)
    @JvmField val fillLayer = FillLayer(context, this, polygonReductor, tileQueueA, tileQueueB)
    @JvmField val plainPolygonLayer = PolygonLayer(context, this, polygonReductor, tileCacheHolder, tileQueueA, null)
    @JvmField val seaLayer = SeaLayer(context, this)
    @JvmField val regionLayer = RegionLayer(this).also { layer ->
        layer.drawRegion = DrawRegion()
        // All four bounds are set to -1 and invalidated together under the layer's own monitor.
        synchronized(layer) {
            layer.left = -1.0f
            layer.top = -1.0f
            layer.right = -1.0f
            layer.bottom = -1.0f
            layer.invalidate()
        }
    }
    @JvmField val regionGroup = UnitLayer()
    @JvmField val upperGroup = UnitLayer()
    @JvmField val reducedShapeLayer = ReducedShapeLayer(this, polygonReductor)
    @JvmField val arrowLayer = ArrowLayer(this)
    @JvmField val textLayer = TextLayer(context, this)
    @JvmField val spotIconLayer = SpotIconLayer(context, this)
    @JvmField val spotLabelLayer = SpotLabelLayer(context, this)
    @JvmField val spotLayer = SpotLayer(this)
    @JvmField val additionTileLayerGroup = AdditionTileLayerGroup(this)

    init {
        // One addition tile layer per key of the addition tile manager
        if (glContext.c["NTAdditionTileManager"] as NTAdditionTileManager? != null) {
            for (keyName in (glContext.c["NTAdditionTileManager"] as NTAdditionTileManager).keyNameList) {
                val layerGroup = additionTileLayerGroup
                val layer = AdditionTileLayer(this, tileCacheHolder)
                layerGroup.layers.add(layer)
                layerGroup.layersByKey.put(keyName, layer)
            }
        }
    }

    /**
     * Must be declared after every layer it adds, since the init block below reads them in
     * declaration order.
     */
    @JvmField val rootLayerGroup = UnitLayer()

    init {
        // Layers are drawn in the order they are added
        rootLayerGroup.addLayer(skyLayer)
        rootLayerGroup.addLayer(groundLayer)
        rootLayerGroup.addLayer(additionTileLayerGroup)
        rootLayerGroup.addLayer(terrainLayer)
        rootLayerGroup.addLayer(meshLayer)
        rootLayerGroup.addLayer(roadLayer)
        rootLayerGroup.addLayer(landformLayer)
        rootLayerGroup.addLayer(seaLayer)
        rootLayerGroup.addLayer(baseIndoorLayer)
        rootLayerGroup.addLayer(regionGroup)
        regionGroup.addLayer(regionLayer)
        rootLayerGroup.addLayer(labelLayer)
        rootLayerGroup.addLayer(polylineLayer)
        rootLayerGroup.addLayer(routeLayer)
        rootLayerGroup.addLayer(contourLayer)
        rootLayerGroup.addLayer(stationLayer)
        rootLayerGroup.addLayer(railwayLayer)
        rootLayerGroup.addLayer(pinLayer)
        rootLayerGroup.addLayer(poiLayer)
        rootLayerGroup.addLayer(trafficLayer)
        rootLayerGroup.addLayer(lowerGroup)
        rootLayerGroup.addLayer(backShapeLayer)
        rootLayerGroup.addLayer(backIconLayer)
        rootLayerGroup.addLayer(markerGroup)
        markerGroup.addLayer(markerLayer)
        rootLayerGroup.addLayer(frontIconLayer)
        rootLayerGroup.addLayer(shapeGroup)
        shapeGroup.addLayer(circleLayer)
        shapeGroup.addLayer(lineLayer)
        rootLayerGroup.addLayer(gridLayer)
        rootLayerGroup.addLayer(buildingLayer)
        rootLayerGroup.addLayer(polylineLabelLayer)
        rootLayerGroup.addLayer(spotLayer)
        rootLayerGroup.addLayer(imageLayer)
        rootLayerGroup.addLayer(rainfallLayer)
        rootLayerGroup.addLayer(windLayer)
        rootLayerGroup.addLayer(cloudLayer)
        rootLayerGroup.addLayer(uvRaysLayer)
        rootLayerGroup.addLayer(gridWeatherLayer)
        rootLayerGroup.addLayer(gridFrozenRoadLayer)
        rootLayerGroup.addLayer(snowDepthLayer)
        rootLayerGroup.addLayer(temperatureLayer)
        rootLayerGroup.addLayer(thunderLayer)
        rootLayerGroup.addLayer(typhoonLayer)
        rootLayerGroup.addLayer(crowdInfoLayer)
        rootLayerGroup.addLayer(weatherLayer)
        rootLayerGroup.addLayer(spotIconLayer)
        rootLayerGroup.addLayer(heatLayer)
        rootLayerGroup.addLayer(frontShapeLayer)
        rootLayerGroup.addLayer(areaLayer)
        rootLayerGroup.addLayer(backCustomLayer)
        rootLayerGroup.addLayer(polygonLayer)
        rootLayerGroup.addLayer(outlineLayer)
        rootLayerGroup.addLayer(fillLayer)
        rootLayerGroup.addLayer(plainPolygonLayer)
        rootLayerGroup.addLayer(textLayer)
        rootLayerGroup.addLayer(postalCodeAreaLayer)
        rootLayerGroup.addLayer(indoorLayer)
        rootLayerGroup.addLayer(indoorMarkerGroup)
        // markerLayer is also a child of markerGroup, so it sits twice in the tree; this copy
        // draws only when indoorMarkerGroup is made visible.
        indoorMarkerGroup.addLayer(markerLayer)
        rootLayerGroup.addLayer(indoorOverlayLayer)
        rootLayerGroup.addLayer(highlightLayer)
        rootLayerGroup.addLayer(rulerLayer)
        rootLayerGroup.addLayer(upperGroup)
        rootLayerGroup.addLayer(frontCustomLayer)
        rootLayerGroup.addLayer(arrowLayer)
        rootLayerGroup.addLayer(spotLabelLayer)
        rootLayerGroup.addLayer(reducedShapeLayer)
        rootLayerGroup.addLayer(userPolygonLayer)
        rootLayerGroup.addLayer(userLineLayer)
        rootLayerGroup.addLayer(userPointLayer)
        rootLayerGroup.addLayer(snowCoverLayer)
        rootLayerGroup.addLayer(compassLayer)
        rootLayerGroup.addLayer(scaleLayer)
        rootLayerGroup.addLayer(guideLayer)
        rootLayerGroup.addLayer(forecastLayer)
        rootLayerGroup.addLayer(locationLayer)
        rootLayerGroup.addLayer(signLayer)
        rootLayerGroup.addLayer(skyEffectLayer)
        rootLayerGroup.addLayer(frameLayer)
        rootLayerGroup.addLayer(copyrightLayer)

        val mapGlContext = glContext
        // Resources and then managers are initialized only after every layer has been built and
        // attached.
        for (resource in mapGlContext.b.values) {
            (resource as GlResource).initialize()
        }
        for (manager in mapGlContext.c.values) {
            (manager as NTAbstractGLManager).init()
        }
    }

    /**
     * Does nothing until the surface and the view are both ready.
     */
    @Synchronized
    override fun draw(glState: GlRenderContext) {
        if (!surfaceReady || !viewReady) return

        glState.setPaused(depthEnabled)

        renderModeHolder.beginFrame(camera)
        viewUpdater.update(camera, datumSettings)

        // Mesh lists and arrays are cleared every frame, so getMeshArray rebuilds them for the
        // current camera.
        meshParams.camera.set(camera)
        meshParams.tokyoMeshRects.clear()
        meshParams.wgs84MeshRects.clear()
        meshParams.tokyoMeshes.clear()
        meshParams.wgs84Meshes.clear()

        // Per-frame shared state is reset before any loader or layer runs.
        polygonReductor.clear()
        tileCacheHolder.rects.reset()
        tileQueueA.reset()
        tileQueueB.reset()

        // Loaders get onPreUpdate before the GL context update and onPostUpdate after it, with the
        // visible meshes as of this frame.
        for (loader in glContext.a.loaderEvents) {
            (loader as INTLoaderEvent).onPreUpdate()
        }

        glContext.q(glState, this)

        indoorLoaderManager.update(meshParams.visibleMeshes())

        glContext.a.let { context ->
            for (loader in context.loaderEvents) {
                (loader as INTLoaderEvent).onPostUpdate((context.environment as NavMapRenderer).meshParams.visibleMeshes())
            }
        }

        camera.setProjectionPerspective()
        mapLightState.let { state ->
            glState.setClearColor(state.color[0], state.color[1], state.color[2])
        }

        // Fog uses the same color as the clear color.
        mapLightState.let { state ->
            NTNvGLFog.SetColor(glState, state.color[0], state.color[1], state.color[2])
        }
        NTNvGLFog.Enable(glState, camera)
        NTNvGLFog.Update(glState, camera)

        glState.clear(true, true)
        glState.enableBlend()
        // ONE with ONE_MINUS_SRC_ALPHA is premultiplied-alpha blending, so layers must output
        // colors already multiplied by alpha.
        glState.setBlendFunc(BlendFactor.ONE, BlendFactor.ONE_MINUS_SRC_ALPHA)

        rootLayerGroup.render(glState, this)
        // Runs after every layer has drawn, so captures hold the full frame.
        processCaptureRequests(glState)
        renderModeHolder.endFrame()
    }

    @Synchronized
    fun processCaptureRequests(glState: GlRenderContext) {
        // A capture reads the whole client area. For 1080x1920 each of the two buffers holds
        // 2,073,600 ints, about 8 MB.
        if (captureRequests.size <= 0) return

        // The float client size is truncated to whole pixels.
        val width = camera.clientWidth.toInt()
        val height = camera.clientHeight.toInt()
        val bufferSize = width * height

        val pixelBuffer = IntBuffer.allocate(bufferSize)
        val swapBuffer = IntBuffer.allocate(bufferSize)

        glState.readPixels(width, height, pixelBuffer)

        // Flip vertically
        for (y in 0 until height) {
            for (x in 0 until width) {
                // Row y lands at row height - 1 - y; with height 4, row 0 becomes row 3 and row 3
                // becomes row 0.
                swapBuffer.put((height - y - 1) * width + x, pixelBuffer[y * width + x])
            }
        }

        // One bitmap is shared by every listener served in this pass.
        val bitmap = Bitmap.createBitmap(width, height, TextureUtils.bitmapConfig)
        bitmap.copyPixelsFromBuffer(swapBuffer)

        val listeners = captureRequests
        // Only the listener at the last index of the size read here is told it is last.
        val lastIndex = listeners.size - 1
        var index = 0

        for (listener in listeners) {
            captureRequests.remove(listener)
            val isLast = index == lastIndex
            // Callbacks are posted to the main looper, so they run on the main thread after this
            // frame, not on the GL thread.
            Handler(Looper.getMainLooper()).post(BitmapCallbackTask(isLast, listener, bitmap))

            index++
        }
    }

    /**
     * Returns the mesh array for the camera's mesh scale in the base datum, building it on first
     * use after each frame's reset. Only TOKYO and WGS84 are handled; any other datum throws
     * NoWhenBranchMatchedException.
     */
    fun getMeshArray(): Array<String> {
        val meshArrays = meshParams
        val datum = meshArrays.datumSettings.baseDatum
        val meshScale = meshArrays.camera.meshScale

        val meshMap = when (datum) {
            NTDatum.TOKYO -> meshArrays.tokyoMeshes
            NTDatum.WGS84 -> meshArrays.wgs84Meshes
            else -> throw NoWhenBranchMatchedException()
        }

        var mesh = meshMap[meshScale]
        if (mesh == null) {
            mesh = meshArrays.createMeshArray(datum, meshScale, meshMap, DrawRectMeshArrayProvider.DEFAULT)
        }
        return mesh
    }

    /**
     * Never returns null: with no current floor an empty NTFloorData is returned.
     */
    fun getFloorData(): NTFloorData {
        val floorData = indoorLayer.renderer.floor
        return floorData ?: NTFloorData()
    }

    /**
     * Called from onSurfaceChanged while that method holds this object's monitor.
     */
    fun flush() {
        mapModel.onSurfaceChanged()
    }
}
