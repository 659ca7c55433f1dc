/*
 * Hosts the map's GL render surface inside a FrameLayout and turns recognized touch gestures into
 * camera changes on the map controller. GestureRecognizer reports gestures through a
 * ForwardingCallback to the GestureHost methods here. Each handler brackets its work with lockMap
 * and unlockMap, usually cancels running animations and sends a CLEAR event to the layer tree, and
 * then pans, zooms, tilts or rotates the camera. The renderer's root layer group sees touch events
 * first, and the scroll listener is consulted only when no layer consumes them. Long-press
 * scrolling repeats through scrollToPoint, a 300 ms camera animation and a delayed runnable until
 * the next touch down or cancel, while start, resume and pause drive the GL context, the render
 * surface and a five-second timer.
 */
package app.gesture

import android.content.Context
import android.content.res.Configuration
import android.graphics.PointF
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import anim.Tween
import app.bridge.DefaultTouchInterceptor
import app.bridge.ForwardingCallback
import app.bridge.GestureRecognizer
import app.color.CenterUpdate
import app.color.MapPosition
import app.map.NavMapRenderer
import app.map.control2.MapController
import app.map.control2.MapViewController
import app.map.overlay3.ZoneListener
import app.traffic.DoubleTapCenter
import app.traffic.MapViewType
import app.traffic.MultiTouchCenter
import app.traffic.TrackingMode
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.options.NTMapOptions
import com.sysazo.components.map3.render.layer.internal.math.NTVector2
import geo.GeoUtils
import map.mesh.TouchEvent
import map.mesh.TouchEvent.TouchAction
import java.util.Timer

