/*
 * Builds every map layer, arranges them into one draw tree and runs each frame's update and
 * drawing for the map view. Construction creates the layers, giving many weather layers a native
 * renderer set to the screen density. It hides some indoor layers, adds one tile layer per
 * addition-tile key, fills rootLayerGroup in draw order, and then initializes the GL context's
 * handlers and managers. Each draw runs under the instance monitor once surfaceReady and viewReady
 * are set. It clears the per-frame mesh and tile caches, updates loaders and cameras, sets clear
 * and fog colors from mapLightState, draws the tree and then services queued screen captures.
 * polygonReductor, tileCacheHolder and the two tile queues are shared scratch objects, handed to
 * several layers and emptied at the start of every frame.
 */
package app.map

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.SparseArray

import app.color.LocationDefaults
import app.map.control2.MapController
import geo.GeoRectIndex
import geo.RectRegistry
import ui.UiElementGroup
import app.map.tile.TileLayerGroup
import app.map.tile.TileRenderLayer
import app.overlay.admin.AdministrativeLayer
import app.map.layer.arrow.ArrowLayer
import app.render.building.BuildingLayer
import overlay2.OverlayManager
import app.map.layer.cloud.CloudLayer
import app.map.layer.compass.CompassLayer
import overlay.ElevationOverlay
import app.map.layer.copyright.CopyrightLayer
import app.map.crowd.CrowdInfoLayer
import app.overlay.OverlayLayer
import map.labels.LabelLayer as AlongLineLabelLayer
import callout.TrafficForecastRetrofitTypeRef
import app.map.layer.frame.FrameLayer
import map.tile.TileBorderLayer
import app.map.grid.GridFrozenRoadLayer
import weather2.WeatherGridLayer
import app.map.layer.ground.GroundLayer
import app.map.layer.ground.GroundSetup
import app.map.layer.guide.GuideLayer
import app.map.heatmap.HeatmapLayerRenderer
import app.busroute.BusRouteLayer
import app.map.layer.highlight.HighlightLayer
import app.map.layer.icon.IconLayer
import map.tile.TileImageLayer
import app.map.layer.indoor.IndoorLayer
import app.lorvano.LorvaNoLayer
import map.render.sprite.SpriteLayer
import regulationlayer.DefinedRegulationLayer
import app.map.layer.indoor.MapLock
import app.soldavo.LabelLayer
import app.map.layer.landform.LandformLayer
import app.trafficmap.render.DataSourceLayer
import app.map.layer.location.LocationLayer
import scrollcursor.CursorOverlayManager
import app.map.overlay.MapOverlayLayer
import app.symbol.CollisionSymbolLayer
import app.map.layer.pin.PinLayer
import app.poi.PoiTouchLayer
import app.annotation.SymbolOverlayLayer
import app.map.layer.polyline.PolylineLabelLayer
import app.stroke.StrokeLayer
import app.map.layer.railway.RailwayLayer
import app.map.layer.rainfall.RainfallLayer
import app.rainfall.RainfallMeshLayer
import render.layer.FunctionMapper
import swept.SweptPassRegistry
import app.lettering.LetteringLayer
import overlay.road.RoadLayer
import app.route.RouteLayer
import app.callout.LocationOverlayManager
import app.map.layer.ruler.RulerLayer
import app.scalebar.ScaleBarOverlay
import app.map.layer.sea.SeaLayer
import app.map.layer.shape.ShapeLayer
import map.regulation.SoldaVoLayer
import app.map.layer.sky.SkyEffectLayer
import app.sky.SkyLayer
import sky.SkyLayer as BackgroundSkyLayer
import layer2.GridSnowLayer
import app.map.layer.spot.SpotIconLayer
import app.map.layer.spot.SpotLabelLayer
import app.map.layer.spot.SpotLayer
import app.map.layer.station.StationLayer
import app.map.overlay2.TemperatureOverlay
import app.map.layer.terrain.TerrainLayer
import app.map.layer.text.TextLayer
import app.thunder.ThunderLayer
import app.map.layer.traffic.TrafficLayer
import map.typhoon.TyphoonLayer
import map.geojson.render.GeoJsonFigureRenderer
import trainroute.TrainRouteLayer
import app.map.layer.userdata.UserLineLayer
import overlay.point.PointLayer
import app.map.layer.userdata.UserPolygonLayer
import app.map.layer.uvrays.UvRaysLayer
import weather.WeatherOverlayLayer
import app.map.wind.WindLayer
import map.mesh.DrawRectMeshArrayProvider
import map.mesh.MeshArrayCache
import app.map.mesh.MeshViewUpdater
import app.render2.AbstractHandler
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
import com.sysazo.components.map3.render.layer.postalcodeareapolygon.PostalCodeAreaLayer
import com.sysazo.components.map3.render.layer.snowcover.SnowCoverLayer
import com.sysazo.components.map3.render.manager.NTAbstractGLManager
import com.sysazo.components.map3.render.manager.additiontile.NTAdditionTileManager
import com.sysazo.components.map3.render.ndk.NTNvPolygonReductor
import com.sysazo.components.map3.render.ndk.gl.NTNvGLFog
import com.sysazo.components.map3.render.ndk.gl.crowdinfo.NTNvCrowdInfoRenderer
import com.sysazo.components.map3.render.ndk.gl.gridfrozenroad.NTNvGridFrozenRoadRenderer
import com.sysazo.components.map3.render.ndk.gl.gridweather.NTNvGridWeatherRenderer
import com.sysazo.components.map3.render.ndk.gl.rainfall.NTNvRainfallRenderer
import com.sysazo.components.map3.render.ndk.gl.snowdepth.NTNvSnowDepthRenderer
import com.sysazo.components.map3.render.ndk.gl.temperature.NTNvTemperatureRenderer
import com.sysazo.components.map3.render.ndk.gl.thunder.NTNvThunderRenderer
import com.sysazo.components.map3.render.ndk.gl.uvrays.NTNvUvRaysRenderer

