/*
 * An overlay of type SAPA with icon resource 0 and a null location, constructible only from this
 * package.
 */
package app.location;

import android.content.Context;

public final class PlaceholderOverlay extends LocationOverlay {
    protected PlaceholderOverlay(Context context) {
        super(context, OverlayType.SAPA, 0, null);
    }
}
