/*
 * Car search modes, each with a fixed integer code (0, 1 or 2) that getValue returns for the
 * CodeValue interface.
 */
package com.sysazo.components.routesearch.search;

public enum CarSearchMode implements NTRouteSection.CodeValue {

    DEFAULT(0),
    LARGECAR(1),
    SEARCH_BETWEEN_IC(2);

    private CarSearchMode(final int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }

    public final int value;
}