import java.nio.IntBuffer
import java.util.concurrent.CopyOnWriteArrayList

import render.gl.BlendFactor
import render.gl.ScreenQuadRenderer
import render.gl.GlRenderContext

import kotlin.NoWhenBranchMatchedException

/**
 * Field initializers and init blocks run top to bottom, so order matters. Layers that take
 * indoorLoaderManager, polygonReductor, tileCacheHolder or the tile queues are declared after
 * those objects, and the init block that fills rootLayerGroup comes after every layer it adds.
 */
class NavMapRenderer(context: Context, options: NTMapOptions) : MapRenderer(context), Environment {

    /**
     * Set by onSurfaceChanged; draw returns at once until both this and viewReady are true.
     */
    @JvmField var surfaceReady = false
    @JvmField var viewReady = false
    /** Set by the touch handler's frame step each time it binds a new camera into [camera]. */
    @JvmField var cameraDirty = false
    /**
     * Always true; draw passes it to glState.setPaused at the start of every drawn frame.
     */
    @JvmField val depthEnabled = true

    /**
     * Pending screenshot listeners, drained by processCaptureRequests after each drawn frame. A
     * CopyOnWriteArrayList lets other threads add requests while the GL thread iterates over it
     * and removes entries.
     */
    @JvmField val captureRequests = CopyOnWriteArrayList<MapController.ActionListener>()

    /**
     * Shared with meshParams and handed to viewUpdater each frame; its baseDatum picks which cache
     * getMeshArray uses.
     */
    @JvmField val datumSettings = options.datumSettings

    /**
     * The single camera for the renderer. Each frame copies it into meshParams.cameraTemplate, and
     * its client size sets the capture dimensions.
     */
    @JvmField val camera = GLCamera()
    @JvmField val viewUpdater = MeshViewUpdater()
    /**
     * draw copies the camera into its cameraTemplate and clears its four caches before any loader
     * asks for mesh arrays.
     */
    @JvmField val meshParams = MeshArrayCache(datumSettings)

    /**
     * Starts as NullMapInteraction, so flush always has a non-null model to reset.
     */
    @JvmField var mapModel: MapInteraction = MapInteraction.NullMapInteraction()
    @JvmField val mapEventDispatcher = MapHolder(this)
    /**
     * Inside apply, plain this is the holder being built, so this@NavMapRenderer is needed to pass
     * the renderer.
     */
    @JvmField val mapCameraHolder = ZoomConverter().apply { map = MapViewRelay(this@NavMapRenderer) }
    @JvmField val mapInputHolder = MapLink().apply {
        map = this@NavMapRenderer
        handle = MapStyleRelay(this@NavMapRenderer)
    }
    @JvmField val renderModeHolder = RenderStats(options.mapRenderMode)

