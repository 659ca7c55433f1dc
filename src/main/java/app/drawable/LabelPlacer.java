/*
 * Holds label-placement state: an optional listener, a fixed callback, the selected candidate and
 * the hidden and dirty flags. LabelCandidate is an inner class, so each one needs an enclosing
 * LabelPlacer instance.
 */
package app.drawable;

import android.graphics.Point;

public final class LabelPlacer {

    public interface LabelCallback {
    }

    public LabelListener listener;
    public final LabelCallback callback;

    public LabelCandidate selected = null;

    public interface LabelListener {
    }

    public final class LabelCandidate {
        public final Point position;
        public final double length;
        public final int index;
        public final int weight;

        public final int[] slots = new int[3];

        public LabelCandidate(int x, int y, int dx, int dy, int index, int weight) {
            this.position = new Point(x, y);
            // Euclidean length of the (dx, dy) offset, e.g. dx 3 and dy 4 give 5.0.
            this.length = Math.sqrt(dy * dy + dx * dx);
            this.index = index;
            this.weight = weight;

            // Each of the three slots starts at the candidate's weight.
            for (int i = 0; i < 3; ++i) {
                slots[i] = weight;
            }
        }
    }

    public boolean hidden = false;

    public boolean dirty = false;

    public LabelPlacer(LabelCallback callback) {
        this.callback = callback;
    }
}
