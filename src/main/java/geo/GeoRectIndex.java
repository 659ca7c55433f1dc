/*
 * Keeps geographic rectangles, each tagged with a tile, and answers whether a location falls
 * inside any of them. Bounds are stored as float RectF values with longitude on the horizontal
 * axis and latitude on the vertical. The point test walks the shared registry's list under the
 * registry's own monitor, the same lock its synchronized add methods take.
 */
package geo;

import android.graphics.RectF;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTGeoRect;

import java.util.Iterator;

import app.color.MapTile;

public final class GeoRectIndex {
    public final RectRegistry index = new RectRegistry(1);

    public final void addRect(NTGeoRect rect, MapTile tile) {
        // A null rectangle, or one whose existValue() is false, is skipped without being added.
        if (rect != null && rect.existValue()) {
            RectF bounds = new RectF();
            bounds.left = (float) rect.getMinLocation().getLongitude();
            // The minimum latitude goes into top so that top < bottom, which RectF.contains needs;
            // a rectangle whose min equals its max on either axis contains no point.
            bounds.top = (float) rect.getMinLocation().getLatitude();
            bounds.right = (float) rect.getMaxLocation().getLongitude();
            bounds.bottom = (float) rect.getMaxLocation().getLatitude();
            this.index.addValue(bounds, tile);
        }
    }

    public final boolean containsLocation(NTGeoLocation location) {
        if (location == null) {
            return false;
        } else {
            RectRegistry registry = this.index;
            float longitude = (float) location.getLongitude();
            float latitude = (float) location.getLatitude();
            // The entries list is iterated directly, so the registry's monitor must be held or a
            // concurrent addValue could change the list mid-walk.
            synchronized (registry) {
                Iterator iterator = registry.entries.iterator();

                boolean found;
                RectRegistry.RectEntry entry;
                do {
                    if (!iterator.hasNext()) {
                        return false;
                    }

                    entry = (RectRegistry.RectEntry) iterator.next();
                } while (!entry.rect.contains(longitude, latitude));

                found = true;
                return found;
            }
        }
    }
}