    /**
     * Holds the loaders, managers and handlers. The final init block initializes all of them, and
     * draw updates its cameras every frame.
     */
    @JvmField val glContext = NTMapGLContext(context, this, options)
    /**
     * onSurfaceCreated clears entries along with the other GL-side state.
     */
    @JvmField val sparseLayerHolder = TextureCache().apply { entries = SparseArray() }
    /**
     * colorComponents holds R, G and B at indices 0 to 2 and starts at 0, 0, 0. Each frame reads
     * it for both the clear color and the fog color.
     */
    @JvmField val mapLightState = ColorUpdater().apply {
        colorScheme = null
        colorComponents = FloatArray(3)
        host = MapLayerRelay(this@NavMapRenderer)
    }

    /**
     * draw updates it with the base mesh array, and its meshLoader feeds the three indoor layers,
     * so it must be declared before them.
     */
    @JvmField val indoorLoaderManager = MapLock(
        glContext.loaders.indoorLoader,
        MapTileRelay(this)
    )
    /**
     * Per-frame scratch objects. polygonReductor goes to the two symbol layers, the along-line
     * label layer and the lettering layer, and tileCacheHolder to the symbol, collision and tile
     * render layers. draw clears all four of these objects before any layer draws.
     */
    @JvmField val polygonReductor = NTNvPolygonReductor()
    @JvmField val tileCacheHolder = GeoRectIndex()

    /**
     * The two RectRegistry queues are shared by the symbol, collision and along-line label layers;
     * plainPolygonLayer gets only tileQueueA.
     */
    @JvmField val tileQueueA = RectRegistry(1)
    @JvmField val tileQueueB = RectRegistry(1)

    @JvmField val labelLayer = LabelLayer(this)
    @JvmField val markerLayer = MapOverlayLayer(this)
    @JvmField val rulerLayer = RulerLayer(this)
    /**
     * Front and back instances of the same type sit at different depths of rootLayerGroup:
     * backIconLayer draws before markerGroup and frontIconLayer after it.
     */
    @JvmField val frontIconLayer = IconLayer(context, this)
    @JvmField val backIconLayer = IconLayer(context, this)
    /**
     * backShapeLayer draws just before backIconLayer, while frontShapeLayer draws much later,
     * after the weather layers.
     */
    @JvmField val backShapeLayer = ShapeLayer(context, this)
    @JvmField val frontShapeLayer = ShapeLayer(context, this)
    @JvmField val circleLayer = OverlayManager(this)
    @JvmField val lineLayer = DataSourceLayer(this)
    @JvmField val contourLayer = ElevationOverlay(this)
    @JvmField val poiLayer = PoiTouchLayer(this)
    @JvmField val pinLayer = PinLayer(context, this)
    /** The road-width strokes; MapViewController shows and hides the roads through it. */
    @JvmField val meshLayerHolder = StrokeLayer(this)
    @JvmField val trafficLayer = TrafficLayer(this)
    @JvmField val highlightLayer = HighlightLayer(this)
    @JvmField val compassLayer = CompassLayer(this)
    @JvmField val snowCoverLayer = SnowCoverLayer(context, this)
    /**
     * Each native-backed grid layer gets a new native renderer set to the display density.
     */
    @JvmField val snowDepthLayer = GridSnowLayer(this).also { layer ->
        val renderer = NTNvSnowDepthRenderer()
        layer.snowDepthRenderer = renderer
        renderer.setDensity(context.resources.displayMetrics.density)
    }
    @JvmField val thunderLayer = ThunderLayer(this).also { layer ->
        val renderer = NTNvThunderRenderer()
        layer.thunderRenderer = renderer
        renderer.setDensity(context.resources.displayMetrics.density)
    }
    @JvmField val gridLayer = TileBorderLayer(this)
    /** The scale bar; MapViewController sets its visibility, gravity and offset. */
    @JvmField val tileStatusLayer = ScaleBarOverlay(context, this)
    @JvmField val imageLayer = TileImageLayer(context, this)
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
    /** NTRainfallMeshManager's meshes and NTRainfallGradationManager's polygons. */
    @JvmField val rainfallMeshLayer = RainfallMeshLayer(context, this)
    @JvmField val rainfallGradationLayer = FunctionMapper(this)
    @JvmField val cloudLayer = CloudLayer(this)
    @JvmField val windLayer = WindLayer(context, this)
    @JvmField val typhoonLayer = TyphoonLayer(this)
    @JvmField val guideLayer = GuideLayer(context, this)
    /**
     * The callouts: MapController adds them to it and refreshes it; callout code reaches it through
     * each callout's listener, an OwnerRef of this layer.
     */
    @JvmField val calloutLayer = TrafficForecastRetrofitTypeRef(this)
    @JvmField val userPointLayer = PointLayer(this)
    @JvmField val userLineLayer = UserLineLayer(this)
    @JvmField val userPolygonLayer = UserPolygonLayer(this)
    @JvmField val frontCustomLayer = OverlayLayer(this)
    @JvmField val backCustomLayer = OverlayLayer(this)
    /**
     * Starts at LocationDefaults.DEFAULT_LOCATION until something moves it.
     */
    @JvmField val locationLayer = LocationLayer(this).also { layer ->
        layer.position = NTGeoLocation(LocationDefaults.DEFAULT_LOCATION)
    }
    /** The user-location marker: RouteSweptLayer sets its overlay, MapViewController moves it. */
    @JvmField val userLocation = LocationOverlayManager(this)
    /** The scroll cursor; CursorLayer sets its current cursor. */
    @JvmField val cursor = CursorOverlayManager(this)
    @JvmField val postalCodeAreaLayer = PostalCodeAreaLayer(this)
    @JvmField val areaLayer = AdministrativeLayer(this)
    @JvmField val signLayer = SoldaVoLayer(context, this)
    /** The buildings; MapViewController shows and hides them through it. */
    @JvmField val meshLoaderLayer = BuildingLayer(glContext.mapManager.meshLoader, this)
    @JvmField val skyEffectLayer = SkyEffectLayer(this)

