/*
 * Orders SoldaVoGroup objects so that groups held in the layer's drawGroupingLabelList come before
 * groups not in it. Two groups that are both in that list, or both outside it, compare as 0.
 */
package app.soldavo;

import java.util.Comparator;

public final class GroupingLabelComparator implements Comparator {
    public final SoldaVoLayer layer;

    public GroupingLabelComparator(SoldaVoLayer layer) {
        this.layer = layer;
    }

    @Override
    public int compare(Object o1, Object o2) {
        SoldaVoGroup g1 = (SoldaVoGroup) o1;
        SoldaVoGroup g2 = (SoldaVoGroup) o2;
        if (this.layer.drawGroupingLabelList.contains(g1)
                && !this.layer.drawGroupingLabelList.contains(g2)) {
            return -1;
        } else if (!this.layer.drawGroupingLabelList.contains(g1)
                && this.layer.drawGroupingLabelList.contains(g2)) {
            return 1;
        } else {
            return 0;
        }
    }
}
