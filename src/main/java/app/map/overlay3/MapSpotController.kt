/*
 * Keeps the set of map-spot tags the lettering manager should draw and sends it to the engine as a
 * lettering condition. update rebuilds the registered tags from the settings and resets the hidden
 * tags to speed cameras and live cameras. The visibility setters edit hiddenTags and then call
 * applyCondition, which sends registered tags minus hidden ones. While lettering is disabled an
 * empty condition is in force and applyCondition does nothing. Frozen-accident spots also switch
 * icons when the zoom crosses a threshold.
 */
package app.map.overlay3

import app.map.control2.MapController as NTMap
import app.resources2.MapSetup
import app.traffic.CollisionMode
import com.sysazo.components.map3.render.manager.mapspot.NTMapSpotLetteringCondition
import com.sysazo.components.map3.render.manager.mapspot.NTMapSpotLetteringManager
import com.sysazo.local.trafficmap.data.map.MapConfig
import com.sysazo.local.trafficmap.data.setting.MapSpotAccident
import com.sysazo.local.trafficmap.data.setting.MapSpotTop
import com.sysazo.local.trafficmap.data.setting.MapZoomLevel
import com.sysazo.map.MapContext

/**
 * マップスポットの制御をする
 */
class MapSpotController(mapContext: MapContext): MapLayer(mapContext) {

    /** タグを非表示に(設定)にするタグ */
    val hiddenTags: MutableSet<String> = mutableSetOf()
    /** 登録済みタグ */
    val allTags: MutableSet<String> = mutableSetOf()

    /** ズームイン時のアイコンを表示しているか */
    var lighted: Boolean = false

    /** スタイル指定 */
    val styleMapper = MapSpotStyleMapper()

    /** 初期値はオン */
    @JvmField
    var letteringEnabled: Boolean = true

    override fun update(mapInitializer: MapSetup) {

        // 有効なタグ登録
        allTags.clear()
        // Flattens the tag lists of every configured map spot into one set, so a tag shared by
        // several spots is stored once.
        allTags.addAll(mapInitializer.settingInitializer.trafficOptions.mapSpots.run{ mutableListOf<String>().also{ list -> forEach{ list.addAll(it.tags) } } })

        // オービスは非表示
        hiddenTags.clear()
        // Only the first speed-camera tag is hidden, which matches setOrbisVisible, since that
        // method also toggles only the first tag.
        hiddenTags.add(MapSpotTop.ORBIS.tags.first())
        // ライブカメラも非表示
        MapSpotTop.LIVE_CAMERA.tags.forEach { hiddenTags.add(it) }
    }

    override fun onStop() {
        // ラベリングが有効な場合のみ復旧する
        if (!letteringEnabled) {
            return
        }

        // タグの状態は保存されているので復旧させるだけでOK
        applyCondition()
    }

    /**
     * ズームによってスタイルを変更する
     */
    fun updateZoomStyle(zl: Float) {

        // 凍結スポット非表示なら変更の必要なし
        if (hiddenTags.containsAll(MapSpotAccident.FROZEN.tags)) {
            // lighted is not updated while frozen spots are hidden, so after they are shown again
            // the comparison below uses the value from before they were hidden.
            return
        }

        // ズームが閾値をまたいだか判定する
        val accidentZoomIndex: Float = MapZoomLevel.METER_500.zoomIndex
        // For example, if the 500 m index were 14, zoom 13.9 gives false and 14.0 gives true. Only
        // a change from the stored lighted value goes on to the style update.
        val newState = zl >= accidentZoomIndex
        if (newState == lighted) {
            return
        }

        // 新しい状態をセットする
        lighted = newState

        // スタイルを適用する
        val tags = MapSpotAccident.FROZEN.tags
        val iconId = if (newState) {
            MapSpotAccident.FROZEN.iconId
        } else {
            MapSpotAccident.FROZEN.zoomOutIconId
        }
        // Maps every frozen tag to an icon mapper starting at ZOOM_MIN_LEVEL, so the chosen icon
        // shows at all zooms. The lettering manager is then refreshed.
        styleMapper.putMapping(tags, IconStyleMapper(iconId, MapConfig.ZOOM_MIN_LEVEL, styleMapper))

        // 再描画
        (mapContext.ntMap.mapView.mapComponents.glContext.managers["NTMapSpotLetteringManager"] as NTMapSpotLetteringManager?)?.refresh()
    }

    //　指定タグの状態変更
    fun setAccidentVisible(visible: Boolean) {
        // Only the first frozen tag is toggled here, while updateZoomStyle uses containsAll over
        // all frozen tags. It therefore returns early only when every frozen tag is hidden.
        val tag = MapSpotAccident.FROZEN.tags.first()
        val flag = hiddenTags.find { it == tag }
        if (visible) {
            flag?.let { hiddenTags.remove(tag) }
        } else {
            if (flag == null)
                hiddenTags.add(tag)
        }
        applyCondition()
        // Runs after the condition is applied, so that a spot shown again gets the icon for the
        // current zoom.
        updateZoomStyle(mapContext.ntMap.mapView.cameraState.currentZoom())
    }

    /**
     * ライブカメラの表示切替
     */
    fun setLiveCameraVisible(visible: Boolean) {
        val tags = MapSpotTop.LIVE_CAMERA.tags
        // Removing tags that are absent and skipping tags already present leaves the set unchanged
        // when the call is repeated.
        if (visible) {
            tags.forEach { hiddenTags.remove(it) }
        } else {
            tags.forEach {
                if (!hiddenTags.contains(it))
                    hiddenTags.add(it)
            }
        }
        applyCondition()
    }

    fun setLetteringEnabled(enabled: Boolean) {
        // 状態の保存
        letteringEnabled = enabled
        // When lettering is disabled, the condition has no tags but keeps the style mapper and
        // overlap culling. hiddenTags and allTags are left untouched, so enabling again restores
        // the earlier selection.
        if (enabled) {
            // ラべリング有効化
            applyCondition()
        } else {
            // 地図取得
            val ntMap: NTMap = mapContext.ntMap
            // 無効化
            val lCondition = NTMapSpotLetteringCondition(emptySet(), "trafficmap", styleMapper)
                .apply { cullingType = CollisionMode.OVERLAP }
            (ntMap.mapView.mapComponents.glContext.managers["NTMapSpotLetteringManager"] as NTMapSpotLetteringManager?)?.setCondition(lCondition)
        }
    }
    fun setOrbisVisible(visible: Boolean) {
        val tag = MapSpotTop.ORBIS.tags.first()
        val flag = hiddenTags.find { it == tag }
        if (visible) {
            flag?.let { hiddenTags.remove(tag) }
        } else {
            if (flag == null)
                hiddenTags.add(tag)
        }
        applyCondition()
    }

    /**
     * 設定の反映
     */
    fun applyCondition() {
        // ラベリング無効時は空の条件を維持する
        if (!letteringEnabled) {
            return
        }
        // 地図取得
        val ntMap: NTMap = mapContext.ntMap
        // 可視性の設定
        val lCondition = NTMapSpotLetteringCondition(allTags.filterNot(hiddenTags::contains).toMutableSet(), "trafficmap", styleMapper)
            .apply { cullingType = CollisionMode.OVERLAP }
        (ntMap.mapView.mapComponents.glContext.managers["NTMapSpotLetteringManager"] as NTMapSpotLetteringManager?)?.setCondition(lCondition)
    }
}
