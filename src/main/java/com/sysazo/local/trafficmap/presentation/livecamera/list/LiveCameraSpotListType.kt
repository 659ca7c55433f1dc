/*
 * View-type ids for list rows; typeFromId treats any unknown id as ITEM.
 */
package com.sysazo.local.trafficmap.presentation.livecamera.list

enum class LiveCameraSpotListType(val id: Int) {
    HEADER(0),
    ITEM(1),
    SPACE(2),
    ;

    companion object {
        fun typeFromId(id: Int): LiveCameraSpotListType = values().firstOrNull { it.id == id } ?: ITEM
    }
}
