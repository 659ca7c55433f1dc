package app.location

import android.content.Context
import android.view.View
import app.resources2.DrawableIds
import app.traffic.LabelAnchor
import com.sysazo.components.common.location.NTGeoLocation
import compat.ContextColors

/**
 * Without iconResId the invisible icon is used, so only the callout view shows.
 */
open abstract class  LayerItem constructor(
    context: Context,
    markerType: OverlayType,
    location: NTGeoLocation,
    iconResId: Int? = null,
    labelAnchor: LabelAnchor? = null
): LocationOverlay(context, markerType, iconResId ?: DrawableIds.invisible_icon_resource, location) {
    open val pressedResource: Int?
        get() = null
    abstract fun createView(): View
    /**
     * This runs before subclass properties and constructor vals are set, so createView may rely
     * only on mContext.
     */
    val calloutView = createView()
    init {
        super.setView(calloutView)
        pressedResource?.let{
            val color = ContextColors.getColor(mContext, it)
            synchronized(this) {
                val appearance = getMarker().appearance
                synchronized(appearance) {
                    appearance.pressedColor = color
                    appearance.hasPressedColor = true
                    appearance.update()
                }
            }
        }
        // Subclass init blocks run after this, so their own setLabelAnchor calls replace this
        // default.
        super.setLabelAnchor(labelAnchor ?: LabelAnchor.ABOVE)
        synchronized(this) {
            synchronized(this) {
                getMarker().setPriority(0, false)
            }
        }
    }
}
