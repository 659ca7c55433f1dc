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
    override fun onMarkerAttached(marker: MarkerItem) {
        // The label tap (the marker reports it as attached) goes to longClickListener; detach and
        // layout are ignored.
        listener.longClickListener?.onContentUpdated(marker)
    }

    override fun onMarkerDetached(marker: MarkerItem) {}
    override fun onMarkerLayout(marker: MarkerItem, position: LabelAnchor) {}

}