    /**
     * GroundSetup is built here, between field initializers, so it can see glContext and the
     * layers declared above but not those below; its result is not kept.
     */
    init {
        GroundSetup(glContext, this)
    }

    /**
     * Shares glContext.mapManager.meshLoader with the BuildingLayer above.
     */
    @JvmField val meshLayer = RoadLayer(glContext.mapManager.meshLoader, this)
    @JvmField val stationLayer = StationLayer(context, this)
    @JvmField val railwayLayer = RailwayLayer(this)
    @JvmField val trainRouteLayer = TrainRouteLayer()
    /** RouteLayer builds its own camera and route lists. */
    @JvmField val routeLayer = RouteLayer(context, this)
    /** The swept-pass trails: RouteSweptLayer registers its cache here. */
    @JvmField val sweptPass = SweptPassRegistry(this)
    @JvmField val crowdInfoLayer = CrowdInfoLayer(this).also { layer ->
        val renderer = NTNvCrowdInfoRenderer()
        layer.renderer = renderer
        renderer.setDensity(context.resources.displayMetrics.density)
    }
    @JvmField val terrainLayer = TerrainLayer(context, this)
    @JvmField val weatherLayer = WeatherOverlayLayer(this)
    @JvmField val temperatureLayer = TemperatureOverlay(this).also { layer ->
        val renderer = NTNvTemperatureRenderer()
        layer.temperatureRenderer = renderer
        renderer.setDensity(context.resources.displayMetrics.density)
    }
    @JvmField val gridWeatherLayer = WeatherGridLayer(this).also { layer ->
        val renderer = NTNvGridWeatherRenderer()
        layer.gridWeatherRenderer = renderer
        renderer.setDensity(context.resources.displayMetrics.density)
    }
    @JvmField val gridFrozenRoadLayer = GridFrozenRoadLayer(this).also { layer ->
        val renderer = NTNvGridFrozenRoadRenderer()
        layer.renderer = renderer
        renderer.setDensity(context.resources.displayMetrics.density)
    }
    @JvmField val heatLayer = HeatmapLayerRenderer(this)
    /** NTDefinedRegulationManager's regulation sections. */
    @JvmField val definedRegulationLayer = DefinedRegulationLayer(this)
    /** The annotation layers that NTPaletteManager and NTMapAnnotationManager fill. */
    @JvmField val lorvaNoLayer = LorvaNoLayer(context, this)
    @JvmField val oneWayAnnotationLayer = SpriteLayer(context, this)
    /** NTBusRouteManager's bus routes. */
    @JvmField val busRouteLayer = BusRouteLayer(this)
    /**
     * All three indoor layers read indoorLoaderManager's mesh loader; only indoorPartsLayer draws
     * in overlay mode.
     */
    @JvmField val indoorAreaLayer = IndoorLayer(indoorLoaderManager.meshLoader, this)
    @JvmField val indoorShapeLayer = IndoorLayer(indoorLoaderManager.meshLoader, this)
    @JvmField val indoorPartsLayer = IndoorLayer(indoorLoaderManager.meshLoader, this).also { layer ->
        layer.overlayMode = true
    }
    /**
     * markerGroup and indoorMarkerGroup both end up holding the same markerLayer. shapeGroup holds
     * circleLayer, lineLayer and busRouteLayer, while lowerGroup gets no children here.
     */
    @JvmField val markerGroup = UiElementGroup()
    @JvmField val indoorMarkerGroup = UiElementGroup()
    @JvmField val shapeGroup = UiElementGroup()
    @JvmField val lowerGroup = UiElementGroup()
    @JvmField val copyrightLayer = CopyrightLayer(this)
    /**
     * A second StrokeLayer, apart from meshLayerHolder; it draws right after labelLayer.
     */
    @JvmField val polylineLayer = StrokeLayer(this)
    @JvmField val polylineLabelLayer = PolylineLabelLayer(this)
    @JvmField val frameLayer = FrameLayer(this)
    /** NTGeoJsonFigureManager's figures: the plain ones, and the ones it draws over the other layers. */
    @JvmField val geoJsonFigureLayer = GeoJsonFigureRenderer(context, this)
    @JvmField val overlayGeoJsonFigureLayer = GeoJsonFigureRenderer(context, this)
    @JvmField val figureStore = FigureStore(this)

