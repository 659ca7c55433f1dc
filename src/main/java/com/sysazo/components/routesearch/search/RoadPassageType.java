/*
 * Enumerates passage-road kinds as the codes 0, 1 and 2 listed above, each returned by getValue
 * for use as a request parameter value.
 */
package com.sysazo.components.routesearch.search;

/**
 * 通過道路の種別を示すコード<br>
 * <br>
 * 0：なし<br>
 * 1：通過道路<br>
 * 2：高速入口<br>
 * <br>
 */
public enum RoadPassageType implements NTRouteSection.CodeValue {
    NONE(0),
    PASSED_ROAD(1),
    HIGHWAY_ENTRANCE(2);

    public final int value;

    private RoadPassageType(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
