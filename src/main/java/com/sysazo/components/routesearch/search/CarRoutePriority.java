/*
 * Enumerates car route priority options, each with the integer code that getValue returns for use
 * in request parameters; fromValue maps a code back to its constant.
 */
package com.sysazo.components.routesearch.search;

/**
 * 探索優先条件1指定<br>
 * <br>
 * 0: 標準<br>
 * 1: 有料優先<br>
 * 2: 高速優先<br>
 * 3: 高速推奨<br>
 * 4: 距離優先<br>
 * 5: 距離重視<br>
 * 6: エコ<br>
 * 7: エコ優先<br>
 * 8: 眺め<br>
 * 10: 無料重視<br>
 * 11: 渋滞回避<br>
 * 12: 事故回避<br>
 * 13: 無料主要<br>
 * 14: 無料距離<br>
 * <br>
 */
public enum CarRoutePriority implements NTRouteSection.CodeValue {
    DEFAULT(0),
    FREE(1),
    EXPRESS(2),
    EXPRESS_WEAK(3),
    DISTANCE(4),
    DISTANCE_STRONG(5),
    ECO(6),
    ECO_FREE(7),
    SCENIC(8),
    FREE_STRONG(10),
    AVOID_CONGESTION(11),
    AVOID_ACCIDENT_POINT(12),
    FREE_MAIN_ROAD(13),
    FREE_DISTANCE(14),
    URBAN_EXPRESS(15),
    AVOID_URBAN_EXPRESS(16),
    RECOMMEND(17),
    AI_ROUTE(18),
    SECOND_DEFAULT(99),
    VARIATION_ROUTE(100);

    public final int value;

    private CarRoutePriority(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }

    /**
     * Scans every constant in turn; an unknown code such as 9 returns DEFAULT rather than null, so
     * a caller cannot tell an unknown code from 0.
     */
    public static CarRoutePriority fromValue(int value) {
        for (CarRoutePriority code : CarRoutePriority.values()) {
            if (value == code.value) {
                return code;
            }
        }
        return DEFAULT;
    }

}
