/*
 * Holds one map point: its location, creation time, a label built from both, an optional zoom
 * range and a scale; points always start visible at scale 1.
 */
package overlay.point;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.type.NTZoomRange;

import java.util.Locale;

public final class PointItem {
    public final NTGeoLocation location;
    public final long createdTime;
    public final String label;
    public NTZoomRange zoomRange;
    public final boolean visible;
    public float scale;

    public PointItem(NTGeoLocation location) {
        this.location = location;
        this.createdTime = System.currentTimeMillis();
        this.visible = true;
        this.scale = 1.0f;
        // Joins creation time and coordinates with underscores, so time 1000 at x 5, y 7 gives
        // "1000_5_7".
        this.label = String.format(Locale.JAPAN, "%d_%d_%d", createdTime, location.x, location.y);
    }
}
