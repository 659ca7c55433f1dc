/*
 * Groups several SoldaVoLabel entries at one location behind a single Marker. The layer picks the
 * marker's image by the size of labels. Equality and hashing use the location and the marker id.
 */
package app.soldavo

import android.graphics.PointF
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.manager.common.type.marker.INTGroupingMarkerImage
import marker.Marker

/**
 * 道路規制まとめマーカークラス
 *
 */
class SoldaVoGroup internal constructor(
        val markerImage: INTGroupingMarkerImage) {

    val label: Marker

    var location: NTGeoLocation? = null

    val labels: ArrayList<SoldaVoLabel> = ArrayList()

    init {
        this.label = Marker(0.0f, 0.0f)
    }

    @Synchronized
    fun setPosition(position: PointF) {
        this.label.setPosition(position.x, position.y)
    }

    override fun equals(other: Any?): Boolean {
        val location = this.location
        // A group whose location is null is unequal to every object, itself included; hashCode
        // uses 0 for that location.
        return if (location != null && other is SoldaVoGroup) {
            location == other.location && label.id == other.label.id
        } else false
    }

    override fun hashCode(): Int {
        val hashTerm = if (this.location != null) this.location!!.hashCode() else 0
        return hashTerm xor label.id.hashCode()
    }
}
