/*
 * Holds one raw HashMap of entries, empty when created.
 */
package app.trafficmap.render;

import java.util.HashMap;

public final class LookupIndex {

    public final HashMap entries = new HashMap<>();
}
