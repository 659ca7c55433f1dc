/*
 * Tells the three-column grid how many columns each row spans: headers and spacers fill the whole
 * row, and spot items take one column each.
 */
package com.sysazo.local.trafficmap.presentation.livecamera.list

import androidx.recyclerview.widget.GridLayoutManager

class LiveCameraSpotListSpanSize(private val adapter: LiveCameraSpotListAdapter) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int =
        when ((adapter.list[position] as LiveCameraSpotItem).listType) {
            LiveCameraSpotListType.HEADER -> 3
            LiveCameraSpotListType.ITEM -> 1
            LiveCameraSpotListType.SPACE -> 3
        }
}