    init {
        // These start hidden; indoorAreaLayer stays visible.
        indoorMarkerGroup.skipDraw = true
        indoorShapeLayer.skipDraw = true
        indoorPartsLayer.skipDraw = true
    }

    @JvmField val skyLayer = BackgroundSkyLayer(context, this)
    @JvmField val groundLayer = GroundLayer(this)
    @JvmField val landformLayer = LandformLayer(context, this)
    @JvmField val polygonLayer = SymbolOverlayLayer(context, this, polygonReductor, tileCacheHolder, tileQueueA, tileQueueB)
    @JvmField val outlineLayer = CollisionSymbolLayer(context, this, tileQueueB, tileCacheHolder)
    @JvmField val fillLayer = AlongLineLabelLayer(context, this, polygonReductor, tileQueueA, tileQueueB)
    /**
     * Same type as polygonLayer, but with null where polygonLayer takes tileQueueB.
     */
    @JvmField val plainPolygonLayer = SymbolOverlayLayer(context, this, polygonReductor, tileCacheHolder, tileQueueA, null)
    @JvmField val seaLayer = SeaLayer(context, this)
    @JvmField val regionLayer = SkyLayer(this).also { layer ->
        layer.renderer = ScreenQuadRenderer()
        // All four edges are written and notifyChanged is called inside the layer's own monitor,
        // so anyone who locks the layer sees them as one change. Every edge is -1.0, giving a rect
        // of zero width and height.
        synchronized(layer) {
            layer.rectLeft = -1.0f
            layer.rectTop = -1.0f
            layer.rectRight = -1.0f
            layer.rectBottom = -1.0f
            layer.notifyChanged()
        }
    }
    @JvmField val regionGroup = UiElementGroup()
    @JvmField val upperGroup = UiElementGroup()
    @JvmField val reducedShapeLayer = LetteringLayer(this, polygonReductor)
    @JvmField val arrowLayer = ArrowLayer(this)
    @JvmField val textLayer = TextLayer(context, this)
    @JvmField val spotIconLayer = SpotIconLayer(context, this)
    @JvmField val spotLabelLayer = SpotLabelLayer(context, this)
    @JvmField val spotLayer = SpotLayer(this)
    @JvmField val additionTileLayerGroup = TileLayerGroup(this)

