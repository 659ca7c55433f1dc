package app.location

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import app.resources2.DrawableIds
import app.traffic.LabelAnchor
import com.sysazo.components.common.location.NTGeoLocation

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
     * only on context.
     */
    val calloutView = createView()
    init {
        super.setView(calloutView)
        pressedResource?.let{
            val color = ContextCompat.getColor(context, it)
            synchronized(this) {
                // The callout's bubble: its colour tints the pressed image, and its pin takes taps.
                val appearance = obtainCallout().model
                synchronized(appearance) {
                    appearance.color = color
                    appearance.pinOverlay.setClickable(true, false)
                    appearance.notifyChange()
                }
            }
        }
        // Subclass init blocks run after this, so their own setLabelAnchor calls replace this
        // default.
        super.setLabelAnchor(labelAnchor ?: LabelAnchor.ABOVE)
        synchronized(this) {
            synchronized(this) {
                priority = 0
            }
        }
    }
}
