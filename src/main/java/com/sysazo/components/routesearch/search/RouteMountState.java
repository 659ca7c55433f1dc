/*
 * Route mount states with integer codes -1 (NONE), 0 (UNMOUNTED) and 1 (MOUNTED), returned by
 * getValue.
 */
package com.sysazo.components.routesearch.search;

public enum RouteMountState implements NTRouteSection.CodeValue {

    NONE(-1),
    UNMOUNTED(0),
    MOUNTED(1);

    private RouteMountState(final int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }

    public final int value;
}