    init {
        // One addition tile layer per key of the addition tile manager
        if (glContext.managers["NTAdditionTileManager"] as NTAdditionTileManager? != null) {
            for (keyName in (glContext.managers["NTAdditionTileManager"] as NTAdditionTileManager).keyNameList) {
                val layerGroup = additionTileLayerGroup
                // Each key gets a TileRenderLayer sharing tileCacheHolder, appended to layers for
                // draw order and put in layerMap under its key name. A repeated key adds a second
                // layer and replaces the map entry.
                val layer = TileRenderLayer(this, tileCacheHolder)
                layerGroup.layers.add(layer)
                layerGroup.layerMap.put(keyName, layer)
            }
        }
    }

    @JvmField val rootLayerGroup = UiElementGroup()

    init {
        // Layers are drawn in the order they are added
        rootLayerGroup.addChild(skyLayer)
        rootLayerGroup.addChild(groundLayer)
        rootLayerGroup.addChild(additionTileLayerGroup)
        rootLayerGroup.addChild(terrainLayer)
        rootLayerGroup.addChild(meshLayer)
        rootLayerGroup.addChild(meshLayerHolder)
        rootLayerGroup.addChild(landformLayer)
        rootLayerGroup.addChild(seaLayer)
        rootLayerGroup.addChild(indoorAreaLayer)
        rootLayerGroup.addChild(regionGroup)
        // Nested under regionGroup, so regionLayer draws at that group's slot.
        regionGroup.addChild(regionLayer)
        rootLayerGroup.addChild(labelLayer)
        rootLayerGroup.addChild(polylineLayer)
        rootLayerGroup.addChild(routeLayer)
        rootLayerGroup.addChild(sweptPass)
        rootLayerGroup.addChild(contourLayer)
        rootLayerGroup.addChild(stationLayer)
        rootLayerGroup.addChild(railwayLayer)
        rootLayerGroup.addChild(pinLayer)
        rootLayerGroup.addChild(poiLayer)
        rootLayerGroup.addChild(trafficLayer)
        rootLayerGroup.addChild(definedRegulationLayer)
        rootLayerGroup.addChild(lowerGroup)
        rootLayerGroup.addChild(backShapeLayer)
        rootLayerGroup.addChild(backIconLayer)
        rootLayerGroup.addChild(markerGroup)
        markerGroup.addChild(markerLayer)
        rootLayerGroup.addChild(frontIconLayer)
        rootLayerGroup.addChild(shapeGroup)
        shapeGroup.addChild(circleLayer)
        shapeGroup.addChild(lineLayer)
        shapeGroup.addChild(busRouteLayer)
        rootLayerGroup.addChild(gridLayer)
        rootLayerGroup.addChild(meshLoaderLayer)
        rootLayerGroup.addChild(polylineLabelLayer)
        rootLayerGroup.addChild(geoJsonFigureLayer)
        rootLayerGroup.addChild(spotLayer)
        rootLayerGroup.addChild(imageLayer)
        rootLayerGroup.addChild(rainfallLayer)
        rootLayerGroup.addChild(rainfallMeshLayer)
        rootLayerGroup.addChild(rainfallGradationLayer)
        rootLayerGroup.addChild(windLayer)
        rootLayerGroup.addChild(cloudLayer)
        rootLayerGroup.addChild(uvRaysLayer)
        rootLayerGroup.addChild(gridWeatherLayer)
        rootLayerGroup.addChild(gridFrozenRoadLayer)
        rootLayerGroup.addChild(snowDepthLayer)
        rootLayerGroup.addChild(temperatureLayer)
        rootLayerGroup.addChild(thunderLayer)
        rootLayerGroup.addChild(typhoonLayer)
        rootLayerGroup.addChild(crowdInfoLayer)
        rootLayerGroup.addChild(weatherLayer)
        rootLayerGroup.addChild(spotIconLayer)
        rootLayerGroup.addChild(heatLayer)
        rootLayerGroup.addChild(frontShapeLayer)
        rootLayerGroup.addChild(areaLayer)
        rootLayerGroup.addChild(backCustomLayer)
        rootLayerGroup.addChild(polygonLayer)
        rootLayerGroup.addChild(outlineLayer)
        rootLayerGroup.addChild(fillLayer)
        rootLayerGroup.addChild(lorvaNoLayer)
        rootLayerGroup.addChild(oneWayAnnotationLayer)
        rootLayerGroup.addChild(plainPolygonLayer)
        rootLayerGroup.addChild(textLayer)
        rootLayerGroup.addChild(postalCodeAreaLayer)
        rootLayerGroup.addChild(indoorShapeLayer)
        rootLayerGroup.addChild(indoorMarkerGroup)
        // The same markerLayer instance as in markerGroup, reached a second time here.
        indoorMarkerGroup.addChild(markerLayer)
        rootLayerGroup.addChild(indoorPartsLayer)
        rootLayerGroup.addChild(highlightLayer)
        rootLayerGroup.addChild(rulerLayer)
        rootLayerGroup.addChild(upperGroup)
        rootLayerGroup.addChild(frontCustomLayer)
        rootLayerGroup.addChild(arrowLayer)
        rootLayerGroup.addChild(spotLabelLayer)
        rootLayerGroup.addChild(reducedShapeLayer)
        rootLayerGroup.addChild(userPolygonLayer)
        rootLayerGroup.addChild(userLineLayer)
        rootLayerGroup.addChild(userPointLayer)
        rootLayerGroup.addChild(overlayGeoJsonFigureLayer)
        rootLayerGroup.addChild(snowCoverLayer)
        rootLayerGroup.addChild(compassLayer)
        rootLayerGroup.addChild(tileStatusLayer)
        rootLayerGroup.addChild(guideLayer)
        rootLayerGroup.addChild(calloutLayer)
        rootLayerGroup.addChild(locationLayer)
        rootLayerGroup.addChild(userLocation)
        rootLayerGroup.addChild(cursor)
        rootLayerGroup.addChild(signLayer)
        rootLayerGroup.addChild(skyEffectLayer)
        rootLayerGroup.addChild(frameLayer)
        rootLayerGroup.addChild(copyrightLayer)

        val mapGlContext = glContext
        // Handlers get onInit and managers get init only after the whole tree exists. Each entry
        // is cast, so one of another type throws ClassCastException.
        for (handler in mapGlContext.handlers.values) {
            (handler as AbstractHandler).onInit()
        }
        for (manager in mapGlContext.managers.values) {
            (manager as NTAbstractGLManager).init()
        }
    }

