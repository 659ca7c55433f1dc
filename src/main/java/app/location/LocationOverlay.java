/*
 * A MarkerItem that records its OverlayType and takes its drawing priority from that type.
 */
package app.location;

import android.content.Context;

import callout.MarkerItem;

import com.sysazo.components.common.location.NTGeoLocation;

public abstract class LocationOverlay extends MarkerItem {
    public final OverlayType overlayType;

    public LocationOverlay(Context context, OverlayType overlayType, int iconResId, NTGeoLocation location) {
        super(context);
        // The location is set while holding this object's monitor.
        synchronized (this) {
            setLocation(location);
        }
        setIconResId(iconResId);
        // The priority comes straight from the type, for example MY_LOCATION gives 15.
        priority = overlayType.priority;
        requestRedraw();
        // The field is assigned only after requestRedraw, so it is still null during that call.
        this.overlayType = overlayType;
    }
}
