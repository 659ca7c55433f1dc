/*
 * Models the spot list's rows as three variants, each fixing its own listType: an empty spacer, a
 * titled header, or a spot with its data.
 */
package com.sysazo.local.trafficmap.presentation.livecamera.list

import com.sysazo.local.trafficmap.data.livecamera.LiveCameraSpotData

sealed class LiveCameraSpotItem constructor(val listType: LiveCameraSpotListType) {

    class SpotListSpace : LiveCameraSpotItem(LiveCameraSpotListType.SPACE)

    class SpotListHeader(val title: String) : LiveCameraSpotItem(LiveCameraSpotListType.HEADER)

    class SpotListItem(val data: LiveCameraSpotData) : LiveCameraSpotItem(LiveCameraSpotListType.ITEM)
}
