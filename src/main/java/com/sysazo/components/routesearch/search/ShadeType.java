/*
 * Sun or shade preference for a route, with codes NONE 0, SHADE 1 and SUN 2.
 */
package com.sysazo.components.routesearch.search;

/**
 * 日向・日陰指定.<br>
 */
public enum ShadeType implements NTRouteSection.CodeValue {
    NONE(0),  // 優先しない
    SHADE(1), // 日陰優先
    SUN(2);   // 日向優先

    public final int value;

    ShadeType(final int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
