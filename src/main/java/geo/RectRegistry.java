/*
 * A synchronized list of rectangles, each with an optional value, that can refuse new rectangles
 * that overlap stored ones. tryAddRect and tryAddValue run the overlap check and the add under one
 * lock, so no other thread can insert between them. addSpacesTo passes every stored rectangle to a
 * polygon reductor. Every method here locks on the registry instance, and outside code that walks
 * entries must do the same.
 */
package geo;

import android.graphics.RectF;

import com.sysazo.components.map3.render.ndk.NTNvPolygonReductor;

import java.util.ArrayList;
import java.util.Iterator;

public final class RectRegistry {
    /**
     * Holds RectEntry objects; callers that iterate it from outside this class must synchronize on
     * the registry.
     */
    public final ArrayList entries;

    public RectRegistry(int initialCapacity) {
        this.entries = new ArrayList(initialCapacity);
    }

    public final synchronized void addSpacesTo(NTNvPolygonReductor reductor) {
        ArrayList<RectEntry> entries = this.entries;
        Iterator iterator = entries.iterator();

        while (iterator.hasNext()) {
            RectEntry entry = (RectEntry) iterator.next();
            reductor.addSpace(entry.rect);
        }

    }

    public final synchronized void addRect(float left, float top, float right, float bottom) {
        // Entries added by coordinates carry a null value.
        this.entries.add(new RectEntry(null, new RectF(left, top, right, bottom)));
    }

    public final synchronized void addValue(RectF rect, Object value) {
        // The given RectF is stored by reference, so changing it later moves the stored entry.
        this.entries.add(new RectEntry(value, rect));
    }

    public final synchronized boolean isAvailable(RectF rect) {
        ArrayList<RectEntry> entries = this.entries;
        Iterator iterator = entries.iterator();

        RectEntry entry;
        do {
            if (!iterator.hasNext()) {
                return true;
            }

            entry = (RectEntry) iterator.next();
        } while (!RectF.intersects(entry.rect, rect));

        return false;
    }

    public final synchronized void clear() {
        this.entries.clear();
    }

    public final boolean tryAddRect(float left, float top, float right, float bottom) {
        boolean added;
        synchronized (this) {
            ArrayList entries = this.entries;
            Iterator iterator = entries.iterator();

            do {
                if (!iterator.hasNext()) {
                    // Calling the synchronized addRect while already holding the lock is allowed
                    // because Java monitors are reentrant.
                    this.addRect(left, top, right, bottom);
                    return true;
                }
            } while (!((RectEntry) iterator.next()).rect.intersects(left, top, right, bottom));

            added = false;
        }

        return added;
    }

    public final synchronized boolean tryAddValue(RectF rect, Object value) {
        // isAvailable and addValue run inside this method's lock, so the check and the insert
        // happen together.
        if (this.isAvailable(rect)) {
            this.addValue(rect, value);
            return true;
        } else {
            return false;
        }
    }

    /**
     * An inner, non-static class, so each entry also holds a reference to its registry.
     */
    public final class RectEntry {
        public final Object value;
        public final RectF rect;

        public RectEntry(Object value, RectF rect) {
            this.value = value;
            this.rect = rect;
        }
    }
}
