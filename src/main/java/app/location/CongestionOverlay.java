/*
 * A concrete LocationOverlay that adds no behaviour; it passes the context, type, icon resource
 * and location unchanged to the parent.
 */
package app.location;

import android.content.Context;

import com.sysazo.components.common.location.NTGeoLocation;

public final class CongestionOverlay extends LocationOverlay {
    public CongestionOverlay(Context context, OverlayType overlayType, int iconResId, NTGeoLocation location) {
        super(context, overlayType, iconResId, location);
    }
}
