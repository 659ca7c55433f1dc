package app.poi;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import render.gl.GlLineGeometry;
import render.gl.LineCollidable;

public final class TrafficCongestionManager {

    // region ------------------------------------------------------------------
    // Construction & Destruction
    // ---------------------------------------------------------------------------

    /**
     * Destroy all congestion items and line geometries and clear both maps.
     */
    public final void destroyAll() {
        // Values may be null. Any non-null value must be a List of TrafficCongestionLineItem, or the
        // cast throws.
        for (Map.Entry entry : (Set<Map.Entry>) itemsByKey.entrySet()) {
            final List<TrafficCongestionLineItem> items = (List<TrafficCongestionLineItem>) entry.getValue();

            if (items != null) {
                for (TrafficCongestionLineItem item : items) {
                    // Clearing segments and the listener under the item's lock keeps this from
                    // interleaving with onLabelUpdated.
                    synchronized (item) {
                        for (LineCollidable lc : item.segments) {
                            lc.destroy();
                        }

                        item.segments.clear();
                        item.listener = null;
                    }
                }
            }
        }

        // The maps are cleared only after iteration, so they are not changed while being walked.
        itemsByKey.clear();

        // remove geometries
        for (Map.Entry entry : (Set<Map.Entry>) managersByKey.entrySet()) {
            // Values in managersByKey must be GlLineGeometry or null.
            final GlLineGeometry lineGeometry = (GlLineGeometry) entry.getValue();

            if (lineGeometry != null) {
                lineGeometry.destroy();
            }
        }

        managersByKey.clear();
    }

    public final HashMap itemsByKey = new HashMap<>();
    public final HashMap managersByKey = new HashMap<>();

    // endregion

}
