/*
 * Holds the two optional line layers of one parking stop display and tears both of them down
 * together.
 */
package com.sysazo.components.map3.render.manager.parkingstop.tool

import app.map.parking.ParkingStopLayer

/**
 * 駐車場駐車ライン表示のアイテム情報を保持クラス。
 * @param parkingMultiSegment 駐車場ライン。
 * @param parkingStopMultiSegment 駐車場停止ライン。
 */

class NTParkingStopItem(
    val parkingMultiSegment: ParkingStopLayer?,
    val parkingStopMultiSegment: ParkingStopLayer?) {

    /**
     * Runs locked on this item, and a null layer is skipped.
     */
    @Synchronized fun destroy() {
        parkingMultiSegment?.destroyAll()
        parkingStopMultiSegment?.destroyAll()
    }
}
