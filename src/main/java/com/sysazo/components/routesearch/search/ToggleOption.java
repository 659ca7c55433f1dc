/*
 * A two-state option with codes 0 (NONE) and 1 (DEFAULT), returned by getValue.
 */
package com.sysazo.components.routesearch.search;

public enum ToggleOption implements NTRouteSection.CodeValue {

    NONE(0), DEFAULT(1);

    private ToggleOption(final int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }

    public final int value;
}
