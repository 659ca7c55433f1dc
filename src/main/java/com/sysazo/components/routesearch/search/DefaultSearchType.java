/*
 * Single-constant search type whose only code, 0, is returned by getValue; PublicTransportSection
 * accepts it as its priority type.
 */
package com.sysazo.components.routesearch.search;

/**
 * デフォルトの探索種別<br>
 * <br>
 * 0: デフォルト<br>
 * <br>
 */
public enum DefaultSearchType implements NTRouteSection.CodeValue {
    DEFAULT(0);

    public final int value;

    private DefaultSearchType(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
