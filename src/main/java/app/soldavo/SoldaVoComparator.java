/*
 * Orders pairs of SoldaVoLabel so that those in the layer's drawList come first. Every other pair,
 * including mixed label types, compares as 0.
 */
package app.soldavo;

import java.util.Comparator;

public final class SoldaVoComparator implements Comparator {
    public final SoldaVoLayer layer;

    public SoldaVoComparator(SoldaVoLayer layer) {
        this.layer = layer;
    }

    @Override
    public int compare(Object o1, Object o2) {
        MapLabel label1 = (MapLabel) o1;
        MapLabel label2 = (MapLabel) o2;
        if (label1 instanceof SoldaVoLabel && label2 instanceof SoldaVoLabel) {
            if (this.layer.drawList.contains(label1) && !this.layer.drawList.contains(label2)) {
                return -1;
            }

            if (!this.layer.drawList.contains(label1) && this.layer.drawList.contains(label2)) {
                return 1;
            }
        }

        return 0;
    }
}