class MapView(context: Context, options: NTMapOptions, private val touchOverlay: FrameLayout) :
    FrameLayout(context), GestureHost, GestureRecognizer.GestureCallback {
    /**
     * Chooses the pivot for pinch zoom and rotate and whether fling runs. onRotate and onZoom read
     * it with !! when tracking is off, so it must be set before those gestures arrive.
     */
    private var multiTouchCenter: MultiTouchCenter? = null
    /**
     * Selects the zoom behavior of onSingleTap by ordinal: 0 zooms in about the current center, 1
     * zooms in toward the tapped point, and 2 animates to the tapped point at a whole zoom level.
     */
    private var doubleTapCenter: DoubleTapCenter? = null
    @JvmField
    var scheduler: Timer? = null
    var onMapLayoutListener: MapController.ViewportListener? = null
    var onMapTouchListener: MapController.ScrollGestureListener? = null
    /**
     * Last pixel the long-press scroll moved to. scrollToPoint and the delayed runnable share it,
     * and the runnable re-scrolls to it.
     */
    private val lastTouchPoint = PointF()
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs this view.
     */
    private val handler = Handler()
    /**
     * Posted 100 ms after the controller calls onTap on mapEventListener. While long-press
     * scrolling is still on, it forces another scroll to lastTouchPoint, which passes
     * mapEventListener again, so scrolling repeats until longPressScrolling is cleared.
     */
    private val longPressRunnable = object : Runnable {
        override fun run() {
            if (longPressScrolling) {
                mapController!!.lockMap()
                scrollToPoint(lastTouchPoint.x, lastTouchPoint.y, true)
                mapController!!.unlockMap()
            }
        }
    }
    /**
     * Set by onLongPress when long-press scrolling starts and cleared by onTouchDown,
     * onTouchCancel and resume. While it is true, onDrag moves the scroll target instead of
     * sending drag events to the layers.
     */
    private var longPressScrolling = false
    var longPressScrollEnabled = false
    @JvmField
    var interactionPending = false
    /**
     * Tile size from GeoUtils, used as the divisor for the pinch scale in onPinchScale.
     */
    private val density = GeoUtils.getTileSize(context)
    @JvmField
    val touchHandler: GestureRecognizer
    /**
     * Shared 300 ms linear tween used for every long-press scroll step.
     */
    private val animation: Tween
    /**
     * Passed to applyCameraPosition by scrollToPoint, so that controller callbacks can chain
     * further scroll steps.
     */
    private val mapEventListener = object : MapController.GestureCallback {
        override fun onDoubleTap() {
        }

        override fun onLongTap() {
            if (longPressScrolling) {
                mapController!!.lockMap()
                scrollToPoint(lastTouchPoint.x, lastTouchPoint.y, true)
                mapController!!.unlockMap()
            }
        }

        override fun onTap() {
            handler.postDelayed(longPressRunnable, 100L)
        }
    }
    @JvmField
    val mapEngine: NavMapRenderer
    @JvmField
    val mapController: MapViewController
    private val renderHost: TouchHandler
    /**
     * Copied onto every render surface, both the one made in init and any made when mapViewType
     * changes.
     */
    private val mediaOverlay: Boolean
    /** Drawing goes on in the background: the view is resumed in start and paused in onStop. */
    @JvmField
    val pauseOnStop: Boolean
    private var renderView: View? = null
    /**
     * True between resume and pause. The mapViewType setter reads it to decide whether a new
     * surface must be resumed at once.
     */
    private var resumed = false

    /**
     * The initializer stores the options value without running the setter, so init already sees it
     * and must configure the first surface itself.
     */
    var mapViewType: MapViewType? = options.mapViewType
        set(value) {
            // An unchanged value returns early, so the surface is not rebuilt.
            if (field == value) {
                return
            }
            // The old surface is torn down only when one is attached: it is detached, removed from
            // the layout and then paused.
            if (childCount > 0) {
                (renderView as MapSurface).detach()
                removeAllViews()
                (renderView as MapSurface).onPause()
            }
            // SURFACE selects MapGLSurfaceView, and any other value, null included, selects
            // TouchGlSurfaceView. The new surface gets the current frame rate, z-order flag and
            // visibility before it is added.
            field = value
            renderView = if (value == MapViewType.SURFACE) MapGLSurfaceView(
                context, renderHost
                    ) else TouchGlSurfaceView(context, renderHost)
            (renderView as MapSurface).setFrameRate(frameRate)
            (renderView as MapSurface).setZOrderMediaOverlay(mediaOverlay)
            (renderView as MapSurface).setVisibility(getVisibility())
            addView(renderView)
            if (resumed) {
                (renderView as MapSurface).onResume()
            }
        }

    /**
     * The setter stores the clamped value, so 0 becomes 1 and 120 becomes 60, and forwards it to
     * the surface when one exists. In init no surface exists yet, so init copies the rate over
     * after creating it.
     */
    var frameRate: Int = 0
        set(value) {
            // Clamp to 1..60 frames per second
            val frameRate = if (value < 1) 1 else if (value > 60) 60 else value
            field = frameRate
            if (renderView != null) {
                (renderView as MapSurface).setFrameRate(frameRate)
            }
        }

    init {
        // Gestures reach this view through ForwardingCallback, which uses the options' interceptor
        // or DefaultTouchInterceptor when none is given.
        touchHandler = GestureRecognizer(context)
        val mapTouchInterceptor = options.mapTouchInterceptor
        val forwardingCallback = ForwardingCallback(this)
        forwardingCallback.touchInterceptor =
            if (mapTouchInterceptor == null) DefaultTouchInterceptor.INSTANCE else mapTouchInterceptor
        touchHandler.callback = forwardingCallback
        interactionPending = false
        longPressScrolling = false
        animation = Tween(300L, Tween.Curve.LINEAR)
        mapEngine = NavMapRenderer(context, options)
        mapController = MapViewController(context, options, this, mapEngine)
        frameRate = options.frameRate
        setTouchEnabled(options.isTouchEnabled)
        setTouchDirectionEnabled(options.isTouchDirectionEnabled)
        setTouchTiltEnabled(options.isTouchTiltEnabled)
        setMultiTouchScrollEnabled(options.isMultiTouchScrollEnabled)
        setMultiTouchFlingEnabled(options.isMultiTouchFlingEnabled)
        longPressScrollEnabled = options.isLongPressScrollEnabled
        setDoubleTapCenterPoint(options.doubleTapCenterPoint)
        setMultiTouchCenterPoint(options.multiTouchCenterPoint)
        // renderHost must exist before the surface below is created, since each surface takes it
        // in its constructor.
        renderHost = TouchHandler(this)
        mediaOverlay = options.isMediaOverlay
        pauseOnStop = options.isBackGroundDraw
        // Unlike the mapViewType setter, this path does not copy visibility onto the new surface.
        if (mapViewType == MapViewType.SURFACE) {
            renderView = MapGLSurfaceView(getContext(), renderHost)
        } else {
            renderView = TouchGlSurfaceView(getContext(), renderHost)
        }
        (renderView as MapSurface).setFrameRate(frameRate)
        (renderView as MapSurface).setZOrderMediaOverlay(mediaOverlay)
        addView(renderView)
    }

    /**
     * Returns true when no touch listener is set or its onStartTouchScroll returns false. A
     * listener that returns true blocks the scroll.
     */
    override fun isScrollAllowed(): Boolean {
        mapController!!.lockMap()
        val z = onMapTouchListener == null || !onMapTouchListener!!.onStartTouchScroll()
        mapController!!.unlockMap()
        return z
    }

    /**
     * Stops animations, clears the layers' gesture state and drops tracking, so the camera stays
     * where the gesture left it.
     */
    override fun onGestureReset() {
        mapController!!.lockMap()
        mapController!!.cancelAnimations()
        sendClearEvent()
        mapController!!.setTrackingMode(TrackingMode.NONE, false)
        mapController!!.unlockMap()
    }

    /**
     * Also drops a pending long-press runnable, and if a long-press scroll was running, stops it
     * together with its animation.
     */
    override fun onTouchCancel() {
        mapController!!.lockMap()
        sendClearEvent()
        handler.removeCallbacks(longPressRunnable)
        if (longPressScrolling) {
            longPressScrolling = false
            mapController!!.cancelAnimations()
        }
        mapController!!.unlockMap()
    }

    /**
     * The long press is offered in order: first to the layer tree, then to the listener's
     * onScrollBy, and only if both decline does long-press scrolling start. It starts only when
     * enabled and when no listener is set or onStartLongPressScroll returns false. The first step
     * is forced, so it runs even if the point equals lastTouchPoint.
     */
    override fun onLongPress(x: Float, y: Float) {
        mapController!!.lockMap()
        var dispatch = mapEngine.rootLayerGroup.onGesture(
            TouchEvent(
                NTVector2(x, y),
                TouchAction.TOUCH_LONG_PRESS
            )
        )
        if (!dispatch && onMapTouchListener != null) {
            dispatch = onMapTouchListener!!.onScrollBy(x, y)
        }
        if (!dispatch && longPressScrollEnabled &&
            (onMapTouchListener == null || !onMapTouchListener!!.onStartLongPressScroll())
        ) {
            longPressScrolling = true
            scrollToPoint(x, y, true)
        }
        mapController!!.unlockMap()
    }

    /**
     * A double tap zooms out, while onSingleTap zooms in.
     */
    override fun onDoubleTap() {
        mapController!!.lockMap()
        mapController!!.cancelAnimations()
        sendClearEvent()
        mapController!!.zoomOut()
        mapController!!.unlockMap()
    }

    override fun onTapUp() {
        mapController!!.lockMap()
        mapController!!.cancelAnimations()
        sendClearEvent()
        mapController!!.unlockMap()
    }

    /**
     * While tracking is active the tapped point is ignored and zoomIn(null) is used. Otherwise
     * doubleTapCenter decides, and for ordinals 1 and 2 a tap inside the sky rect does nothing.
     */
    override fun onSingleTap(x: Float, y: Float) {
        mapController!!.lockMap()
        mapController!!.cancelAnimations()
        sendClearEvent()
        if (mapController!!.trackingState.mode != TrackingMode.NONE) {
            mapController!!.zoomIn(null)
        } else {
            when (doubleTapCenter!!.ordinal) {
                0 -> mapController!!.zoomIn(null)
                1 -> {
                    if (!mapController!!.isInSkyRect(x, y)) {
                        val clientToNormalizedWorld =
                            mapController!!.cameraState.camera.clientToNormalizedWorld(x, y)
                        PointF(x, y)
                        mapController!!.zoomIn(CenterUpdate(clientToNormalizedWorld))
                    }
                }
                2 -> {
                    if (!mapController!!.isInSkyRect(x, y)) {
                        val cameraState = mapController!!.cameraState
                        val clientToNormalizedWorld = cameraState.camera.clientToNormalizedWorld(x, y)
                        PointF(x, y)
                        val zoom = cameraState.currentZoom()
                        // toInt truncates, so zoom 12.8 gives i 12 and a fraction of 0.8 ≥ 0.75,
                        // for a target of 14, while 12.3 gives 13.
                        val i = zoom.toInt()
                        // Skip an extra level when the zoom is close to the next one
                        val targetZoom = if (zoom % 1.0f >= 0.75) i + 2 else i + 1
                        val tween = Tween(500L, Tween.Curve.IN_OUT)
                        val builder = MapPosition.builder()
                        builder.location = NTGeoLocation(clientToNormalizedWorld)
                        builder.zoom = targetZoom.toFloat()
                        // Animated over 500 ms with ease in-out and no listener, so this step does
                        // not feed the long-press loop.
                        mapController!!.applyCameraPosition(builder.build(), tween, null)
                    }
                }
            }
        }
        mapController!!.unlockMap()
    }

    /**
     * Flings only while tracking is off and the pivot is not MAP_CENTER. The velocities go
     * straight to panByPixels as a pixel offset, and the x and y position is not used.
     */
    override fun onFling(x: Float, y: Float, velocityX: Float, velocityY: Float) {
        mapController!!.lockMap()
        if (mapController!!.trackingState.mode == TrackingMode.NONE && multiTouchCenter != MultiTouchCenter.MAP_CENTER) {
            mapController!!.cancelAnimations()
            sendClearEvent()
            mapController!!.setTrackingMode(TrackingMode.NONE, false)
            mapController!!.panByPixels(velocityX, velocityY)
        }
        mapController!!.unlockMap()
    }

    /**
     * During long-press scrolling the drag moves the scroll target. The unforced call skips points
     * that fall in the same whole pixel as lastTouchPoint.
     */
    override fun onDrag(x: Float, y: Float) {
        mapController!!.lockMap()
        if (longPressScrolling) {
            scrollToPoint(x, y, false)
        } else {
            val event = TouchEvent(NTVector2(x, y), TouchAction.TOUCH_DRAG)
            mapEngine.rootLayerGroup.onGesture(event)
        }
        mapController!!.unlockMap()
    }

    override fun onPinchScale(x: Float, newScale: Float) {
        mapController!!.lockMap()
        mapController!!.cancelAnimations()
        sendClearEvent()
        // Adds newScale * 1.5 / density to camera.currentZoom. Example: newScale 256 with density 256 adds
        // 1.5.
        val newZoom =
            mapController!!.cameraState.camera.currentZoom + (newScale * 1.5 / density).toFloat()
        // The pinch position x is not used, and setZoom gets no center.
        mapController!!.setZoom(newZoom, null, false)
        mapController!!.unlockMap()
    }

    override fun onScaleEnd(x: Float, y: Float) {
        mapController!!.lockMap()
        mapController!!.cancelAnimations()
        sendClearEvent()
        mapController!!.unlockMap()
    }

    override fun onTilt(newTilt: Float) {
        mapController!!.lockMap()
        mapController!!.cancelAnimations()
        sendClearEvent()
        // Tilt is relative: the delta is added to the camera's current tilt.
        mapController!!.setTilt(mapController!!.cameraState.camera.tilt + newTilt, false)
        mapController!!.unlockMap()
    }

    override fun onScrollStart(x: Float, y: Float) {
        mapController!!.lockMap()
        mapController!!.cancelAnimations()
        sendClearEvent()
        mapController!!.setTrackingMode(TrackingMode.NONE, false)
        mapController!!.unlockMap()
    }

    override fun onScroll(x: Float, y: Float) {
        mapController!!.lockMap()
        mapController!!.cancelAnimations()
        sendClearEvent()
        mapController!!.setTrackingMode(TrackingMode.NONE, false)
        mapController!!.panByPixels(x, y)
        mapController!!.unlockMap()
    }

    /**
     * With tracking on, the mode becomes FOLLOW and only the heading changes. With tracking off,
     * ordinal 0 rotates about the map center and ordinal 1 about the touch point, unless that
     * point lies in the sky rect.
     */
    override fun onRotate(touchX: Float, touchY: Float, deltaDegrees: Float) {
        mapController!!.lockMap()
        mapController!!.cancelAnimations()
        sendClearEvent()
        val mode = mapController!!.trackingState.mode
        val cameraState = mapController!!.cameraState
        if (mode != TrackingMode.NONE) {
            mapController!!.setTrackingMode(TrackingMode.FOLLOW, false)
            mapController!!.setHeading(
                cameraState.camera.direction + deltaDegrees,
                null
            )
        } else {
            when (multiTouchCenter!!.ordinal) {
                0 -> {
                    val direction: Float = cameraState.camera.direction + deltaDegrees
                    mapController!!.setHeading(direction, null)
                }
                1 -> {
                    if (!mapController!!.isInSkyRect(touchX, touchY)) {
                        val clientToNormalizedWorld =
                            cameraState.camera.clientToNormalizedWorld(touchX, touchY)
                        PointF(touchX, touchY)
                        val direction = cameraState.camera.direction + deltaDegrees
                        val camera = cameraState.camera
                        // Rotate around the touch point by keeping it at the same ground position
                        val groundPoint = camera.worldToGround(clientToNormalizedWorld)
                        cameraState.camera.direction = direction
                        // This is where the ground point lands after the heading change. The
                        // center shifts by the difference so the point returns under the touch:
                        // new center = old center − (after − touched world point).
                        val point = camera.groundToWorld(groundPoint.x, groundPoint.y)
                        val location = camera.location
                        // NTGeoLocation receives the y component first and then x.
                        cameraState.setCenter(
                            NTGeoLocation(
                                location.y - point.y + clientToNormalizedWorld.y,
                                location.x - point.x + clientToNormalizedWorld.x
                            )
                        )
                        // setCenter changes the camera state directly, not through a controller
                        // call, so a redraw is requested explicitly.
                        mapController!!.redrawRequested = true
                    }
                }
            }
        }
        mapController!!.unlockMap()
    }

    /**
     * A new touch ends any long-press scroll and drops its pending runnable before the layers see
     * TOUCH_DOWN.
     */
    override fun onTouchDown(x: Float, y: Float) {
        mapController!!.lockMap()
        handler.removeCallbacks(longPressRunnable)
        if (longPressScrolling) {
            longPressScrolling = false
        }
        mapController!!.cancelAnimations()
        sendClearEvent()
        mapEngine.rootLayerGroup.onGesture(TouchEvent(NTVector2(x, y), TouchAction.TOUCH_DOWN))
        mapController!!.unlockMap()
    }

    /**
     * If no layer consumes TOUCH_UP, the listener's onFlingBy receives the release point. Unlike
     * most handlers here, this one sends no CLEAR event.
     */
    override fun onTouchUp(x: Float, y: Float) {
        mapController!!.lockMap()
        mapController!!.cancelAnimations()
        if (!mapEngine.rootLayerGroup.onGesture(
                TouchEvent(
                    NTVector2(x, y),
                    TouchAction.TOUCH_UP
                )
            ) && onMapTouchListener != null
        ) {
            onMapTouchListener!!.onFlingBy(x, y)
        }
        mapController!!.unlockMap()
    }

    /**
     * Uses the same pivot rule as onRotate. Tracking or ordinal 0 zooms about the default center,
     * and ordinal 1 zooms about the touched point unless it is in the sky rect.
     */
    override fun onZoom(x: Float, y: Float, zoomScale: Float) {
        mapController!!.lockMap()
        mapController!!.cancelAnimations()
        sendClearEvent()
        if (mapController!!.trackingState.mode != TrackingMode.NONE) {
            mapController!!.zoomAtLocation(null, zoomScale)
        } else {
            when (multiTouchCenter!!.ordinal) {
                0 -> mapController!!.zoomAtLocation(null, zoomScale)
                1 -> {
                    if (!mapController!!.isInSkyRect(x, y)) {
                        val clientToNormalizedWorld =
                            mapController!!.cameraState.camera.clientToNormalizedWorld(x, y)
                        PointF(x, y)
                        mapController!!.zoomAtLocation(CenterUpdate(clientToNormalizedWorld), zoomScale)
                    }
                }
            }
        }
        mapController!!.unlockMap()
    }

    override fun onTwoFingerScroll(deltaX: Float, deltaY: Float) {
        mapController!!.lockMap()
        mapController!!.cancelAnimations()
        sendClearEvent()
        mapController!!.setTrackingMode(TrackingMode.NONE, false)
        var dx = deltaX
        var dy = deltaY
        // Damp mostly vertical scrolling by the current tilt
        if (dy > 0.0f && dy > dx) {
            // For example, tilt 40 gives a factor of 0.6, so dx 10 and dy 50 become 6 and 30. The
            // test compares signed values, so dy only has to be positive and larger than dx.
            val tilt = (100.0f - mapController!!.cameraState.camera.tilt) / 100.0f
            dx *= tilt
            dy *= tilt
        }
        // panByPixels receives the negated deltas.
        mapController!!.panByPixels(-dx, -dy)
        mapController!!.unlockMap()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mapController!!.redrawRequested = true
    }

    /**
     * Keeps the camera's client size in step with the view size, then reapplies the horizontal and
     * vertical offsets that depend on it. A layout listener, when set, must be a ZoneListener or
     * the cast throws, and its owner's listener, if any, is reset.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val cameraState = mapController!!.cameraState
        cameraState.camera.setClientSize(right - left, bottom - top)
        cameraState.applyHorizontalOffset()
        cameraState.applyVerticalOffset()
        if (onMapLayoutListener != null) {
            (onMapLayoutListener as ZoneListener).owner.listener?.onReset()
        }
        mapController!!.redrawRequested = true
    }

    fun setDoubleTapCenterPoint(center: DoubleTapCenter?) {
        doubleTapCenter = center
    }

    fun setMultiTouchCenterPoint(center: MultiTouchCenter?) {
        multiTouchCenter = center
    }

    fun setMultiTouchFlingEnabled(enabled: Boolean) {
        touchHandler.multiTapFlinging = enabled
    }

    fun setMultiTouchScrollEnabled(enabled: Boolean) {
        touchHandler.panEnabled = enabled
    }

    fun setTouchDirectionEnabled(enabled: Boolean) {
        touchHandler.rotateEnabled = enabled
    }

    /**
     * Enabling touch hides touchOverlay with GONE, and disabling it shows the overlay with
     * VISIBLE.
     */
    fun setTouchEnabled(enabled: Boolean) {
        val overlayVisible = if (enabled) GONE else VISIBLE
        touchOverlay.visibility = overlayVisible
    }

    fun setTouchTiltEnabled(enabled: Boolean) {
        touchHandler.tiltEnabled = enabled
    }

    /**
     * Mirrors visibility onto the render surface. The null check covers calls made before a
     * surface exists.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (renderView != null) {
            (renderView as MapSurface).setVisibility(visibility)
        }
    }

    /**
     * Sends the shared CLEAR event to the layer tree. It is called before most camera changes and
     * in pause and resume.
     */
    fun sendClearEvent() {
        mapEngine.rootLayerGroup.onGesture(EMPTY_EVENT)
    }

    /**
     * Moves the camera center to the pixel (touchX, touchY). Unless forced, it does nothing when
     * the point truncates to the same whole pixel as lastTouchPoint; for example, 10.2 and 10.9
     * both give 10. Otherwise it records the point and stops animations, the pending runnable and
     * tracking. It animates only if the point is outside the sky rect and inside 0 ≤ x < width and
     * 0 ≤ y < height.
     */
    private fun scrollToPoint(touchX: Float, touchY: Float, forceScroll: Boolean) {
        val point = lastTouchPoint
        if (forceScroll || touchX.toInt() != point.x.toInt() || touchY.toInt() != point.y.toInt()) {
            point[touchX] = touchY
            mapController!!.cancelAnimations()
            handler.removeCallbacks(longPressRunnable)
            mapController!!.setTrackingMode(TrackingMode.NONE, false)
            val cameraState = mapController!!.cameraState
            if (!cameraState.camera.skyRect.contains(touchX, touchY)) {
                if (!(0.0f > touchX) && touchX.toInt() < width && !(0.0f > touchY) && touchY.toInt() < height) {
                    val location = cameraState.camera.clientToNormalizedWorld(point)
                    val builder = MapPosition.builder()
                    builder.location = NTGeoLocation(location)
                    // mapEventListener lets the controller's onTap callback post the delayed
                    // runnable again, which keeps the scroll going.
                    mapController!!.applyCameraPosition(builder.build(), animation, mapEventListener)
                }
            }
        }
    }

    /**
     * Pauses the GL context under the engine's lock. The empty block on indoorLoaderManager
     * returns only once no other thread holds that lock. Then the timer is cancelled, the surface
     * is paused and resumed is cleared.
     */
    fun pause() {
        sendClearEvent()
        synchronized(mapEngine) {
            mapEngine.glContext.pause()
            synchronized(mapEngine.indoorLoaderManager) { }
        }
        if (scheduler != null) {
            scheduler!!.cancel()
            scheduler = null
        }
        (renderView as MapSurface).onPause()
        resumed = false
    }

    /**
     * Any existing timer is cancelled before a new one is made, so only one FlagTimerTask runs:
     * first at once and then every 5000 ms.
     */
    fun resume() {
        resumed = true
        sendClearEvent()
        synchronized(mapEngine) { mapEngine.glContext.resume() }
        longPressScrolling = false
        if (scheduler != null) {
            scheduler!!.cancel()
            scheduler = null
        }
        scheduler = Timer()
        scheduler!!.scheduleAtFixedRate(FlagTimerTask(this), 0L, 5000L)
        (renderView as MapSurface).onResume()
    }

    fun start() {
        synchronized(mapEngine) {
            // Done under the engine lock, the same lock that pause and resume take around the GL
            // context.
            mapEngine.viewReady = true
            mapEngine.glContext.start()
        }
        // After marking the view ready and starting the GL context, a view that draws in the
        // background is resumed here, since the fragment's onResume skips it.
        if (pauseOnStop) resume()
    }

    companion object {
        /**
         * A CLEAR event with no position. One instance is shared by every sendClearEvent call.
         */
        val EMPTY_EVENT = TouchEvent(null, TouchAction.CLEAR)
    }
}