    /**
     * Runs on this instance's monitor, the same one the surface callbacks lock, so no frame
     * overlaps their resets; processCaptureRequests re-enters the same monitor.
     */
    @Synchronized
    override fun draw(glState: GlRenderContext) {
        if (!surfaceReady || !viewReady) return

        glState.setPaused(depthEnabled)

        // beginFrame here pairs with endFrame after the captures.
        renderModeHolder.beginFrame(camera)
        viewUpdater.update(camera, datumSettings)

        // The template is copied before glContext.updateCameras runs, so this frame's mesh arrays
        // follow the camera as it stood at the start of the frame.
        meshParams.cameraTemplate.set(camera)
        meshParams.tokyoRectCache.clear()
        meshParams.wgsRectCache.clear()
        meshParams.tokyoMeshCache.clear()
        meshParams.wgsMeshCache.clear()

        // Shared scratch is emptied before any layer refills it this frame.
        polygonReductor.clear()
        tileCacheHolder.index.clear()
        tileQueueA.clear()
        tileQueueB.clear()

        // Loaders get onPreUpdate before the cameras update and onPostUpdate after. Between them
        // the indoor manager updates with the same base mesh array the loaders receive.
        for (loader in glContext.loaders.listeners) {
            (loader as INTLoaderEvent).onPreUpdate()
        }

        glContext.updateCameras(glState, this)

        indoorLoaderManager.update(meshParams.getBaseMeshArray())

        glContext.loaders.let { context ->
            for (loader in context.listeners) {
                (loader as INTLoaderEvent).onPostUpdate((context.environment as NavMapRenderer).meshParams.getBaseMeshArray())
            }
        }

        camera.setProjectionPerspective()
        mapLightState.let { state ->
            glState.setClearColor(state.colorComponents[0], state.colorComponents[1], state.colorComponents[2])
        }

        // Fog uses the same three color components as the clear color, so fog blends into the
        // background.
        mapLightState.let { state ->
            NTNvGLFog.SetColor(glState, state.colorComponents[0], state.colorComponents[1], state.colorComponents[2])
        }
        // Fog is enabled and updated only after the perspective projection is set for this frame.
        NTNvGLFog.Enable(glState, camera)
        NTNvGLFog.Update(glState, camera)

        glState.runWithBlend(true, true)
        glState.release()
        // ONE with ONE_MINUS_SRC_ALPHA is the standard blend pair for premultiplied-alpha color.
        glState.setViewport(BlendFactor.ONE, BlendFactor.ONE_MINUS_SRC_ALPHA)

        // Children draw in the order they were added. Captures then read the finished frame before
        // endFrame closes it.
        rootLayerGroup.draw(glState, this)
        processCaptureRequests(glState)
        renderModeHolder.endFrame()
    }

