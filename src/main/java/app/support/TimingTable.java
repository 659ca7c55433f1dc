/*
 * Holds two constant 16-entry tables, one of ints and one of shorts. The final fields fix the
 * array references, but callers can still change the elements.
 */
package app.support;

public final class TimingTable {
    public static final int[] intValues = {72000000, 108000000, 24000000, 36000000, 24000000, 36000000, 2400000, 3600000, 2400000,
            3600000, 300000, 450000, 300000, 450000, 300000, 450000};
    public static final short[] shortValues = {1, 1, 1, 1, 2, 2, 1,
            1, 6, 6, 3, 3,
            10, 10, 50, 50};
}
