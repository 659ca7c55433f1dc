/*
 * Enumerates cost calculation kinds as integer codes returned by getValue; TRANSIT_TIME (3) is the
 * one code beyond the three listed above.
 */
package com.sysazo.components.routesearch.search;

/**
 * コスト計算種別を表す列挙型<br>
 * <br>
 * 0:通常<br>
 * 1:直線距離でコスト計算する<br>
 * 2:離れたスポットのコスト計算を軽減する<br>
 * <br>
 *
 */
public enum CostCalcType implements NTRouteSection.CodeValue {
    NORMAL(0),
    AIRLINE_DISTANCE(1),
    FAR_SPOT_COST_CALC_REDUCTION(2),
    TRANSIT_TIME(3);

    public final int value;

    private CostCalcType(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
