/*
 * Direction option for a route section, with codes NONE 0, SAME 1 and REVERSE 2.
 */
package com.sysazo.components.routesearch.search;

/**
 * 方向指定.<br>
 */
public enum RouteDirection implements NTRouteSection.CodeValue {
    NONE(0),    // 指定なし
    SAME(1),    // 同方向
    REVERSE(2); // 逆方向

    public final int value;

    RouteDirection(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
