/*
 * Comparator that reports every pair as equal, so a stable sort keeps the input order.
 */
package app.map.overlay;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ZeroComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(0, 0);
    }
}
