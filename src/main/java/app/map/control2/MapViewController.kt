/*
 * Drives a map's camera, tracking mode and display settings. The constructor copies an
 * NTMapOptions into a CameraState, a TrackingState and the renderer's layers and managers, and
 * installs a MapInteraction that answers coordinate and zoom queries from that camera. Each public
 * method changes the camera in one of two ways. It either writes CameraState at once and sets
 * redrawRequested, or it builds animations for AnimationScheduler or UserLocationAnimator to run.
 * Animations report each value to a callback field, which takes mapLock and calls the same method
 * in its immediate form, so animated and immediate changes share one path. Listener calls and
 * map-mode changes are posted to the main looper.
 */
package app.map.control2

import android.content.Context
import android.content.Intent
import android.graphics.PointF
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import anim.AnimationFactory
import app.color.CenterUpdate
import app.color.MapPosition
import app.color.UserLocation
import app.gesture.GestureHost
import app.gesture.MapView
import app.map.MapInteraction
import app.map.NavMapRenderer
import app.map.TileCamera
import app.map.listener.MapEventListener
import anim.Animation
import anim.AnimationScheduler
import anim.AnimationSet
import anim.AnimationType
import anim.LocationAnimation
import anim.PointAnimator
import anim.Tween
import anim.UserLocationAnimator
import anim.ValueAnimator
import anim.ValueAnimator.OpacityCallback
import app.render2.CopyrightLayer
import app.render2.GLEvent
import app.traffic.LightingMode
import app.traffic.MapPaletteType
import app.traffic.TrackingMode
import camera.CameraState
import camera.TrackingState
import camera.ZoomLevels
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.options.NTMapOptions
import com.sysazo.components.map3.render.NTMapGLContext
import com.sysazo.components.map3.render.layer.internal.math.NTVector2
import com.sysazo.components.map3.render.manager.preloadmap.NTPreloadMapManager
import com.sysazo.components.map3.render.manager.rainfall.NTRainfallManager
import com.sysazo.components.map3.render.manager.rainfallgardation.NTRainfallGradationManager
import com.sysazo.components.map3.render.manager.rainfallmesh.NTRainfallMeshManager
import ratio.CurveRatio
import java.util.concurrent.locks.ReentrantLock
import kotlin.math.abs
import kotlin.math.log2
import kotlin.math.pow
import kotlin.math.sqrt
import map.mesh.RegistryKey
import mapsetting.MapRegionSetting
import com.sysazo.components.common.location.NTGeoRect

/**
 * Construction order matters: the MapInteraction is installed before cameraState and trackingState
 * are assigned, so its methods only work once the constructor has finished.
 */
