/*
 * Orders scale entries by descending getLength, so the longest step sorts first. Equal lengths
 * compare as 0, and an argument that is not a ScaleEntry throws ClassCastException.
 */
package app.scalebar;

import java.util.Comparator;

public final class LabelComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2)
    {
        ScaleEntry first = (ScaleEntry)o1;
        ScaleEntry second = (ScaleEntry)o2;
        if (first.scale.getLength() > second.scale.getLength())
            return -1;
        return !(first.scale.getLength() < second.scale.getLength()) ? 0 : 1;
    }
}
