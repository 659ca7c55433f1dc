/*
 * Static zoom table whose first and last entries set the zoom limits.
 */
package com.sysazo.local.trafficmap.data.map;

public class MapConfig {

    public static float ZOOM_MAX_LEVEL;
    public static float ZOOM_MIN_LEVEL;
    public static final float[] ZOOM_TABLE = new float[]{5, 6, 6.53f, 7.53f, 8.34f, 9.39f, 10.37f, 11.39f, 12.49f, 13.29f, 14.29f, 15.44f, 16.45f, 17.48f, 18.48f, 19.68f};

    static {
        // The table is ascending, so the last entry 19.68 is max and the first entry 5 is min.
        ZOOM_MAX_LEVEL = ZOOM_TABLE[ZOOM_TABLE.length - 1];
        ZOOM_MIN_LEVEL = ZOOM_TABLE[0];
    }
}
