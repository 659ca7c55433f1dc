/*
 * Wraps the map library, navigation services and the SoldaVio screen callbacks behind one abstract
 * controller that the screens drive through EventDetailNavigator. Position updates run through
 * onPositionUpdated. It moves the user marker, updates the GPS tracker and records the swept path
 * in memory and in a content provider every five seconds. It then saves the last location,
 * re-centres for following and may switch the palette. The show and hide methods toggle weather,
 * figure, event and spot layers. The hide methods restore zoom, direction, touch and follow offset
 * through setMapZoomLevel, applyDirectionSetting and updateFollowDirection. Members that
 * dereference map with !! require the map to exist, and changes to the map view are wrapped
 * between lockMap and unlockMap.
 */
package app.map.control

import android.content.ContentUris
import android.content.Context
import android.text.TextUtils
import android.util.Pair
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.common.location.NTLocationUtil
import com.sysazo.components.routesearch.search.NTRouteSection
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.MapDirection
import com.sysazo.local.trafficmap.data.setting.MapPaletteMode
import com.sysazo.local.trafficmap.data.setting.TrafficRoadTypeFilter
import com.sysazo.local.trafficmap.usecase.MapSettingUseCase
import com.sysazo.local.trafficmap.usecase.MemberUseCase
import com.sysazo.map.MapFragment
import com.sysazo.map.manager.swept.AbsSweptPassDataProvider
import com.sysazo.soldavio.SoldaVioFragment
import anim.Tween
import callout.MarkerItem
import app.color.LabelResult
import app.event.EventDetailNavigator
import app.color.MapPosition
import app.color.UserLocation
import app.gesture.MapView
import app.gps.GpsStateTracker
import app.guide.CarLocation
import app.map.control2.MapViewController
import app.data.MapPresenter
import app.rainfallmode.RainFallDisplayMode
import app.navi.core.ServiceProvider
import app.ui2.SharedPrefs
import reporting.ErrorReporterHolder
import app.resources2.MapComponents
import swept.SweptPassEntry
import swept.SweptPassRegistry
import sweptpass.SweptPassLock
import app.traffic.LightingMode
import app.traffic.MapPaletteType
import app.traffic.TimeOffset
import app.traffic.TrackingMode
import mapview.control.MapViewCallbacks
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance
import tts.playback.TtsSession
import app.root.TrafficMapView
import com.sysazo.local.trafficmap.data.member.MemberPageFrom
import java.util.Arrays
import java.util.Date
import kotlin.NoWhenBranchMatchedException

/**
 * マップライブラリ関連の処理をまとめたラッパークラス。
 */
