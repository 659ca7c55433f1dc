package map.mesh

import android.graphics.PointF
import app.color.FloatColor
import com.sysazo.components.common.location.NTGeoLocation

/**
 * How a GLB model is drawn in a frame: where, at what scale, heading and tilt, with which alpha,
 * ambient light and node color filters, and where its loading indicator sits from that point.
 */
class TreeRenderParams {
    var enabled = true
    val location = NTGeoLocation()
    var scale = 1f
    var heading = 0f
    var tilt = 0f
    var alpha = 1f
    var ambient = 1f
    val diffuseFilter = HashMap<String, FloatColor>()
    val specularFilter = HashMap<String, FloatColor>()
    val shadowFilter = HashMap<String, FloatColor>()
    /** The loading indicator's offset in pixels, turned with the model; null draws none. */
    var offset: PointF? = null
}
