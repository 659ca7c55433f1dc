package com.sysazo.components.routesearch.search;

/**
 * 道路状況.<br>
 */
public enum RoadType implements NTRouteSection.CodeValue {
    /**
     * These codes differ from WalkRoutePriority. FLAT is 0 here but 5 there, so convert by name.
     */
    FLAT(0),     // 平坦優先
    DISTANCE(1), // 距離優先
    AVENUE(2),   // 大通り優先
    ALLEY(3),    // 裏道優先
    SLOPE(4),    // 坂道優先
    CYCLING(5),  // サイクリング
    /** スタンダード. */
    DEFAULT(6);

    public final int value;

    RoadType(final int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