class MapViewController(
    context: Context,
    options: NTMapOptions,
    @JvmField val callbackHost: GestureHost,
    @JvmField val mapComponents: NavMapRenderer
) {
    // Callback listeners held by the controller
    var trackingModeListener: MapController.TrackingModeListener? = null
    /**
     * Held for other code to read. None of the methods in this class call it.
     */
    @JvmField var mapEventListener: MapEventListener? = null
    var locationListener: MapController.MapDataListener? = null
    var cameraListener: MapController.PointerListener? = null
    var locationTarget: MapController.CameraListener? = null
    var stateListener: MapController.TouchListener? = null

    /**
     * Taken by every animation callback while it writes camera or overlay state. lockMap and
     * unlockMap must be called in pairs. Because the lock is reentrant, a thread that already
     * holds it can still run the callbacks.
     */
    val mapLock = ReentrantLock()
    /**
     * Posts work to the main thread: map-mode changes from the renderer and tracking-mode
     * notifications.
     */
    @JvmField val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Holds the camera, zoom table, zoom index range, tilt limit and center offsets. Every camera
     * method reads and writes through it.
     */
    @JvmField val cameraState: CameraState
    /**
     * Holds the tracking mode, the last user location and the running map and user animation sets,
     * so that updateUserLocation can cancel them.
     */
    @JvmField val trackingState: TrackingState
    /**
     * Runs camera animations: location, zoom, tilt and heading. cancelType removes them by
     * AnimationType.
     */
    @JvmField val animationScheduler: AnimationScheduler
    /**
     * Runs user-location, center-offset and overlay animations separately from animationScheduler,
     * so each can be cancelled by its own type.
     */
    @JvmField val userLocationAnimator: UserLocationAnimator

    /**
     * Set to true by each method that changes what the map shows. Nothing in this class sets it
     * back to false.
     */
    @JvmField var redrawRequested: Boolean = false

    /**
     * The steps run in order. The camera must exist before any zoom or tilt is set, and the
     * palette must be configured before the custom palette name is applied.
     */
    init {
        // 1) Blank tile resource
        if (options.getBlankTileResId() != -1) {
            // -1 means the options give no blank tile resource, and then the layer keeps its own.
            mapComponents.imageLayer.requestedResId = options.getBlankTileResId()
        }

        // 2) Map model
        mapComponents.mapModel = object : MapInteraction {
            // Called from the renderer. The mode change is posted to the main thread instead of
            // being applied on the calling thread.
            override fun setMapMode(mode: MapPaletteType, lighting: LightingMode) {
                mainHandler.post(MapModeUpdate(this@MapViewController, lighting, mode))
            }
            override fun geoToScreen(loc: NTGeoLocation): PointF {
                return cameraState.camera.worldToClient(loc)
            }
            // A reset by the renderer only asks for a redraw.
            override fun onReset() { redrawRequested = true }
            override fun getTileIndexForZoom(zoom: Float): Int {
                return cameraState.zoomLevels!!.indexOf(zoom)
            }

            override fun isInside(x: Float, y: Float): Boolean {
                // A point counts as inside only if 0 ≤ x < width and 0 ≤ y < height. Points in the
                // sky rectangle are excluded as well.
                if (x < 0f || cameraState.camera.getClientWidth() <= x || y < 0f || cameraState.camera.getClientHeight() <= y) return false
                return !isInSkyRect(x, y)
            }

            override fun getZoomIndex(zoom: Float): Int {
                return cameraState.zoomLevels!!.indexOf(zoom)
            }

            override fun vectorToScreen(vec: NTVector2): PointF {
                return cameraState.camera.clientToGround(vec)
            }

            // The limits come from the zoom table at maxIndex and minIndex. With the default table
            // that is index 21 and index 4; with a custom table it is the table's last and first
            // entries.
            override fun getMaxZoomLevel(): Float {
                val state = cameraState
                return state.zoomTable[state.maxIndex]
            }

            override fun getMinZoomLevel(): Float {
                val state = cameraState
                return state.zoomTable[state.minIndex]
            }

            // Overlay animations go to userLocationAnimator, not to animationScheduler.
            override fun setOverlay(anim: Animation) {
                userLocationAnimator.start(anim)
            }

            // Returns the tracked user location, not the camera center.
            override fun getCenterLocation(): NTGeoLocation {
                return trackingState.currentUserLocation().location
            }

            // A fixed step table: -3 and below give 0, -2 gives 3, 1 gives 10, and 4 and above
            // give 17.
            override fun getRotationIndex(zoom: Int): Int {
                return when (zoom) {
                    in Int.MIN_VALUE..-3 -> 0
                    -2 -> 3
                    -1 -> 6
                    0 -> 8
                    1 -> 10
                    2 -> 12
                    3 -> 15
                    else -> 17
                }
            }

            override fun screenToGeo(loc: PointF): NTGeoLocation {
                return cameraState.camera.clientToNormalizedWorld(loc)
            }
        }

        // 3) Camera settings
        cameraState = CameraState().apply {
            camera = TileCamera(context).apply {
                // The client size starts at 2 by 2 and is replaced when the view reports its real
                // size.
                setClientSize(2f, 2f)
            }
            // The offsets are applied once with the default ratios, and again below after the
            // center and the option ratios are set.
            applyVerticalOffset()
            applyHorizontalOffset()
            zoomLevels = ZoomLevels()
            locationRangeList = options.getLocationRangeList()
            // The first entry of the options' range list is the initial range, so the list must
            // not be empty.
            locationRange = locationRangeList[0]
            setCenter(options.getCenterLocation())
            val offsetX = options.getOffsetRatioX().toFloat()
            val offsetY = options.getOffsetRatioY().toFloat()
            // The start is reset to 0 before each ratio is applied, so the offset is measured from
            // the view's center. setCenterOffset uses the same order.
            offsetStartY = 0f
            offsetRatioY = offsetY
            applyVerticalOffset()
            offsetRatioX = offsetX
            offsetStartX = 0f
            applyHorizontalOffset()
            // The default table uses only indices 4 through 21.
            zoomTable = CameraState.DEFAULT_ZOOM_TABLE
            minIndex = 4
            maxIndex = 21
            // Re-applies the camera's current zoom against the table and index range just set.
            setZoom(camera.getCurrentZoom())
            options.getZoomTable()?.let { table ->
                zoomTable = table.copyOf()
                // Every entry must lie between 4 and 24. For example, 3.5 or 25 throws a
                // RuntimeException and stops construction. The table has already been replaced by
                // its copy when the check runs.
                table.forEach {
                    if (it < 4f || 24f < it) {
                        throw RuntimeException("Unsupport Zoomlevel : Zoom level check between 4-24")
                    }
                }
                // A custom table is used across its full length.
                minIndex = 0
                maxIndex = zoomTable.size - 1
                setZoom(camera.getCurrentZoom())
            }

            val tilt = options.getMaxTilt()
            // Keeps the maximum tilt between 0 and 80: an option of 95 becomes 80, and -5 becomes
            // 0.
            maxTilt = when {
                tilt > 80f -> 80f
                tilt < 0f -> 0f
                else -> tilt
            }
            // Re-applies the camera's tilt under the new maxTilt before the tilt from the options
            // is set.
            setTilt(camera.getTilt())
            // The options give a zoom index, which indexToZoom turns into a zoom value.
            setZoom(indexToZoom(options.getZoomIndex().toFloat()))
            camera.setDirection(options.getDirection())
            setTilt(options.getTilt())
            // Read by setTrackingMode when the mode changes to NONE.
            clearScrollOffset = options.isClearScrollOffset()
        }

        // 4) Tracking & animation
        trackingState = TrackingState().apply {
            // In milliseconds. updateUserLocation uses it for animated updates and uses 0
            // otherwise.
            animationDuration = 600
            mode = TrackingMode.NONE
            // Starts with an empty UserLocation, which is replaced below by one at the options'
            // center location.
            userLocation = UserLocation.builder().build()
        }
        animationScheduler = AnimationScheduler()
        userLocationAnimator = UserLocationAnimator()

        // Managers
        val rainManager = mapComponents.glContext.managers["NTRainfallManager"] as NTRainfallManager?
        val rainMeshManager = mapComponents.glContext.managers["NTRainfallMeshManager"] as NTRainfallMeshManager?
        val localMode = options.getMapLocalMode()
        // The same local mode goes to the map manager and the preload manager. The preload manager
        // is cast without a null check, so it must be registered in managers.
        mapComponents.glContext.mapManager.setMapLocalMode(localMode)
        (mapComponents.glContext.managers["NTPreloadMapManager"] as NTPreloadMapManager).setLocalMode(localMode)

        val annotLocal = options.getAnnotationLocalMode()
        // The annotation manager is called here without a null check but with one below, so it
        // must exist at this point.
        mapComponents.glContext.mapAnnotationManager.setAnnotationLocalMode(annotLocal)

        val priority = options.getMapDrawPriority()
        mapComponents.glContext.mapManager.setMapDrawPriority(priority)
        mapComponents.glContext.mapAnnotationManager?.setMapDrawPriority(priority)

        // The worldwide flag is passed to the map, preload, annotation and palette managers.
        val worldwide = options.isEnableWorldwideMap()
        mapComponents.glContext.mapManager.setEnableWorldwideMap(worldwide)
        (mapComponents.glContext.managers["NTPreloadMapManager"] as NTPreloadMapManager).setEnableWorldwideMap(worldwide)
        mapComponents.glContext.mapAnnotationManager.setEnableWorldwideMap(worldwide)
        mapComponents.glContext.paletteManager.setEnableWorldwideMap(worldwide)

        val extTypeface = options.getExternalCharTypeface()
        mapComponents.glContext.mapAnnotationManager?.setExternalCharTypeface(extTypeface)

        val palRes = options.getPaletteResolutionScale()
        val palLayer = mapComponents.glContext.paletteLayer
        // The scale is changed while holding the palette layer's lock. The PALETTE event then
        // tells the renderer to reload the palette file.
        synchronized(palLayer) {
            palLayer.paletteManager.setResolutionScale(palRes)
            val intent = Intent("com.sysazo.components.map3.render.handler.ACTION_CHANGE_PALETTE_FILE")
            palLayer.context.dispatchEvent(GLEvent.PALETTE, intent)
        }

        // The day or night mode from the options is applied through the same path as later
        // changes.
        applyPaletteMode(options.getPaletteType(), options.getDayNightMode())

        val refreshStyle = options.getPaletteRefreshStyle()
        mapComponents.glContext.mapManager.setPaletteRefreshStyle(refreshStyle)
        mapComponents.glContext.mapAnnotationManager?.let {
            it.setPaletteRefreshStyle(refreshStyle)
        }

        // The sky condition becomes the light state's color scheme and takes effect through
        // applyColor.
        val skyCond = options.getSkyCondition()
        mapComponents.mapLightState.apply {
            colorScheme = skyCond
            applyColor()
        }

        val snowCover = options.getSnowCoverResources()
        val snowLayer = mapComponents.snowCoverLayer
        // The pending resources are set while holding the layer lock; the next frame applies them.
        synchronized(snowLayer) {
            snowLayer.pendingFrequencies = snowCover
            snowLayer.notifyChanged()
        }

        // 9) Scale bar visibility
        val showScale = options.isScaleVisible()
        // The tile status layer also carries the scale bar's style below.
        mapComponents.tileStatusLayer.setEnabled(showScale)

        // 10) Building visibility
        val showBuildings = options.isBuildingVisible()
        // Building visibility controls the mesh loader layer. A redraw is requested after each
        // visibility change.
        mapComponents.meshLoaderLayer.setEnabled(showBuildings)
        redrawRequested = true

        options.isIndoorVisible()

        // 12) Road mesh visibility
        val showRoads = options.isRoadVisible()
        // Road visibility controls the mesh layer holder.
        mapComponents.meshLayerHolder.setEnabled(showRoads)
        redrawRequested = true

        // 13) Rainfall flags
        val useDetailRain = options.rainfallIsDetail()
        // The rainfall and gradation managers are nullable casts, so a missing one is skipped.
        rainManager?.setRainfallIsDetail(useDetailRain)

        // The gradation manager gets the same rainfallIsDetail flag as the rainfall manager.
        val meshRes = options.rainfallIsDetail()
        val gradientManager = mapComponents.glContext.managers["NTRainfallGradationManager"] as NTRainfallGradationManager?
        gradientManager?.setDetail(meshRes)

        // 15) Scale-bar gravity & offset
        val gravity = options.getScaleGravity()
        // Each style change calls notifyChanged so that the layer picks up the new position or
        // origin.
        mapComponents.tileStatusLayer.style.position = gravity
        mapComponents.tileStatusLayer.notifyChanged()

        val offset = options.getScaleOffset()
        mapComponents.tileStatusLayer.style.origin.set(offset.x, offset.y)
        mapComponents.tileStatusLayer.notifyChanged()

        // 17) Dash intervals
        val dashes = options.getAdjustableDashIntervals()
        // These line options go straight to the map manager.
        mapComponents.glContext.mapManager.setAdjustableDashIntervals(dashes)

        // 18) Zero-width line
        val zeroLine = options.isDrawZeroWidthLine()
        mapComponents.glContext.mapManager.setDrawZeroWidthLine(zeroLine)

        // 19) Annotation along-line priority
        val alongLine = options.isAnnotationAlongLinePrioritize()
        mapComponents.glContext.mapAnnotationManager?.setAnnotationAlongLinePrioritize(alongLine)

        // 20) Custom palette name
        if (!TextUtils.isEmpty(options.getCustomPaletteName())) {
            // Only a non-empty name is applied. Otherwise the palette from applyPaletteMode stays
            // in use.
            setCustomPalette(options.getCustomPaletteName())
        }

        // Set directly without calling setTrackingMode, so no listener is notified and no
        // animation starts.
        trackingState.mode = options.getTrackingMode()

        // 22) Initial user location
        val initLoc = UserLocation.builder()
        // The user location starts at the options' center, the same point as the camera.
        initLoc.setLocation(options.getCenterLocation())
        trackingState.setUserLocation(initLoc.build())

        // The copyright handler posts each change of the map's copyrights to this controller.
        (mapComponents.glContext.handlers[NTMapGLContext.COPYRIGHT_LAYER_KEY] as CopyrightLayer).listener =
            MapRefListener(this)

        redrawRequested = true
    }

    /**
     * Resets the host's touch handling. The host must be a MapView, or the cast fails.
     */
    fun notifyHost() {
        (callbackHost as MapView).touchHandler.reset()
    }

    fun getCameraLocation(): NTGeoLocation = cameraState.camera.getLocation()

    /**
     * The zoom comes from state.currentZoom(), and applyCameraPosition passes a position's zoom
     * through indexToZoom.
     */
    fun buildCameraPosition(): MapPosition {
        val state = cameraState
        return MapPosition.builder()
            .setLocation(NTGeoLocation(state.camera.getLocation()))
            .setZoom(state.currentZoom())
            .setBearing(state.camera.getDirection())
            .setTilt(state.camera.getTilt())
            .setPolar(state.camera.getPolar())
            .build()
    }

    /**
     * The sky rectangle is the part of the view that isInside treats as outside the map.
     */
    fun isInSkyRect(x: Float, y: Float): Boolean =
        cameraState.camera.getSkyRect().contains(x, y)

    /**
     * Must be followed by unlockMap on the same thread.
     */
    fun lockMap() {
        mapLock.lock()
    }

    /**
     * Float.MIN_VALUE marks a field that is not set, and such fields are skipped. With no Tween,
     * each set field is applied at once. With a Tween, every set field becomes one animation in a
     * single AnimationSet that runs under the given callback. A position's bearing goes to
     * setHeading, which sets the camera direction, and its polar goes to setBearing, which sets
     * the camera polar.
     */
    fun applyCameraPosition(cameraPosition: MapPosition, animation: Tween?, gestureCallback: MapController.GestureCallback?) {
        val state = cameraState
        // The immediate path: the location is moved first, so the zoom, tilt and angles are
        // applied around the new center.
        animation ?: run {
            val location = cameraPosition.location
            if (location != null) {
                moveToLocation(location, false, null)
            }
            // The zoom is passed through indexToZoom both here and in the animated branch.
            if (cameraPosition.zoom != Float.MIN_VALUE) {
                setZoom(state.indexToZoom(cameraPosition.zoom), null, false)
            }
            if (cameraPosition.tilt != Float.MIN_VALUE) {
                setTilt(cameraPosition.tilt, false)
            }
            if (cameraPosition.polar != Float.MIN_VALUE) {
                setBearing(cameraPosition.polar)
            }
            if (cameraPosition.bearing != Float.MIN_VALUE) {
                setHeading(cameraPosition.bearing, null)
            }
            return
        }

        val set = AnimationSet()
        val location = cameraPosition.location
        if (location != null) {
            // Each animation starts from the camera's current value and reports through the
            // matching callback field.
            set.add(AnimationFactory.createLocation(state.camera.getLocation(), location, animation, locationCallback,null))
        }
        if (cameraPosition.zoom != Float.MIN_VALUE) {
            set.add(AnimationFactory.createValue(state.camera.getCurrentZoom(), state.indexToZoom(cameraPosition.zoom), animation, zoomCallback))
        }
        if (cameraPosition.tilt != Float.MIN_VALUE) {
            set.add(AnimationFactory.createValue(state.camera.getTilt(), cameraPosition.tilt, animation, tiltCallback))
        }
        if (cameraPosition.polar != Float.MIN_VALUE) {
            var currentPolar = state.camera.getPolar()
            var targetPolar = cameraPosition.polar

            // Unwraps the angle so the animation takes the shorter way. For current 350 and target
            // 10, the gap of 340 makes the target 370, so the animation turns 20 degrees.
            // setBearing then reduces 370 to 10.
            if (currentPolar > targetPolar) {
                if (currentPolar - targetPolar > 180f) {
                    targetPolar += 360f
                }
            } else if (targetPolar - currentPolar > 180f) {
                currentPolar += 360f
            }

            set.add(AnimationFactory.createValue(currentPolar, targetPolar, animation, bearingCallback))
        }
        if (cameraPosition.bearing != Float.MIN_VALUE) {
            set.add(AnimationFactory.createHeading(state.camera.getDirection(), cameraPosition.bearing, animation, headingCallback))
        }
        // gestureCallback becomes the listener of the whole set.
        set.animationListener = gestureCallback
        animationScheduler.schedule(set)
    }

    fun zoomAtLocation(centerUpdate: CenterUpdate?, value: Float) {
        // Adds log2(value) to the current zoom: value 2 gives +1, 0.5 gives −1 and 1 leaves it unchanged. A
        // value of 0 gives negative infinity and a negative value gives NaN.
        val zoom = (Math.log(2.0.pow(cameraState.camera.getCurrentZoom().toDouble()) * value) / Math.log(2.0)).toFloat()
        setZoom(zoom, centerUpdate, false)
    }

    /**
     * Moves the center so the view's content shifts by the given pixels. Each shift is found by
     * converting the view center and the shifted point to world coordinates and offsetting the
     * camera location by their difference.
     */
    fun panByPixels(panX: Float, panY: Float) {
        val state = cameraState
        val pan = PointF(panX, panY)
        // A zero pan leaves the center alone but still asks for a redraw.
        if (pan.x != 0f || pan.y != 0f) {
            val cam = state.camera
            val cx = cam.getClientWidth() / 2f
            val cy = cam.getClientHeight() / 2f
            var py = pan.y
            // The step size is the sky rectangle's height minus half the view height. For a
            // skyOffset of −300 and a pan.y of −700, the loop moves twice by −300 and leaves −100
            // for the final move.
            val skyOffset = cam.getSkyRect().height() - cy

            // large drags are applied in steps of the sky offset
            while (py < skyOffset) {
                val centerWorld = cam.clientToWorld(cx, cy)
                val shiftedWorld = cam.clientToWorld(cx, cy + skyOffset)
                val loc = cam.getLocation()
                loc.offset(shiftedWorld.x - centerWorld.x, shiftedWorld.y - centerWorld.y)
                state.setCenter(loc)
                py -= skyOffset
            }
            // The final move applies pan.x and whatever is left of the vertical pan.
            val centerWorld = cam.clientToWorld(cx, cy)
            val targetWorld = cam.clientToWorld(cx + pan.x, cy + py)
            val center = cam.getLocation()
            center.offset(targetWorld.x - centerWorld.x, targetWorld.y - centerWorld.y)
            state.setCenter(center)
        }
        redrawRequested = true
    }

    /**
     * Without animation the center is set at once. With animation the target is first brought near
     * the camera with convertNearLocation. The duration is then chosen from the target's screen
     * distance to the view center, divided by the view diagonal and truncated to an integer.
     */
    fun moveToLocation(location: NTGeoLocation, animate: Boolean, gestureCallback: MapController.GestureCallback?) {
        val state = cameraState

        if (!animate) {
            state.setCenter(location)
            redrawRequested = true
            return
        }

        val cam = state.camera
        val cameraPixel = cam.convertNearLocation(location)

        // The distance is measured in client pixels from the camera's center pixel.
        val pixelCoord = cam.worldToClient(cameraPixel)
        val pixelCenter = PointF(cam.getCenterPixelX(), cam.getCenterPixelY())

        val centerDistance =
            sqrt(((pixelCenter.x - pixelCoord.x).pow(2) + (pixelCenter.y - pixelCoord.y).pow(2)).toDouble()).toFloat()

        val viewDiagonal = sqrt(cam.getClientWidth().toDouble().pow(2) + cam.getClientHeight().toDouble()
            .pow(2)).toFloat()

        val ratio = centerDistance / viewDiagonal

        // A ratio below 2 gives 367 ms, 3 gives 667 ms, 50 gives 1200 ms, 150 gives 1500 ms, and
        // 200 or more gives 3000 ms.
        val duration = when (ratio.toInt()) {
            in 200..Int.MAX_VALUE -> 3000
            in 101..199            -> 1500
            in 11..100             -> 1200
            in 2..10               -> 667
            else                   -> 367
        }

        val animationDuration = Tween(duration, Tween.Curve.IN_OUT)

        val animation = AnimationFactory.createLocation(
            cam.getLocation(),
            cameraPixel,
            animationDuration,
            locationCallback,
            gestureCallback
        ).apply {
            // Marked MAP_LOCATION so that updateUserLocation can cancel it when tracking takes
            // over.
            type = AnimationType.MAP_LOCATION
        }

        animationScheduler.schedule(animation)
    }

    /**
     * Shows the region inside the part of the view that the setting's margins and insets leave
     * free: centered on the setting's location, or on the region's center, at the setting's zoom
     * level, or at the highest one at which the region fits; the setting's tilt and center offset
     * are applied where given.
     */
    fun setRegion(region: NTGeoRect, setting: MapRegionSetting, animate: Boolean) {
        val state = cameraState
        val cam = state.camera
        val margin = setting.margin
        val inset = setting.inset
        // The free area is the view minus both margins and insets on each side.
        val freeWidth = cam.clientWidth - margin.left - margin.right - inset.left - inset.right
        val freeHeight = cam.clientHeight - margin.top - margin.bottom - inset.top - inset.bottom
        val zoom = cam.getCurrentZoom()
        // An explicit zoom level from the setting is used as given. Either way, the result is
        // clamped to the zoom table's range.
        val targetZoom = (setting.zoomLevel ?: run {
            // Ground points are pixels at the current zoom; each zoom level doubles them.
            val min = cam.worldToGround(region.minLocation)
            val max = cam.worldToGround(region.maxLocation)
            // Uses the larger of the two span-to-free-size ratios, so the region fits both ways.
            // For example, a region 2000 ground pixels wide in a free width of 500 gives a ratio
            // of 4, so the zoom drops by 2.
            val ratio = maxOf(abs(max.x - min.x) / freeWidth, abs(max.y - min.y) / freeHeight)
            // If the free area is empty or the region has no size, the current zoom is kept.
            if (freeWidth > 0f && freeHeight > 0f && ratio > 0f) zoom - log2(ratio) else zoom
        }).coerceIn(state.zoomTable[state.minIndex], state.zoomTable[state.maxIndex])
        // Without a location in the setting, the center is the midpoint of the region's corners.
        val center = setting.location ?: NTGeoLocation(
            (region.minLocation.latitude + region.maxLocation.latitude) / 2.0,
            (region.minLocation.longitude + region.maxLocation.longitude) / 2.0
        )
        // The free part's center, from the view's center in ground pixels at the target zoom
        // (y up), brought back to the current zoom to find the camera's center.
        val shiftX = (margin.left + inset.left - margin.right - inset.right) / 2f
        val shiftY = (margin.bottom + inset.bottom - margin.top - inset.top) / 2f
        // The shift is measured at the target zoom. The factor 2^(zoom − targetZoom) scales it to
        // ground pixels at the current zoom, so a zoom 2 levels lower makes the shift 4 times
        // longer.
        val factor = 2f.pow(zoom - targetZoom)
        val centerGround = cam.worldToGround(center)
        val cameraCenter = cam.groundToWorld(centerGround.x - shiftX * factor, centerGround.y - shiftY * factor)
        // Tilt and center offset are applied first, and are animated when the region is.
        setting.tilt?.let { setTilt(it, animate) }
        setting.centerOffset?.let { setCenterOffset(it.x, it.y, animate) }
        // When animated, the move and the zoom run as two separate animations on the scheduler.
        if (animate) {
            moveToLocation(cameraCenter, true, null)
            setZoom(targetZoom, null, true)
        } else {
            state.setZoom(targetZoom)
            state.setCenter(cameraCenter)
            redrawRequested = true
        }
    }

    /** The scale of the current-location icon (1 is its own size). */
    fun setCurrentLocationIconScale(scale: Float) {
        // The icon scale is written to the location layer, and notifyChanged makes the layer pick
        // it up.
        mapComponents.locationLayer.iconScale = scale
        mapComponents.locationLayer.notifyChanged()
        redrawRequested = true
    }

    /**
     * x and y are the offset ratios for the camera center. The immediate path resets each start to
     * 0 and then applies that axis. The animated path runs a 500 ms PointAnimator from the current
     * ratios on userLocationAnimator, and offsetCallback applies each step.
     */
    fun setCenterOffset(x: Float, y: Float, animate: Boolean) {
        val state = cameraState
        if (!animate) {
            state.offsetStartY = 0f
            state.offsetRatioY = y
            state.applyVerticalOffset()
            state.offsetRatioX = x
            state.offsetStartX = 0f
            state.applyHorizontalOffset()
            redrawRequested = true
            return
        }

        val currentOffset = PointF(state.offsetRatioX, state.offsetRatioY)
        val targetOffset = PointF(x, y)
        // The NORMAL_CENTER_OFFSET type lets setTrackingMode cancel this animation.
        val offsetAnim = PointAnimator(currentOffset, targetOffset).apply {
            setDuration(500L)
            interpolator = CurveRatio()
            updateListener = offsetCallback
            animationListener = null
            type = AnimationType.NORMAL_CENTER_OFFSET
        }
        userLocationAnimator.start(offsetAnim)
    }

    /**
     * The palette file is reloaded only when the name really changes. TextUtils.equals also
     * handles a null name on either side.
     */
    fun setCustomPalette(paletteName: String?) {
        val layer = mapComponents.glContext.paletteLayer
        synchronized(layer) {
            if (!TextUtils.equals(paletteName, layer.paletteManager.getCustomPalette())) {
                layer.paletteManager.setCustomPaletteName(paletteName)
                val intent = Intent("com.sysazo.components.map3.render.handler.ACTION_CHANGE_PALETTE_FILE")
                layer.context.dispatchEvent(GLEvent.PALETTE, intent)
            }
        }
    }

    /**
     * Sets the camera direction. With a centerUpdate, the given location keeps its place on
     * screen.
     */
    fun setHeading(angle: Float, centerUpdate: CenterUpdate?) {
        val state = cameraState
        if (centerUpdate == null) {
            state.camera.setDirection(angle)
        } else {
            val cam = state.camera
            val targetLoc = centerUpdate.location
            // The ground point of the location is recorded before the turn. After the turn, that
            // same ground point is converted back to world coordinates.
            val targetPoint = cam.worldToGround(targetLoc)
            state.camera.setDirection(angle)
            val newGround = cam.groundToWorld(targetPoint.x, targetPoint.y)
            val loc = cam.getLocation()
            // The center is shifted by the difference between the location and where its old
            // ground point now falls, which moves the location back under that point. y is passed
            // as the first argument and x as the second.
            state.setCenter(
                NTGeoLocation(
                    loc.y - newGround.y + targetLoc.y,
                    loc.x - newGround.x + targetLoc.x
                )
            )
        }
        redrawRequested = true
    }

    /**
     * Does nothing unless both arguments are non-null and at least one differs from the layer's
     * current setting. Everything runs while holding the palette layer's lock.
     */
    fun applyPaletteMode(mode: MapPaletteType?, lighting: LightingMode?) {
        val layer = mapComponents.glContext.paletteLayer
        synchronized(layer) {
            if (mode != null && lighting != null &&
                (layer.dayPalette != mode || layer.modeSetting != lighting)) {

                layer.dayPalette = mode
                layer.modeSetting = lighting

                // AUTOMATIC clears lastMode so that updateMode chooses a fresh mode. It then
                // listens for the one-minute timer action to keep updating.
                if (lighting == LightingMode.AUTOMATIC) {
                    layer.lastMode = null
                    layer.updateMode()

                    // The receiver is removed first if it is active, so it is never registered
                    // twice.
                    if (layer.active) {
                        layer.context.removeListener(layer.receiver)
                        layer.active = false
                    }

                    layer.context.addListener(
                        layer.receiver,
                        RegistryKey.ACTION_UPDATE_TIMER_INTERVAL_1_MIN
                    )
                    layer.active = true

                } else {
                    // A fixed mode stops the timer updates and applies the palette directly.
                    if (layer.active) {
                        layer.context.removeListener(layer.receiver)
                        layer.active = false
                    }

                    layer.applyPalette(layer.dayPalette, layer.modeSetting)
                }
            }
        }
    }

    /**
     * Sets the camera polar angle, reduced to the range [0, 360).
     */
    fun setBearing(angle: Float) {
        val state = cameraState
        var newDir = angle % 360f
        // Kotlin's % keeps the sign of the angle, so -30 stays -30 and becomes 330 here. An angle
        // of 725 becomes 5.
        if (0f > newDir) newDir += 360f
        state.camera.setPolar(newDir)
        redrawRequested = true
    }

    fun setTilt(tilt: Float, animate: Boolean) {
        val state = cameraState
        if (!animate) {
            state.setTilt(tilt)
            redrawRequested = true
            return
        }
        val currentTilt = state.camera.getTilt()
        // The tilt animation lasts 500 ms and is typed MAP_TILT on the scheduler. Each step goes
        // back through setTilt via tiltCallback.
        val tiltAnim = ValueAnimator(currentTilt, tilt).apply {
            setDuration(500L)
            interpolator = CurveRatio()
            updateListener = tiltCallback
            animationListener = null
            type = AnimationType.MAP_TILT
        }
        animationScheduler.schedule(tiltAnim)
    }

    /**
     * Nothing happens if the mode does not change. Otherwise, the user location is re-applied
     * under the new mode, and the listener is told on the main thread.
     */
    fun setTrackingMode(mode: TrackingMode, animate: Boolean) {
        val state = trackingState
        if (state.mode == mode) return

        // The three follow modes reset the host's touch handling.
        if (mode == TrackingMode.FOLLOW ||
            mode == TrackingMode.FOLLOW_HEADINGUP ||
            mode == TrackingMode.FOLLOW_NORTHING) {
            notifyHost()
        }
        // The mode is stored before the NONE branch runs, so the inner setTrackingMode(NONE) call
        // returns at once.
        state.mode = mode

        if (mode == TrackingMode.NONE) {
            val camState = cameraState
            // With clearScrollOffset, leaving tracking removes the center offset while keeping the
            // point shown at the view center.
            if (camState.clearScrollOffset) {
                // A running offset animation is stopped so that it cannot bring the offset back.
                userLocationAnimator.cancelType(AnimationType.NORMAL_CENTER_OFFSET)
                val width = camState.camera.getClientWidth()
                val height = camState.camera.getClientHeight()
                val offX = width / 2f
                val offY = height / 2f
                val ratioX = 0f
                val ratioY = 0f
                // With both ratios 0, this is simply the view center: for a 1080 by 1920 view, 540
                // and 960.
                val pixelX = offX * ratioX / 100f + offX
                val pixelY = offY * ratioY / 100f + offY
                // The world location at the view center is read while the old offset is still in
                // effect.
                val groundPt = camState.camera.clientToWorld(pixelX, pixelY)

                setTrackingMode(TrackingMode.NONE, false)
                setCenterOffset(ratioX, ratioY, false)
                // After the offset is reset, the camera is centered on that location.
                moveToLocation(groundPt, false, null)
            }
        }
        // Re-runs the location update so the new mode's follow behavior applies right away.
        updateUserLocation(state.currentUserLocation(), animate)
        mainHandler.post(Runnable {
            trackingModeListener?.onChangeTrackingMode(mode)
        })
    }

    /**
     * Cancels the running map and user animation sets, then builds new ones. The map set moves the
     * camera as the mode requires. The user set moves the location overlay, its heading and its
     * rotation. UserLocation.DEFAULT_LOCATION and Float.MIN_VALUE mark a field that is not set.
     */
    fun updateUserLocation(location: UserLocation, animate: Boolean) {
        val state = trackingState
        state.mapAnimation?.cancel()
        state.userAnimation?.cancel()

        userLocationAnimator.cancelType(AnimationType.NORMAL_USERLOCATION)

        // Without animation the Tween lasts 0 ms.
        val timerDuration = if (animate) state.animationDuration else 0
        val timer = Tween(timerDuration, Tween.Curve.LINEAR)

        // map animations
        val mapAnimationSet = AnimationSet()
        val hasNewLoc = location.location != UserLocation.DEFAULT_LOCATION
        val hasHeading = location.heading != Float.MIN_VALUE
        val hasRotation = location.rotation != Float.MIN_VALUE

        // FOLLOW only moves the camera. FOLLOW_HEADINGUP also turns it to the heading, and
        // FOLLOW_NORTHING turns it to 0. NONE leaves the camera alone.
        when (trackingState.mode) {
            TrackingMode.FOLLOW -> {
                if (hasNewLoc) {
                    val locAnim = AnimationFactory.createLocation(
                        getCameraLocation(),
                        location.location,
                        timer,
                        locationCallback,null
                    )
                    // Any other camera location animation is cancelled before tracking adds its
                    // own, so the two never compete.
                    animationScheduler.cancelType(AnimationType.MAP_LOCATION)
                    mapAnimationSet.add(locAnim)
                }
            }
            TrackingMode.FOLLOW_HEADINGUP -> {
                // move to location and turn the map to the user's heading
                if (hasNewLoc) {
                    val locAnim = AnimationFactory.createLocation(
                        getCameraLocation(),
                        location.location,
                        timer,
                        locationCallback,null
                    )
                    animationScheduler.cancelType(AnimationType.MAP_LOCATION)
                    mapAnimationSet.add(locAnim)
                }
                if (hasHeading) {
                    val currentBearing = cameraState.camera.getDirection()
                    val headingAnim = AnimationFactory.createHeading(
                        currentBearing,
                        location.heading,
                        timer,
                        headingCallback
                    )
                    animationScheduler.cancelType(AnimationType.MAP_DIRECTION)
                    mapAnimationSet.add(headingAnim)
                }
            }
            TrackingMode.FOLLOW_NORTHING -> {
                // move to location and reset heading to 0 (north)
                if (hasNewLoc) {
                    val locAnim = AnimationFactory.createLocation(
                        getCameraLocation(),
                        location.location,
                        timer,
                        locationCallback,null
                    )
                    animationScheduler.cancelType(AnimationType.MAP_LOCATION)
                    mapAnimationSet.add(locAnim)
                }
                // A heading must be present before the map is turned back to north.
                if (hasHeading) {
                    val currentBearing = cameraState.camera.getDirection()
                    val headingAnim = AnimationFactory.createHeading(
                        currentBearing,
                        0f,               // north
                        timer,
                        headingCallback
                    )
                    animationScheduler.cancelType(AnimationType.MAP_DIRECTION)
                    mapAnimationSet.add(headingAnim)
                }
            }
            else -> Unit // handles TrackingMode.NONE
        }

        // start map animations
        mapAnimationSet.type = AnimationType.NORMAL_USERLOCATION
        // The set is started even if no animation was added.
        state.mapAnimation = mapAnimationSet
        userLocationAnimator.start(mapAnimationSet)

        // user-location animations
        val userAnimationSet = AnimationSet()
        val currentUserLoc = state.currentUserLocation()
        // The overlay only moves when both the old and the new location are known. A first fix
        // does not animate, and the overlay is not moved here.
        if (currentUserLoc.location != UserLocation.DEFAULT_LOCATION &&
            location.location != UserLocation.DEFAULT_LOCATION) {
            val callout = mapComponents.userLocation.overlay
            val userLocAnim = AnimationFactory.createLocation(
                callout?.getLocation(),
                location.location,
                timer,
                userLocationCallback,null
            )
            userAnimationSet.add(userLocAnim)
        }
        // Heading and rotation animate only when both the old and the new values are set.
        if (currentUserLoc.heading != Float.MIN_VALUE && hasHeading) {
            val userHeadAnim = AnimationFactory.createHeading(
                currentUserLoc.heading,
                location.heading,
                timer,
                userHeadingCallback
            )
            userAnimationSet.add(userHeadAnim)
        }
        if (currentUserLoc.rotation != Float.MIN_VALUE && hasRotation) {
            val userRotAnim = AnimationFactory.createValue(
                currentUserLoc.rotation,
                location.rotation,
                timer,
                userRotationCallback
            )
            userAnimationSet.add(userRotAnim)
        }

        // The USER_USERLOCATION type keeps this set separate from the map set.
        userAnimationSet.type = AnimationType.USER_USERLOCATION
        state.userAnimation = userAnimationSet
        userLocationAnimator.start(userAnimationSet)

        // The new location is stored only after the old one was read above as the starting value
        // of the animations.
        state.setUserLocation(location)
        redrawRequested = true
    }

    /**
     * Without animation the zoom is set at once. With a centerUpdate, the given location keeps its
     * place on screen, by the same ground-point method as setHeading. With animation a
     * ValueAnimator runs from the current zoom, and the centerUpdate is passed to a ZoomCallback.
     */
    fun setZoom(targetZoom: Float, centerUpdate: CenterUpdate?, animate: Boolean) {
        val state = cameraState
        if (!animate) {
            centerUpdate?.let {
                val cam = state.camera
                val targetLoc = it.location
                // The ground point is taken before the zoom changes. After the change it is
                // converted back to find where the location drifted.
                val beforeGround = cam.worldToGround(targetLoc)
                state.setZoom(targetZoom)
                val afterGround = cam.groundToWorld(beforeGround.x, beforeGround.y)

                val loc = cam.getLocation()
                state.setCenter(
                    NTGeoLocation(
                        loc.y - afterGround.y + targetLoc.y,
                        loc.x - afterGround.x + targetLoc.x
                    )
                )
            } ?: state.setZoom(targetZoom)

            redrawRequested = true
            return
        }

        val diff = abs(state.camera.getCurrentZoom() - targetZoom)
        // 60 ms per unit of difference from the current zoom, never less than 367 ms. A difference of 10 takes
        // 600 ms; a difference of 3 would give 180 and is raised to 367.
        var duration = (diff * 60f).toInt()
        if (duration < 367) duration = 367
        val startZoom = state.camera.getCurrentZoom()
        // This local ZoomCallback is used instead of the zoomCallback field, so the animation
        // carries the centerUpdate.
        val zoomCallback = ZoomCallback(this, centerUpdate)
        val animation = ValueAnimator(startZoom, targetZoom).apply {
            setDuration(duration.toLong())
            interpolator = CurveRatio()
            updateListener = zoomCallback
            animationListener = null
            type = AnimationType.MAP_ZOOM
        }
        animationScheduler.schedule(animation)
    }

    /**
     * Cancels every animation on the scheduler and removes it from the scheduler's list.
     * Animations on userLocationAnimator are not touched.
     */
    fun cancelAnimations() {
        val list = animationScheduler.animations
        // the copy-on-write list allows removal while iterating
        for (anim in list) {
            anim.cancel()
            list.remove(anim)
        }
    }

    fun unlockMap() {
        mapLock.unlock()
    }

    /**
     * Steps up to the next whole zoom. If the current zoom is within 0.25 of it, the step skips
     * one more: 5.3 goes to 6, and 5.8 goes to 7.
     */
    fun zoomIn(centerUpdate: CenterUpdate?){
        val state = cameraState
        val currentZoom = state.currentZoom()
        val targetZoom = if (currentZoom % 1.0f >= 0.75f) {
            currentZoom.toInt() + 2f
        } else {
            currentZoom.toInt() + 1f
        }
        setZoom(state.indexToZoom(targetZoom), centerUpdate, true)
    }

    /**
     * Steps down to the whole zoom below. If the current zoom is within 0.25 above a whole number,
     * it goes one further: 5.6 goes to 5, and 5.2 goes to 4.
     */
    fun zoomOut(){
        val state = cameraState
        val currentZoom = state.currentZoom()
        val targetZoom = if (currentZoom % 1.0f <= 0.25f) {
            currentZoom.toInt() - 1f
        } else {
            currentZoom.toInt().toFloat()
        }
        setZoom(state.indexToZoom(targetZoom), null, true)
    }

    /**
     * Each callback applies one animated value through the immediate form of its method, while
     * holding mapLock.
     */
    val locationCallback = object : LocationAnimation.Callback {
        override fun onLocation(geoLocation: NTGeoLocation) {
            lockMap()
            moveToLocation(geoLocation, false, null)
            unlockMap()
        }
    }

    /**
     * The animated value arrives as opacity and is applied as the zoom.
     */
    val zoomCallback = object : OpacityCallback {
        override fun onScale(opacity: Double) {
            lockMap()
            setZoom(opacity.toFloat(), null, false)
            unlockMap()
        }
    }

    val tiltCallback = object : OpacityCallback {
        override fun onScale(opacity: Double) {
            lockMap()
            setTilt(opacity.toFloat(), false)
            unlockMap()
        }
    }

    /**
     * The animated value is applied as the polar angle. Values above 360 from the unwrapping in
     * applyCameraPosition are reduced by setBearing.
     */
    val bearingCallback = object : OpacityCallback {
        override fun onScale(opacity: Double) {
            lockMap()
            setBearing(opacity.toFloat())
            unlockMap()
        }
    }

    /**
     * The animated value is applied as the camera direction, with no centerUpdate.
     */
    val headingCallback = object : OpacityCallback {
        override fun onScale(opacity: Double) {
            lockMap()
            setHeading(opacity.toFloat(), null)
            unlockMap()
        }
    }

    val offsetCallback = object : PointAnimator.PositionCallback {
        override fun onPositionSet(pointF: PointF) {
            lockMap()
            // Each offset step is cut to whole numbers before it is applied, so 12.7 becomes 12.
            setCenterOffset(pointF.x.toInt().toFloat(), pointF.y.toInt().toFloat(), false)
            unlockMap()
        }
    }

    /**
     * Moves the overlay, the location layer and the traffic layer to the same animated location.
     */
    val userLocationCallback = object : LocationAnimation.Callback {
        override fun onLocation(geoLocation: NTGeoLocation) {
            var location = geoLocation
            lockMap()
            val controller = mapComponents.userLocation.overlay
            controller?.apply {
                setLocation(location)
            }
            mapComponents.locationLayer.position.set(location)
            mapComponents.trafficLayer.position.set(location)
            unlockMap()
        }
    }

    /**
     * The animated heading is written into the overlay's scale field, while holding the overlay's
     * own lock.
     */
    val userHeadingCallback = object : OpacityCallback {
        override fun onScale(opacity: Double) {
            lockMap()
            val heading = opacity.toFloat()
            mapComponents.userLocation.overlay?.let { controller ->
                synchronized(controller) {
                    controller.scale = heading
                }
            }
            unlockMap()
        }
    }

    val userRotationCallback = object : OpacityCallback {
        override fun onScale(opacity: Double) {
            lockMap()
            unlockMap()
        }
    }

    class MapControllerRef(controller: MapViewController)

    /**
     * Clamps an animated value into [0, 80] as the new maximum tilt, as the constructor does, then
     * re-applies the camera's tilt under that limit.
     */
    class TiltClampCallback(
        private val controller: MapViewController
    ) : OpacityCallback {
        override fun onScale(opacity: Double) {
            controller.lockMap()
            val tilt = opacity.toFloat()
            val state = controller.cameraState
            if (tilt > 80f) {
                state.maxTilt = 80f
            } else if (tilt < 0f) {
                state.maxTilt = 0f
            } else {
                state.maxTilt = tilt
            }
            // The camera's current tilt is set again through state.setTilt once maxTilt has
            // changed.
            state.setTilt(state.camera.getTilt())
            controller.redrawRequested = true
            controller.unlockMap()
        }
    }
}