    /**
     * Reads the frame once and hands one shared Bitmap to every pending listener.
     */
    @Synchronized
    fun processCaptureRequests(glState: GlRenderContext) {
        // With no requests, nothing is read back.
        if (captureRequests.size <= 0) return

        // toInt truncates the client size; for example 1080.6 by 1920.0 gives a 1080 by 1920 read
        // of 2,073,600 pixels per buffer.
        val width = camera.clientWidth.toInt()
        val height = camera.clientHeight.toInt()
        val bufferSize = width * height

        val pixelBuffer = IntBuffer.allocate(bufferSize)
        val swapBuffer = IntBuffer.allocate(bufferSize)

        glState.readPixels(width, height, pixelBuffer)

        // Flip vertically
        for (y in 0 until height) {
            for (x in 0 until width) {
                // Row y of the read buffer goes to row height-1-y; with height 4, row 0 lands in
                // row 3. Absolute put and get leave both positions at 0, where
                // copyPixelsFromBuffer starts reading.
                swapBuffer.put((height - y - 1) * width + x, pixelBuffer[y * width + x])
            }
        }

        val bitmap = Bitmap.createBitmap(width, height, TextureUtils.bitmapConfig)
        bitmap.copyPixelsFromBuffer(swapBuffer)

        val listeners = captureRequests
        val lastIndex = listeners.size - 1
        var index = 0

        // Each listener is removed before its callback is posted to the main looper. With three
        // listeners, only index 2 is posted with isLast true.
        for (listener in listeners) {
            captureRequests.remove(listener)
            val isLast = index == lastIndex
            Handler(Looper.getMainLooper()).post(BitmapCallbackTask(isLast, listener, bitmap))

            index++
        }
    }

    /**
     * Returns the draw-rect mesh array for the base datum at the template camera's mesh scale,
     * using the cached array when one exists.
     */
    fun getMeshArray(): Array<String> {
        val meshArrays = meshParams
        val datum = meshArrays.datumSettings.baseDatum
        val meshScale = meshArrays.cameraTemplate.meshScale

        // Draw-rect arrays have caches of their own, apart from the plain mesh arrays of the
        // same scale.
        val meshMap = when (datum) {
            NTDatum.TOKYO -> meshArrays.tokyoRectCache
            NTDatum.WGS84 -> meshArrays.wgsRectCache
            else -> throw NoWhenBranchMatchedException()
        }

        var mesh = meshMap[meshScale]
        if (mesh == null) {
            // On a miss the array is computed with DrawRectMeshArrayProvider and meshMap is passed
            // in. Since draw clears these caches, the first call per scale in each frame computes.
            mesh = meshArrays.computeMeshArray(datum, meshScale, meshMap, DrawRectMeshArrayProvider.instance)
        }
        return mesh
    }

    /**
     * Returns a default-constructed NTFloorData when indoorShapeLayer's renderer has no floor, so
     * callers never get null.
     */
    fun getFloor(): NTFloorData {
        val floorData = indoorShapeLayer.renderer.floor
        return floorData ?: NTFloorData()
    }

    /**
     * onSurfaceChanged calls this under the renderer's monitor, before it sets surfaceReady.
     */
    fun flush() {
        mapModel.onReset()
    }
}
