package com.sysazo.components.positioning2.location;

/**
 * Statistics of one analysed sensor quantity, as the sensor log gives them.
 */
public class NTStatisticAnalyzeData {

    /** Whether the statistics are valid. */
    public final boolean valid;
    /** The six statistics in the log's column order; Float.MAX_VALUE where missing. */
    public final float[] statistics;

    public NTStatisticAnalyzeData(boolean valid, float s1, float s2, float s3, float s4, float s5, float s6) {
        this.valid = valid;
        this.statistics = new float[] {s1, s2, s3, s4, s5, s6};
    }
}
