/*
 * Studless modes with codes -1 (NONE), 0 (NORMAL) and 1 (STUDLESS), exposed through getValue for
 * CodeValue.
 */
package com.sysazo.components.routesearch.search;

public enum StudlessMode implements NTRouteSection.CodeValue {

    NONE(-1),
    NORMAL(0),
    STUDLESS(1);

    private StudlessMode(final int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
    public final int value;
}
