/*
 * Comparator for overlay draw order. Every pair compares equal, so Collections.sort keeps the
 * list's order.
 */
package overlay2;

import java.util.Comparator;

public final class OverlayComparator implements Comparator {

    @Override
    public final int compare(Object lhs, Object rhs) {
        final Overlay lhs_ov = ((Overlay)lhs);
        final Overlay rhs_ov = ((Overlay)rhs);
        return 0;
    }

}
