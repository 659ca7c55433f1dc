/*
 * Shows a flood icon at a location within a caller-given zoom range, choosing a point or area icon
 * and a matching scale from isPoint.
 */
package app.location

import app.resources2.DrawableIds
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.type.NTZoomRange
import com.sysazo.map.MapContext

class FloodMarker constructor(
    context: MapContext,
    location: NTGeoLocation,
    val name: String,
    isPoint: Boolean,
    minZoom: Float,
    maxZoom: Float
) : LocationOverlay(
    context,
    OverlayType.FLOOD,
    if (isPoint) {
        DrawableIds.map_icon_flood_point
    } else {
        DrawableIds.map_icon_flood
    },
    location
) {

    init{
        // 表示するズームレベルを設定
        val range = NTZoomRange(minZoom, maxZoom);
        super.setZoomRange(range);
        if (isPoint) {
            // Point icons are drawn at 0.7 of their size, and other flood icons at 0.75.
            super.setScale(0.7f)
        } else {
            super.setScale(0.75f)
        }
    }
}
