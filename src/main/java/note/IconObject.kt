package note

import android.graphics.Point
import android.graphics.PointF
import app.overlay3.TextureSprite
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.options.access.loader.common.value.annotationpoi.parse.NTAnnotationPOIProperty
import poidata.PoiItem

/**
 * The icon part of an annotation POI: its cell in the palette's symbol sheet, the cell's size, the
 * scale and offset it is drawn with.
 */
class IconObject(
    val iconSrcPos: Point,
    val width: Float,
    val height: Float,
    val scale: Float,
    val offset: PointF,
    location: NTGeoLocation,
    property: NTAnnotationPOIProperty
) : PoiItem(location, property) {
    var texture: TextureSprite? = null
}
