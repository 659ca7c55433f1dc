/*
 * Enumerates turnaround options as the codes 0, 1 and 2 listed above, each returned by getValue
 * for use as a request parameter value.
 */
package com.sysazo.components.routesearch.search;

/**
 * 折り返し指定のコード<br>
 * <br>
 * 0: なし<br>
 * 1: 同一<br>
 * 2: 逆方向<br>
 * <br>
 */
public enum ReverseOption implements NTRouteSection.CodeValue {
    NONE(0),
    SAME(1),
    REVERSE(2);

    public final int value;

    private ReverseOption(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
