package note

import android.graphics.Bitmap
import android.graphics.PointF
import app.overlay3.TextureSprite
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.options.access.loader.common.value.annotationpoi.parse.NTAnnotationPOIProperty
import poidata.PoiItem

/**
 * The text part of an annotation POI: its drawn name (until a texture is made from it), where the
 * text hangs from its point (the palette's origin code and offset), whether it is a bullet and
 * whether it is always shown.
 */
class TextObject(
    var bitmap: Bitmap?,
    val origin: Int,
    val isBullet: Boolean,
    val isForce: Boolean,
    val offset: PointF,
    location: NTGeoLocation,
    property: NTAnnotationPOIProperty
) : PoiItem(location, property) {
    var texture: TextureSprite? = null
}
