/*
 * Vehicle class option for a route section; getValue gives NORMAL 0 and SPECIFIED_SMALL_MOPED 1.
 */
package com.sysazo.components.routesearch.search;

/**
 * 車種指定.<br>
 */
public enum VehicleType implements NTRouteSection.CodeValue {
    NORMAL(0),               // 普通
    SPECIFIED_SMALL_MOPED(1); // 特定小型

    public final int value;

    VehicleType(final int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
