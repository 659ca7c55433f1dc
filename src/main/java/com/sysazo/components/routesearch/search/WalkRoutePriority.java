/*
 * Walking route priorities with codes 0 to 5, which NTWalkSection.getPriority returns and which
 * setPriority and setRerouteSearchIdentifier match to choose a constant.
 */
package com.sysazo.components.routesearch.search;

/**
 * 経路優先時の優先順を管理するクラス.<br>
 */
public enum WalkRoutePriority implements NTRouteSection.CodeValue {
    RECOMMEND(0), // おすすめ
    DISTANCE(1),  // 距離優先
    AVENUE(2),    // 大通り優先
    ALLEY(3),     // 裏通り優先
    SLOPE(4),     // 坂道優先
    FLAT(5);      // 平坦優先

    public final int value;

    WalkRoutePriority(final int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