abstract class MapController(
    context: Context,
    kodeinAware: KodeinAware,
    val naviApis: ServiceProvider,
    val mapApis: MapFragment,
    val soldaVioApis: SoldaVioFragment
) : EventDetailNavigator {

    /**
     * Used for resources, the screen orientation and the member-page cast in navigateToMemberPage.
     */
    val mapContext = context

    /** NaviAPIを保持するホルダー。 */
    val naviApi: ServiceProvider = naviApis

    /** MapAPIを保持するホルダー。 */
    val mapApiHolder: MapComponents = mapApis

    /** SoldaVioAPIを保持するホルダー。 */
    val soldaVioApiHolder: MapViewCallbacks = soldaVioApis

    /**
     * Resolved from Kodein through the delegate; read for the color mode, zoom index and map
     * direction.
     */
    val mapSettingUseCase: MapSettingUseCase by kodeinAware.instance()

    /**
     * Membership decides the traffic filter in hideEvent and the pending traffic state in
     * hideFlood.
     */
    val memberUseCase: MemberUseCase by kodeinAware.instance()

    /** The screens' presenter: the typhoon and event layers' data come through the screen shown. */
    private val presenter: MapPresenter by kodeinAware.instance()

    /**
     * The map layer for members only: the renderer's swept-pass layer (the swept path is kept and
     * shown for members alone, see DataSettingUseCase.isSweptPathEnabled). Needs the map.
     */
    val memberLayer: SweptPassRegistry get() = mapApiHolder.mapApi.map!!.mapView.mapComponents.sweptPass

    /**
     * 中心オフセット(X)を取得する。
     */
    fun getCenterOffsetX(): Int {
        // Throws if the map has not been created yet; the offset ratio is truncated to an Int and
        // used as a percentage, as in moveToLocation.
        val mapController = mapApiHolder.mapApi.map!!
        return mapController.mapView.cameraState.offsetRatioX.toInt()
    }

    /**
     * 中心オフセット(Y)を取得する。
     */
    fun getCenterOffsetY(): Int {
        val mapController = mapApiHolder.mapApi.map!!
        return mapController.mapView.cameraState.offsetRatioY.toInt()
    }

    /**
     * 追従時の中心オフセット(Y)を百分率で取得する。
     */
    fun getFollowOffsetPercent(): Int {
        // Half the map view height in pixels, the base against which the percentage is taken.
        val mapViewHeight = getMapViewHeight().toInt() / 2
        val bottomHeight = this.soldaVioApiHolder.getBottomOffset()
        // Space held by the bottom UI: navigation bar height plus the SoldaVio bottom offset plus
        // the footer margin, with the margin truncated to whole pixels.
        val baseHeight = this.mapContext.getResources().getDimensionPixelSize(R.dimen.bottom_navigation_height) + bottomHeight + this.mapContext.getResources().getDimension(
            R.dimen.my_location_footer_margin
        ).toInt()
        // Share of the half height left above the bottom UI, by integer division: a 1600 px view
        // gives 800, and with 300 px of bottom UI gives (500 * 100) / 800 = 62. A zero half height
        // would divide by zero; updateFollowDirection only calls this when that half height is
        // positive.
        return ((mapViewHeight - baseHeight) * 100) / mapViewHeight
    }

    /**
     * マップビューの高さを取得する。
     */
    fun getMapViewHeight(): Float {
        // Height of the camera's client area in pixels, read by the offset calculations in this
        // class.
        return this.mapApiHolder.mapApi.map!!.mapView.cameraState.camera.getClientHeight()
    }

    /**
     * スケール取得。
     */
    fun getScaleInfo(): LabelResult {
        // Requires the map; the scale label is looked up from the tile zoom level, the tile size
        // and the camera's current location.
        val mapController = this.mapApiHolder.mapApi.map!!
        val engine = mapController.mapView
        val scaleCalculator = engine.mapComponents.tileStatusLayer
        val camera = engine.cameraState
        val location = camera.camera.getLocation()
        val viewport = camera.camera
        return scaleCalculator.findScale(viewport.getTileZoomLevel(), viewport.getTileSize().toFloat(), location)
    }

    /**
     * マップ位置更新時の処理。
     *
     * @param positionData マップ上の現在位置
     * @param isAnimation アニメーションの有無
     */
    fun onPositionUpdated(positionData: CarLocation, isAnimation: Boolean) {
        // This layer holds the GPS state lock, the swept-path cache, the showPass flag, the last
        // record time and the swept controller that the steps below all use.
        val fireworksOverlay = this.mapApiHolder.routeSweptLayer
        // 現在位置オーバーレイへの設定
        val position = UserLocation.builder()
        position.setLocation(positionData.getLocation())
        position.heading = positionData.direction.toFloat()
        // Accuracy is copied only when positive, so a zero or negative reading leaves the
        // builder's own value.
        if (positionData.accuracy > 0.0f) {
            position.accuracy = positionData.accuracy
        }
        val currentPosition = position.build()
        // GPS測位かどうかを判定して状態を更新
        val gpsStateLock = fireworksOverlay.gpsStateLock
        val orgGpsData = positionData.navigationLocationInfo.positioningData.getOrgGpsData()
        // A fix counts as GPS only when original GPS data exists and its raw provider is exactly
        // "gps"; TextUtils.equals also handles a null provider.
        val isGps = orgGpsData != null && TextUtils.equals("gps", orgGpsData.rawLocation.provider)
        // The tracker is shared, so its flag, state and update happen as one step under the
        // layer's lock.
        synchronized(gpsStateLock) {
            val tracker = gpsStateLock.tracker
            // A non-GPS fix resets the tracker; a switch from non-GPS to GPS restarts it at
            // NORMAL, and a GPS fix following another GPS fix keeps the current state.
            if (!isGps) {
                tracker.reset()
            } else if (isGps != tracker.isGps) {
                tracker.state = GpsStateTracker.State.NORMAL
            }
            tracker.isGps = isGps
            tracker.update()
        }
        // 座標更新
        val engine = fireworksOverlay.mapContext.ntMap.mapView
        // The marker update runs inside one map lock so the renderer does not see a half-applied
        // change.
        engine.lockMap()
        engine.updateUserLocation(currentPosition, isAnimation)
        engine.unlockMap()
        val location = currentPosition.location
        // 走行軌跡の記録（5秒間隔）
        if (fireworksOverlay.showPass) {
            // Milliseconds since the last record, cast to Int; a negative value (the clock went
            // back) also counts as due.
            val diff =
                (System.currentTimeMillis() - fireworksOverlay.lastUpdate).toInt()
            // Example: lastUpdate at 10,000 ms and now 14,999 gives 4,999, so nothing is recorded;
            // at 15,000 the point is recorded.
            if (diff < 0 || 5000 <= diff) {
                val sweptPassCache = fireworksOverlay.sweptRouteOverlay
                // return@record leaves only this labelled block, so lastUpdate below is still
                // refreshed even when a point is skipped.
                run record@{
                    synchronized(sweptPassCache) {
                        // The first point is stored with distance 0, and only when maxEntries allows
                        // at least one point.
                        if (sweptPassCache.entries.size == 0 && sweptPassCache.maxEntries > 0) {
                            sweptPassCache.entries.add(SweptPassEntry(location, 0))
                            sweptPassCache.dirty = true
                            sweptPassCache.refresh()
                        } else {
                            // Distance from the newest stored point; a point closer than
                            // minDistance is dropped and nothing is written to the provider
                            // either.
                            val distance = NTLocationUtil.getDistance(sweptPassCache.entries.last.location, location)
                            if (distance < sweptPassCache.minDistance) {
                                return@record
                            }
                            sweptPassCache.entries.add(SweptPassEntry(location, distance))
                            // The oldest points are trimmed down to maxEntries. Each is also removed
                            // from pointSet so both collections hold the same points.
                            while (sweptPassCache.entries.size > sweptPassCache.maxEntries) {
                                val removed = sweptPassCache.entries.removeFirst()
                                sweptPassCache.pointSet.remove(removed)
                            }
                            sweptPassCache.dirty = true
                            sweptPassCache.refresh()
                        }
                    }
                    /**
                     * Availability is first read under the class-wide SweptPassLock; the same
                     * checks are repeated inside the write below because the state can change
                     * between the two locks.
                     */
                    val isProviderAvailable = synchronized(SweptPassLock::class.java) {
                        !AbsSweptPassDataProvider.databaseFull && AbsSweptPassDataProvider.getContentUri() != null
                    }
                    if (isProviderAvailable) {
                        val context = fireworksOverlay.mapContext
                        synchronized(SweptPassLock::class.java) {
                            val uri = AbsSweptPassDataProvider.getContentUri()
                            if (uri != null && !AbsSweptPassDataProvider.databaseFull) {
                                try {
                                    val cursor = context.getContentResolver()
                                        .query(uri, arrayOf("lat", "lon"), null, null, null)
                                    cursor?.use {
                                        // The row index cycles through 1 to 10000: a stored 42
                                        // gives 43, and a stored 10000 wraps to 1; with no stored
                                        // value it starts at 1.
                                        val index = context.getSharedPreferences("swept_pass_preferences", 0)
                                            .getLong("swept_pass_index", 0L)
                                        val nextIndex = (if (10000L <= index) 0L else index) + 1L
                                        // While the table holds fewer rows than nextIndex a new
                                        // row is inserted; otherwise the row with id=nextIndex is
                                        // overwritten. Example: 42 rows and nextIndex 43 inserts,
                                        // 43 rows and nextIndex 43 updates.
                                        if (it.getCount() < nextIndex) {
                                            val inserted = context.getContentResolver()
                                                .insert(uri, SweptPassLock.createValues(nextIndex, location))
                                            // The index is saved only when the insert returned a
                                            // URI whose parsed id is not -1, so a failed insert
                                            // retries the same index next time.
                                            if ((if (inserted == null) -1L else ContentUris.parseId(inserted)) != -1L) {
                                                val editor = context.getSharedPreferences("swept_pass_preferences", 0).edit()
                                                editor.putLong("swept_pass_index", nextIndex)
                                                editor.apply()
                                            }
                                        } else if (0 < context.getContentResolver()
                                                .update(uri, SweptPassLock.createValues(nextIndex, location), "id=$nextIndex", null)
                                        ) {
                                            // After an update that changed at least one row, the
                                            // index is advanced the same way.
                                            val editor = context.getSharedPreferences("swept_pass_preferences", 0).edit()
                                            editor.putLong("swept_pass_index", nextIndex)
                                            editor.apply()
                                        }
                                    }
                                } catch (e: Exception) {
                                    // 保存に失敗した場合は無視する
                                }
                            }
                        }
                        // A provider write ends the block here, so the clearing steps below run
                        // only when the provider is unavailable.
                        return@record
                    }
                    /**
                     * A full database or missing URI clears the swept controller and turns
                     * showPass off, so later updates stop recording.
                     */
                    fireworksOverlay.sweptController?.onPositionClear()
                    fireworksOverlay.showPass = false
                }
                // Set after every attempt, whether the point was stored, skipped for distance or
                // the recording was stopped.
                fireworksOverlay.lastUpdate = System.currentTimeMillis()
            }
        }
        fireworksOverlay.locationSource = positionData
        val lastPosition = fireworksOverlay.locationSource!!
        // Location and its timestamp are read back from the layer's source just stored, paired for
        // the preference writes below.
        val pair = Pair(lastPosition.getLocation(), lastPosition.locationTimestamp)
        // 最終位置の保存
        synchronized(ErrorReporterHolder::class.java) {
            SharedPrefs.putInt(
                pair.first.getLatitudeMillSec(), ErrorReporterHolder.context.context,
                "last_location_preferences_v7", "last_location_latitude_index"
            )
            SharedPrefs.putInt(
                pair.first.getLongitudeMillSec(), ErrorReporterHolder.context.context,
                "last_location_preferences_v7", "last_location_longitude_index"
            )
            val timestamp: Long = pair.second
            SharedPrefs.putLong(
                ErrorReporterHolder.context.context, "last_location_preferences_v7",
                "last_location_time_stamp_index", timestamp
            )
        }
        // Requires the swept controller to be present; it receives every position, not only the
        // recorded ones.
        fireworksOverlay.sweptController!!.onPositionUpdate(positionData)

        // 現在位置追従設定
        var trackingType = mapApiHolder.mapApi.getTrackingMode()
        // Follow offset is recomputed without animation, since the bottom UI may have changed
        // size.
        updateFollowDirection(trackingType, false)

        // SoldaVio へ通知
        this.soldaVioApiHolder.onPositionUpdated(positionData)

        // 色変更
        val mapController = mapApiHolder.mapApi.map!!
        // A palette that has not been set counts as NORMAL.
        val paletteType = mapController.mapView.mapComponents.glContext.paletteLayer.currentPalette ?: MapPaletteType.NORMAL
        // The palette switches only on the normal palette with the AUTO color setting and while no
        // flood figure is shown; road attribute 4 selects NIGHT, any other value AUTOMATIC.
        if (paletteType == MapPaletteType.NORMAL && mapSettingUseCase.color == MapPaletteMode.AUTO) {
            val figureCondition = mapApiHolder.figureApi.pointCondition
            if (figureCondition == null || !figureCondition.isVisible()) {
                if (positionData.navigationLocationInfo.positioningData.getRoadAttribute() == 4) {
                    setPaletteTypeMode(mode = LightingMode.NIGHT)
                } else {
                    setPaletteTypeMode(mode = LightingMode.AUTOMATIC)
                }
            }
        }
    }

    /**
     * Left to the concrete screen controller.
     */
    abstract override fun refresh()

    /**
     * 図形表示（冠水）を終了する。
     */
    override fun hideFlood() {
        // Hides the flood layer. The figures are moved to removedFigures, the live sets are
        // cleared and the store is notified under its lock so the renderer sees one change.
        // Drawing is then skipped on both GeoJSON layers.
        val overlay = mapApiHolder.figureApi
        overlay.pointCondition?.setVisible(false)
        val figureStore = overlay.mapContext.ntMap.mapView.mapComponents.figureStore
        synchronized(figureStore) {
            figureStore.removedFigures.addAll(figureStore.figures.values)
            figureStore.figures.clear()
            figureStore.selectedFigures.clear()
            figureStore.notifyChanged()
        }
        val renderer = overlay.mapContext.ntMap.mapView.mapComponents
        renderer.geoJsonFigureLayer.skipDraw = true
        renderer.overlayGeoJsonFigureLayer.skipDraw = true
        soldaVioApiHolder.onFigureHidden()
        // The palette is reset and the NORMAL palette reapplied with the user's color mode, since
        // changePaletteType makes no change while the flood figure is shown.
        mapApiHolder.mapApi.resetPalette()
        mapApiHolder.mapApi.applyMode(MapPaletteType.NORMAL, mapSettingUseCase.color.mode)
        setMapZoomLevel(mapSettingUseCase.mapZoomLevel.zoomIndex, true)
        // 交通情報設定
        val trafficStateLayer = mapApiHolder.trafficInfoLayer.applyPendingState(
            memberUseCase.isMember
        )
        if (trafficStateLayer != null) {
            soldaVioApiHolder.setTrafficEnabled(trafficStateLayer)
        }
    }

    /**
     * オーバーレイ表示（花火イベント）を終了する。
     */
    override fun hideEvent() {
        // Hides the event labels and disables the GeoJSON layer, then restores the traffic filter,
        // zoom, direction tracking, rotation and follow offset.
        val overlay = mapApiHolder.figureApi
        overlay.labelCondition?.setVisible(false)
        overlay.mapContext.ntMap.mapView.mapComponents.geoJsonFigureLayer.setEnabled(false)
        soldaVioApiHolder.onOverlayHidden()
        // 交通情報設定
        if (memberUseCase.isMember) {
            // Members get the ALL filter, which also shows the VICS time; others get PROBE.
            setTrafficRoadTypeFilter(TrafficRoadTypeFilter.ALL)
        } else {
            setTrafficRoadTypeFilter(TrafficRoadTypeFilter.PROBE)
        }
        setMapZoomLevel(mapSettingUseCase.mapZoomLevel.zoomIndex, true)
        applyDirectionSetting()
        setTouchDirectionEnabled(true)

        // 現在位置追従設定
        var trackingType = mapApiHolder.mapApi.getTrackingMode()
        updateFollowDirection(trackingType, false)
    }

    /**
     * 雨雲表示を終了する。
     */
    override fun hideRainFall() {
        // The mesh time is reset to the current time, so the next showRainFall starts at the
        // present.
        val rainfallCondition = mapApiHolder.weatherOverlay.rainfallCondition
        if (rainfallCondition != null) {
            rainfallCondition.rainfallMeshTime = TimeOffset.CURRENT_TIME
            rainfallCondition.isVisible = false
        }
        soldaVioApiHolder.onRainfallMeshHidden()
        setTouchDirectionEnabled(true)

        // 現在位置追従設定
        val trackingType =
            mapApiHolder.mapApi.getTrackingMode()
        updateFollowDirection(trackingType, false)
    }

    /**
     * 積雪表示を終了する。
     */
    override fun hideSnowDepth() {
        mapApiHolder.weatherOverlay.snowDepthCondition?.setIsVisible(false)
        soldaVioApiHolder.onSnowDepthHidden()

        // 現在位置追従設定
        val trackingType =
            mapApiHolder.mapApi.getTrackingMode()
        updateFollowDirection(trackingType, false)
    }

    /**
     * 交通情報表示を終了する。
     */
    fun hideTraffic() {
        mapApiHolder.trafficInfoLayer.hide()
        soldaVioApiHolder.setTrafficEnabled(false)
    }

    /**
     * 台風表示を終了する。
     */
    override fun hideTyphoon() {
        // Besides hiding the typhoon, this restores zoom and direction tracking and re-enables
        // tilt and rotation.
        mapApiHolder.weatherOverlay.typhoonCondition?.setVisible(false)
        soldaVioApiHolder.onTyphoonHidden()
        setMapZoomLevel(mapSettingUseCase.mapZoomLevel.zoomIndex, true)
        applyDirectionSetting()
        setTouchTiltEnabled(true) // チルト操作を有効化
        setTouchDirectionEnabled(true) // 回転操作を有効化

        // 現在位置追従設定
        val trackingType =
            mapApiHolder.mapApi.getTrackingMode()
        updateFollowDirection(trackingType, false)
    }

    /**
     * 地図位置のセット。
     */
    fun setMapPosition(
        mapPosition: MapPosition,
        animationOption: Tween,
        callback: app.map.control2.MapController.GestureCallback?
    ) {
        // Does nothing when the map does not exist yet.
        val mapController = mapApiHolder.mapApi.map
        if (mapController != null) {
            mapController.moveCamera(mapPosition, animationOption, callback)
        }
    }

    /**
     * 開始音付きでメッセージを再生する。
     */
    fun playMessageWithStartSound(message: String, priority: Int, mediaType: TtsSession.ControlMode = TtsSession.ControlMode.NONE) {
        // Adds the message to the voice guidance queue with its priority and media mode.
        this.naviApi.voiceGuidance.enqueueSpeech(message, priority, mediaType)
    }

    /**
     * 指定位置へ移動する。
     */
    override fun moveToLocation(location: NTGeoLocation) {
        // Centres on the location with tracking turned off. When the mode read from mapApi is
        // still following and a centre offset is set, the view is then shifted so the location
        // sits at the offset point.
        setCenterLocation(location, true)
        val trackingType = mapApiHolder.mapApi.getTrackingMode()
        if (trackingType != TrackingMode.NONE && (getCenterOffsetX() != 0 || getCenterOffsetY() != 0)) {
            // 画面中心の座標
            val y = getMapViewHeight() / 2.0f
            // Offsets are percentages of the half size: a 1600 px height and a Y offset of 25 give
            // 800 * 0.25 = 200 px.
            val slopeY = getCenterOffsetY() / 100.0f * y
            val x = mapApiHolder.mapApi.map!!.mapView.cameraState.camera.getClientWidth() / 2.0f

            // ずらす座標
            val slopeX = getCenterOffsetX() / 100.0f * x
            // Tracking is cleared through setTrackingMode first, then the camera is reset and
            // panned by the negative pixel shift inside one map lock.
            setTrackingMode(TrackingMode.NONE)
            val mapController = mapApiHolder.mapApi.map
            if (mapController != null) {
                val engine = mapController.mapView
                engine.lockMap()
                mapController.resetCamera()
                engine.setTrackingMode(TrackingMode.NONE, false)
                engine.panByPixels(-slopeX, -slopeY)
                engine.unlockMap()
            }
        }
    }

    /**
     * 地図の中心を縦方向に offsetPercent（表示高さの半分に対する百分率）ずらし、指定位置をそこへ移動する。
     */
    override fun updateCenter(offsetPercent: Int, location: NTGeoLocation) {
        // The vertical offset is set before centring, so the location lands at the shifted point.
        mapApiHolder.mapApi.map?.setCenterPoint(0, offsetPercent, true)
        setCenterLocation(location, true)
    }

    /**
     * イベント詳細を閉じた: updateCenter でずらした中心を戻し、追従中ならその中心オフセットに合わせる。
     */
    override fun closeDetail() {
        // The centre point is reset first, so updateFollowDirection compares against a zero offset
        // and reapplies with animation.
        mapApiHolder.mapApi.map?.setCenterPoint(0, 0, true)
        updateFollowDirection(mapApiHolder.mapApi.getTrackingMode(), true)
    }

    /**
     * VICS時刻表示のタップ: VICS情報の会員ページを開く。
     */
    override fun onVicsTimeClick() {
        // Opens the member page through navigateToMemberPage with VICS as the source.
        navigateToMemberPage(MemberPageFrom.VICS_ON_TRAFFIC_MAP)
    }

    /**
     * マーカーの吹き出しのタップ: その位置へ地図を移動する。
     */
    fun onClickCallout(marker: MarkerItem) {
        moveToLocation(marker.location)
    }

    /**
     * 現在のスケール表示。地図がまだ無ければ null。
     */
    override fun currentLabelResult(): LabelResult? {
        // Null until the map exists, so callers must not rely on a label during start-up.
        if (mapApiHolder.mapApi.map == null) {
            return null
        }
        return getScaleInfo()
    }

    /**
     * 最大ズームに達しているか。地図が無ければ false。
     */
    override fun isTop(): Boolean {
        // Compares the current zoom against the camera's maximum index; at or above it counts as
        // the top.
        val cameraState = mapApiHolder.mapApi.map?.mapView?.cameraState ?: return false
        return cameraState.currentZoom() >= cameraState.maxIndex
    }

    /**
     * 最小ズームに達しているか。地図が無ければ false。
     */
    override fun isBottom(): Boolean {
        val cameraState = mapApiHolder.mapApi.map?.mapView?.cameraState ?: return false
        // At or below the camera's minimum index counts as the bottom.
        return cameraState.currentZoom() <= cameraState.minIndex
    }

    /**
     * 拡大ボタン: 一段ズームインする。
     */
    override fun onShow() {
        // Each button press changes zoom by one step under the map lock, and does nothing when the
        // map is absent.
        val mapView = mapApiHolder.mapApi.map?.mapView ?: return
        mapView.lockMap()
        mapView.zoomIn(null)
        mapView.unlockMap()
    }

    /**
     * 縮小ボタン: 一段ズームアウトする。
     */
    override fun onHide() {
        val mapView = mapApiHolder.mapApi.map?.mapView ?: return
        mapView.lockMap()
        mapView.zoomOut()
        mapView.unlockMap()
    }

    /**
     * 地図の向きを変更する。
     */
    override fun onDirectionChanged(direction: MapDirection) {
        // Passes the direction to the map API; the tracking mode is set separately in
        // applyDirectionSetting.
        mapApiHolder.mapApi.applyMapDirection(direction)
    }

    /**
     * 雨雲表示を開始する。
     */
    override fun showRainFall() {
        // Has no effect while the rainfall condition is null.
        mapApiHolder.weatherOverlay.rainfallCondition?.isVisible = true
    }

    /**
     * 雨雲スライダーで選ばれた時刻の雨雲を表示する。
     */
    override fun onTimeOffsetSelected(offset: TimeOffset) {
        // Shows the rainfall mesh for the offset chosen on the slider.
        mapApiHolder.weatherOverlay.rainfallCondition?.rainfallMeshTime = offset
    }

    /**
     * 雨雲の表示モード（簡易/詳細）を切り替える。
     */
    override fun setDisplayMode(mode: RainFallDisplayMode) {
        // Passes the display mode straight to the weather overlay.
        mapApiHolder.weatherOverlay.setDisplayMode(mode)
    }

    /**
     * 路面凍結表示を開始する。
     */
    override fun showFrozenRoad() {
        // The frozen-road and snow-depth methods only set their condition's visibility; a null
        // condition is skipped.
        mapApiHolder.weatherOverlay.gridFrozenRoadCondition?.setIsVisible(true)
    }

    /**
     * 路面凍結表示を終了する。
     */
    override fun hideFrozenRoad() {
        mapApiHolder.weatherOverlay.gridFrozenRoadCondition?.setIsVisible(false)
    }

    /**
     * 積雪表示を開始する。
     */
    override fun showSnowDepth() {
        mapApiHolder.weatherOverlay.snowDepthCondition?.setIsVisible(true)
    }

    /**
     * 台風表示を開始する。
     */
    override fun showTyphoon() {
        mapApiHolder.weatherOverlay.typhoonCondition?.setVisible(true)
        // Besides making the layer visible, subscribers to typhoonChanged receive true.
        presenter.typhoonChanged.onNext(true)
    }

    /**
     * 図形表示（冠水）を開始する。
     */
    override fun showFlood() {
        // Hidden again by hideFlood, which also clears the figures.
        mapApiHolder.figureApi.pointCondition?.setVisible(true)
    }

    /**
     * オーバーレイ表示（花火イベント）を開始する。
     */
    override fun showEvent() {
        val overlay = mapApiHolder.figureApi
        overlay.labelCondition?.setVisible(true)
        // The GeoJSON layer is enabled before the presenter is asked to load the event polygons.
        overlay.mapContext.ntMap.mapView.mapComponents.geoJsonFigureLayer.setEnabled(true)
        // The screen shown loads the event polygons.
        presenter.mapEventListener.onClickEventMode()
    }

    /**
     * 事故（凍結事故）スポットを表示する。
     */
    override fun showAccidents() {
        // The spot methods only toggle visibility on the spot controller of the map fragment.
        mapApis.spotController.setAccidentVisible(true)
    }

    /**
     * 事故（凍結事故）スポットを非表示にする。
     */
    override fun hideAccidents() {
        mapApis.spotController.setAccidentVisible(false)
    }

    /**
     * ライブカメラのスポットを表示する。
     */
    override fun showLiveCamera() {
        mapApis.spotController.setLiveCameraVisible(true)
    }

    /**
     * ライブカメラのスポットを非表示にする。
     */
    override fun hideLiveCamera() {
        mapApis.spotController.setLiveCameraVisible(false)
    }

    /**
     * オービスのスポットを表示する。
     */
    override fun showOrbis() {
        mapApis.spotController.setOrbisVisible(true)
    }

    /**
     * オービスのスポットを非表示にする。
     */
    override fun hideOrbis() {
        mapApis.spotController.setOrbisVisible(false)
    }

    /** The time of the traffic information on the map, as the traffic layer last reported it. */
    var trafficTime: Date? = null

    /** The VICS time label shows the traffic information's time. */
    override fun getDisplayDate(): Date? = trafficTime

    /** The VICS time label is on while the traffic information is shown (see setTrafficEnabled). */
    override fun isEnabled(): Boolean = mapApiHolder.trafficInfoLayer.condition?.isVisible ?: false

    /** The member page opens on the activity that holds the map. */
    override fun navigateToMemberPage(from: MemberPageFrom) {
        (mapContext as? TrafficMapView)?.showMemberPage(from)
    }

    /**
     * 地図の向き設定に合わせたトラッキング設定。
     */
    fun applyDirectionSetting() {
        // 地図の向き設定に合わせてトラッキング設定
        val type = if (mapSettingUseCase.direction == MapDirection.NorthUp2D) {
            // Only NorthUp2D follows northing; every other direction follows heading-up.
            TrackingMode.FOLLOW_NORTHING
        } else {
            TrackingMode.FOLLOW_HEADINGUP
        }
        setTrackingMode(type)
    }

    /**
     * 地図の中心位置を設定する。
     */
    fun setCenterLocation(centerLocation: NTGeoLocation, igUseAnimation: Boolean, callback: app.map.control2.MapController.GestureCallback? = null) {
        // Does nothing when the map is absent.
        val mapController = mapApiHolder.mapApi.map
        if (mapController != null) {
            val engine = mapController.mapView
            // resetCamera and tracking NONE come before moveToLocation inside one update, so
            // following does not override the new centre.
            engine.lockMap()
            mapController.resetCamera()
            engine.setTrackingMode(TrackingMode.NONE, false)
            engine.moveToLocation(centerLocation, igUseAnimation, callback)
            engine.unlockMap()
        }
    }

    /**
     * パレットの種別とモードを設定する。
     */
    fun setPaletteTypeMode(type: MapPaletteType = MapPaletteType.NORMAL, mode: LightingMode) {
        changePaletteType(type, mode)
    }

    /**
     * Skips the call when both the palette type and the map style already match. Example: current
     * NORMAL with AUTOMATIC and a request for NORMAL with NIGHT goes on to applyMode.
     */
    fun changePaletteType(type: MapPaletteType, mode: LightingMode) {
        val mapController = mapApiHolder.mapApi.map!!
        val paletteType = mapController.mapView.mapComponents.glContext.paletteLayer.currentPalette ?: MapPaletteType.NORMAL
        if (paletteType == type) {
            val paletteMode = mapApiHolder.mapApi.map!!.mapStyle
            if (paletteMode == mode) {
                return
            }
        }
        val figureCondition = mapApiHolder.figureApi.pointCondition
        // While the flood figure is shown the palette is left unchanged; hideFlood reapplies it
        // afterwards.
        if (figureCondition != null && figureCondition.isVisible()) {
            // 図形表示中は色変更をしない
            return
        }
        mapApiHolder.mapApi.applyMode(type, mode)
    }

    /**
     * 回転操作の設定。
     */
    fun setTouchDirectionEnabled(isEnable: Boolean) {
        // The flag is stored on the map API even before the map exists; the view itself is updated
        // only when the map is present.
        val magnifyImageMapController = mapApiHolder.mapApi
        magnifyImageMapController.touchDirectionEnabled = isEnable
        val mapController = magnifyImageMapController.map
        if (mapController != null) {
            (mapController.mapView.callbackHost as MapView).setTouchDirectionEnabled(isEnable)
        }
    }

    /**
     * チルト操作の設定。
     */
    fun setTouchTiltEnabled(isEnable: Boolean) {
        // Unlike rotation, tilt is only applied to an existing map and nothing is stored.
        val mapController = mapApiHolder.mapApi.map
        if (mapController != null) {
            (mapController.mapView.callbackHost as MapView).setTouchTiltEnabled(isEnable)
        }
    }

    /**
     * トラッキングモードを設定する。
     */
    fun setTrackingMode(trackingMode: TrackingMode) {
        val current = TrackingMode.NONE
        // Animation is used only when switching from one following mode to another; turning
        // following on from NONE or turning it off jumps.
        val isWithAnimation = trackingMode != TrackingMode.NONE && mapApiHolder.mapApi.getTrackingMode() != current
        // The centre offset is updated before the follow mode so following starts at the new
        // offset.
        updateFollowDirection(trackingMode, isWithAnimation)
        val mapController = mapApiHolder.mapApi.map
        if (mapController != null) {
            mapController.setFollowMode(trackingMode, isWithAnimation)
        }
    }

    /**
     * TTSメッセージを再生する。
     */
    fun playTtsMessage(startMsg: Int, endMsg: Int, mediaType: TtsSession.ControlMode = TtsSession.ControlMode.NONE) {
        // Speaks the message between the start and end resource ids.
        this.naviApi.voiceGuidance.speakResource(startMsg, endMsg, mediaType)
    }

    /**
     * TTSメッセージを再生する。
     */
    fun playTtsMessage(message: String, priority: Int, mediaType: TtsSession.ControlMode = TtsSession.ControlMode.NONE) {
        // Speaks the message with the given media mode.
        this.naviApi.voiceGuidance.speak(message, mediaType)
    }

    fun playTtsMessage(messages: Array<String>, startId: Int, endId: Int, mediaType: TtsSession.ControlMode = TtsSession.ControlMode.NONE) {
        // The callee receives a copy of the messages array.
        this.naviApi.voiceGuidance.speakFormatted(Arrays.copyOf(messages, messages.size), startId, endId, mediaType)
    }

    /**
     * The level is a zoom index, as given by mapSettingUseCase.mapZoomLevel; the call does nothing
     * when the map is absent.
     */
    fun setMapZoomLevel(level: Float, isAnimation: Boolean) {
        val mapController = mapApiHolder.mapApi.map
        if (mapController != null) {
            val mapView = mapController.mapView
            mapView.lockMap()
            // The camera is reset before zooming.
            mapController.resetCamera()
            // The zoom index is converted to a zoom by the camera state, and the move is wrapped in
            // one update.
            mapView.setZoom(
                mapView.cameraState.indexToZoom(level),
                null,
                isAnimation
            )
            mapView.unlockMap()
        }
    }

    /**
     * 通常の経路探索を開始する。
     */
    fun startNormalRouteSearch(
        section: NTRouteSection, language: String? = null
    ) {
        naviApi.routeSearchController.searchRoute(section, language)
    }

    /**
     * 交通情報の道路種別フィルタを設定する。
     */
    fun setTrafficRoadTypeFilter(filterType: TrafficRoadTypeFilter) {
        // The road filter is applied with false as the second argument.
        mapApiHolder.trafficInfoLayer.applyRoadFilter(filterType, false)
        // NONE turns the traffic toggle off, and only ALL (the VICS roads) shows the VICS time.
        val isEnabled = filterType != TrafficRoadTypeFilter.NONE
        // Both SoldaVio toggles are updated on every call.
        soldaVioApiHolder.setTrafficEnabled(isEnabled)
        soldaVioApiHolder.setVicsTimeVisible(filterType == TrafficRoadTypeFilter.ALL)
    }

    /**
     * トラッキングモードに応じて地図の中心オフセットを更新する。
     */
    fun updateFollowDirection(trackingMode: TrackingMode, isWithAnimation: Boolean) {
        // Orientation 1 is Configuration.ORIENTATION_PORTRAIT; both branches run the same
        // calculation.
        val currentOrientation: Int = this.mapContext.getResources().getConfiguration().orientation
        if (currentOrientation == 1) {
            val viewHeight = getMapViewHeight().toInt()
            val scrHeight = viewHeight / 2
            // A zero half height means the view is not laid out yet, and would make both
            // percentage formulas divide by zero.
            if (scrHeight > 0) {
                val dimension = this.soldaVioApiHolder.getBottomOffset()
                val mapBottomOffsetY = this.soldaVioApiHolder.getTopOffset()
                val ordinal = trackingMode.ordinal
                // Tracking modes with ordinals 0 and 1 leave the centre offset as it is; ordinal 2
                // keeps the marker above the bottom UI, and ordinal 3 uses the band between the
                // top and bottom offsets. Any other ordinal throws.
                if (ordinal != 0 && ordinal != 1) {
                    val mapBottomOffsetYPercent: Int = when (ordinal) {
                        2 -> getFollowOffsetPercent()
                        // Centres the marker in the band left between the top and bottom offsets.
                        // Example: 1600 px view, top 200, bottom 400: (1000 / 2 + 200 - 800) * 100
                        // / 800 = -12 by integer division.
                        3 -> ((viewHeight - mapBottomOffsetY - dimension) / 2 + mapBottomOffsetY - scrHeight) * 100 / scrHeight
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // Set only when the X offset is not zero or Y differs, which avoids redundant
                    // camera moves; X is always reset to 0.
                    if (getCenterOffsetX() != 0 || mapBottomOffsetYPercent != getCenterOffsetY()) {
                        val mapController = mapApiHolder.mapApi.map
                        if (mapController != null) {
                            mapController.setCenterPoint(0, mapBottomOffsetYPercent, isWithAnimation)
                        }
                    }
                }
            }
        } else {
            // Landscape runs the same calculation with the same guards.
            val viewHeight = getMapViewHeight().toInt()
            val scrHeight = viewHeight / 2
            if (scrHeight > 0) {
                val dimension = this.soldaVioApiHolder.getBottomOffset()
                val mapBottomOffsetY = this.soldaVioApiHolder.getTopOffset()
                val ordinal = trackingMode.ordinal
                if (ordinal != 0 && ordinal != 1) {
                    // Ordinals 2 and 3 produce the same percentages as in portrait.
                    val mapBottomOffsetYPercent: Int = when (ordinal) {
                        2 -> getFollowOffsetPercent()
                        3 -> ((viewHeight - mapBottomOffsetY - dimension) / 2 + mapBottomOffsetY - scrHeight) * 100 / scrHeight
                        else -> throw NoWhenBranchMatchedException()
                    }
                    if (getCenterOffsetX() != 0 || mapBottomOffsetYPercent != getCenterOffsetY()) {
                        val mapController = mapApiHolder.mapApi.map
                        if (mapController != null) {
                            mapController.setCenterPoint(0, mapBottomOffsetYPercent, isWithAnimation)
                        }
                    }
                }
            }
        }
    }
}
