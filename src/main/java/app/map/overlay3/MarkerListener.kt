package app.map.overlay3

import app.traffic.LabelAnchor
import callout.MarkerItem

/**
 * タップの検知
 */
class MarkerListener(val listener: MarkerLayer):MarkerItem.MarkerLegacyListener {

    /**
     * ラベルクリック
     */
    override fun onMarkerClicked(marker: MarkerItem) {
        // Clicks go to longClickListener; long presses and moves are ignored.
        listener.longClickListener?.onContentUpdated(marker)
    }

    override fun onMarkerLongPressed(marker: MarkerItem) {}
    override fun onMarkerMoved(marker: MarkerItem, position: LabelAnchor) {}

}
