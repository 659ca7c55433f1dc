/*
 * Holds the engine map handle and the event listener, and applies setup and display changes to the
 * map. These cover initial zoom and direction from the settings, circle visibility, label text
 * ratio, palettes, route visibility and redraw requests. update reads the settings once per setup
 * and then passes direction handling to applyMapDirection. Every method that uses the map does
 * nothing while it is null, except getTrackingMode, which requires it.
 */
package app.map.overlay3

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import app.map.control2.MapController as NTMap
import app.map.listener.MapEventListener
import app.render2.GLEvent
import app.resources2.MapSetup
import app.traffic.LightingMode
import app.traffic.MapPaletteType
import app.traffic.TrackingMode
import com.sysazo.components.map3.render.manager.annotationalongline.NTAnnotationAlongLineManager
import com.sysazo.components.map3.render.manager.annotationpoi.NTAnnotationPOIManager
import com.sysazo.local.trafficmap.data.MapDirection
import com.sysazo.local.trafficmap.data.map.MapCondition
import com.sysazo.map.MapContext
import events.BooleanFlag
import kotlin.math.min
import overlay2.CircleOverlay
import overlay2.Overlay

/**
 * マップの基本的なコントロールを制御する
 */
class MapController(mapContext: MapContext): MapLayer(mapContext) {

    /**
     * Stays null until it is assigned from outside, so callers must set it before the map-based
     * methods have any effect.
     */
    var map: NTMap? = null
    /**
     * AccessListener and TouchListener forward engine events here; while it is null those events
     * are dropped.
     */
    var listener: MapEventListener? = null
    var touchDirectionEnabled = true

    /**
     * setCirclesVisible changes only the CircleOverlay entries in this list and leaves other
     * overlays as they are.
     */
    val circles = mutableListOf<Overlay>()

    // 地図設定
    var condition: MapCondition? = null

    /** マップの地図角度 */
    var tiltAngle = 65f

    val entries: LinkedHashMap<Any, Any> = LinkedHashMap()

    init {
        BooleanFlag<Bitmap>()
    }

    override fun update(mapInitializer: MapSetup) {

        val setting = mapInitializer.settingInitializer

        val zoomLevel = setting.mapOptions.minZoom

        // 初期縮尺の反映
        map?.let { m1 ->
            m1.mapView.run {
                // The camera reset and the zoom change are made between lockMap and unlockMap, the
                // same pairing that applyChanges uses around its redraw flag.
                lockMap()
                m1.resetCamera()
                // The minZoom setting is converted with cameraState.indexToZoom before it is applied.
                setZoom(cameraState.indexToZoom(zoomLevel), null, false)
                unlockMap()
            }
        }

        // 方角の反映
        val mapDirection = setting.mapOptions.direction
        // For HeadingUp3D, applyMapDirection calls setZoom(0f), and that call comes after the
        // initial zoom set above.
        applyMapDirection(mapDirection)

        // 3D表示時の設定
        if (mapDirection == MapDirection.HeadingUp3D) {
            val context: Context = mapContext
            // A smallest width of 600 dp or more counts as tablet size. Memory is judged as
            // totalMem in MiB: for example, 3,221,225,472 bytes gives 3072, which is above the
            // 2000 limit, so that device is not low-memory.
            val smallestWidth: Int = context.resources.configuration.smallestScreenWidthDp
            // メモリの少ないタブレットかどうか
            val lowMemoryTablet = smallestWidth >= 600
                    && (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).run{
                val memoryInfo = ActivityManager.MemoryInfo().also { getMemoryInfo(it) }
                (memoryInfo.totalMem / 1024 / 1024) <= 2000
            }
            // On a low-memory tablet the value is capped by markerScale; for example, maxZoom 20
            // with markerScale 17 gives 17. Otherwise maxZoom is used unchanged.
            val maxZoom = setting.mapOptions.run{ if(lowMemoryTablet) min(maxZoom, markerScale) else maxZoom }
            map?.setBearing(maxZoom, false)
        }

    }


    /**
     * サークル表示切替
     */
    fun changeVisibleCircle(visible: Boolean) = setCirclesVisible(visible)

    /**
     * Sends the same ratio to the general annotation manager and to the along-line and POI
     * managers, which are looked up by name. Any manager that is absent is skipped.
     */
    fun changeStringRatio(ratio: Float) {
        val m1 = map ?: return
        m1.mapView.mapComponents.run {
            glContext.mapAnnotationManager?.changeStringRatio(ratio)
            (glContext.managers["NTAnnotationAlongLineManager"] as NTAnnotationAlongLineManager?)?.changeStringRatio(ratio)
            (glContext.managers["NTAnnotationPOIManager"] as NTAnnotationPOIManager?)?.changeStringRatio(ratio)
        }
    }

    // サークル表示
    fun setCirclesVisible(visible: Boolean) = circles.forEach { if (it is CircleOverlay) it.visible = visible }


    /**
     * The custom palette is cleared and the palette-change event dispatched only when a custom
     * palette is set; otherwise nothing is dispatched.
     */
    fun resetPalette() {
        val m1 = map ?: return
        m1.mapView.mapComponents.glContext.paletteLayer.run {
            if (!TextUtils.isEmpty(paletteManager.getCustomPalette())) {
                paletteManager.clearCustomPalette()
                val intent = Intent("com.sysazo.components.map3.render.handler.ACTION_CHANGE_PALETTE_FILE")
                context.dispatchEvent(GLEvent.PALETTE, intent)
            }
        }
    }


    fun getTrackingMode(): TrackingMode {
        // Because of !!, calling this before map is assigned throws NullPointerException.
        return map!!.mapView.trackingState.mode
    }

    fun applyMapDirection(mapDirection: MapDirection) {
        // With a null map the mode compares as null, which differs from NONE, so tracking is true;
        // the map calls below are null-safe and then do nothing.
        val tracking = map?.mapView?.trackingState?.mode != TrackingMode.NONE
        // Each direction sets the bearing first and changes the follow mode only when tracking is
        // already active, so a map that is not tracking stays that way.
        when (mapDirection) {
            MapDirection.NorthUp2D -> {
                map?.setBearing(0f, true)
                if (tracking) map?.setFollowMode(TrackingMode.FOLLOW_NORTHING, true)
            }
            MapDirection.HeadingUp2D -> {
                map?.setBearing(tiltAngle, true)
                if (tracking) map?.setFollowMode(TrackingMode.FOLLOW_HEADINGUP, true)
            }
            MapDirection.HeadingUp3D -> {
                map?.setZoom(0f)
                map?.setBearing(0f, false)
                if (tracking) map?.setFollowMode(TrackingMode.FOLLOW_HEADINGUP, true)
            }
        }
    }

    /**
     * モード切替
     */
    fun applyMode(type: MapPaletteType, mode: LightingMode) {
        map?.mapView?.applyPaletteMode(type, mode)
    }

    fun isTouchDirectionEnable(): Boolean = touchDirectionEnabled

    /**
     * 変更を反映する: the next frame of the map draws the layer changes made since the last one.
     */
    fun applyChanges() {
        val m1 = map ?: return
        m1.mapView.lockMap()
        m1.mapView.redrawRequested = true
        m1.mapView.unlockMap()
    }

    // ルート表示/非表示
    fun setRouteVisible(visible: Boolean) {
        val m1 = map ?: return
        // Switches the whole route layer on or off; with no map nothing changes.
        m1.mapView.mapComponents.routeLayer.setEnabled(visible)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
