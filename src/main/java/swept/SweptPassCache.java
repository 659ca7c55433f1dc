package swept;

import android.content.Context;
import android.graphics.PointF;

import com.sysazo.components.map3.type.NTZoomRange;

import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Set;

/**
 * The swept pass trail that RouteSweptLayer fills and MapController extends: its points, oldest
 * first, and how the engine shows them (icon, alpha, colour, interval, zoom range). The drawing is
 * the engine's; this side keeps the points and tells the registry when they change.
 */
public final class SweptPassCache {
    public Context context;
    /** Points in the order they were kept; callers trim the oldest beyond maxEntries. */
    public LinkedList<SweptPassEntry> entries = new LinkedList<>();
    public LinkedList<SweptPassEntry> markers = new LinkedList<>();
    /** The same points as entries, for lookups; brought in line by refresh. */
    public final Set<SweptPassEntry> pointSet = new LinkedHashSet<>();
    public int maxEntries;
    /** A new point nearer than this (metres) to the last one is not kept. */
    public int minDistance;
    public boolean iconEnabled;
    public int iconResId;
    public int alpha;
    public int color;
    public float displayInterval;
    public boolean visible;
    public PointF scale;
    public PointF offset;
    public NTZoomRange zoomRange;
    public SweptPassCacheLink registryLink;
    /** Set when entries changed since the last refresh. */
    public boolean dirty;

    /**
     * Brings pointSet in line with entries when they changed, then asks the registry for a new
     * frame, since a refresh also follows changes of visibility, zoom range or interval.
     */
    public synchronized void refresh() {
        if (dirty) {
            pointSet.retainAll(entries);
            pointSet.addAll(entries);
            dirty = false;
        }
        if (registryLink != null) {
            registryLink.registry.update();
        }
    }
}
