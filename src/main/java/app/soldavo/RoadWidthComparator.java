/*
 * Comparator for labels that orders pairs of RoadWidthLabel first by whether they are in the
 * layer's drawList, then by lane width.
 */
package app.soldavo;

import java.util.Comparator;

public final class RoadWidthComparator implements Comparator {
    public final LabelCollisionLayer layer;

    public RoadWidthComparator(LabelCollisionLayer layer) {
        this.layer = layer;
    }

    @Override
    public int compare(Object o1, Object o2) {
        MapLabel label1 = (MapLabel) o1;
        MapLabel label2 = (MapLabel) o2;
        if (label1 instanceof RoadWidthLabel && label2 instanceof RoadWidthLabel) {
            RoadWidthLabel road1 = (RoadWidthLabel) label1;
            RoadWidthLabel road2 = (RoadWidthLabel) label2;

            // Labels in the layer's drawList sort first.
            if (this.layer.drawList.contains(o1) && !this.layer.drawList.contains(o2)) {
                return -1;
            }

            if (!this.layer.drawList.contains(o1) && this.layer.drawList.contains(o2)) {
                return 1;
            }

            // The narrower lane comes first, so 250 cm sorts before 300 cm. Equal widths, or any
            // pair that is not two RoadWidthLabels, compare as 0.
            if (road1.roadWidthData.getLaneWidthCm() < road2.roadWidthData.getLaneWidthCm()) {
                return -1;
            }

            if (road1.roadWidthData.getLaneWidthCm() > road2.roadWidthData.getLaneWidthCm()) {
                return 1;
            }
        }

        return 0;
    }
}
