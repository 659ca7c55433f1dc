/*
 * Declares the navigation callbacks a map screen calls to open the detail screen for each kind of
 * tapped map item, passing that item's data.
 */
package com.sysazo.local.trafficmap.presentation.ordinarymap

import com.sysazo.local.trafficmap.data.definedregulation.DefinedRegulationItem
import com.sysazo.local.trafficmap.data.livecamera.LiveCameraIconItem
import com.sysazo.local.trafficmap.data.orbis.OrbisIconItem
import com.sysazo.local.trafficmap.data.traffic.TrafficCongestionItem
import com.sysazo.local.trafficmap.data.traffic.TrafficRegulationItem
import map.frozen.FrozenIconItem

/**
 * Each method hands over only what the target screen needs (a spot name for flood points, the item
 * itself otherwise) and returns nothing.
 */
interface OrdinaryMapNavigator {

    /**
     * 渋滞詳細画面へ遷移
     */
    fun showTrafficCongestion(data: TrafficCongestionItem)

    /**
     * 通行止め詳細画面へ遷移
     */
    fun showTrafficRegulation(data: TrafficRegulationItem)

    /**
     * 規制詳細画面へ遷移
     */
    fun showDefinedRegulation(data: DefinedRegulationItem)

    /**
     * 冠水注意地点詳細画面へ遷移
     */
    fun showFloodAttentionPoint(spotName: String)

    /**
     * オービス詳細画面へ遷移
     */
    fun showOrbis(data: OrbisIconItem)

    /**
     * ライブカメラ詳細画面へ遷移
     */
    fun showLiveCameraDetail(data: LiveCameraIconItem)

    /**
     * 路面凍結情報詳細
     */
    fun showFrozenAccidentDetail(data: FrozenIconItem)

}
