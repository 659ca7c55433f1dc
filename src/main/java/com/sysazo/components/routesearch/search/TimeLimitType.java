/*
 * Enumerates time-limit codes, 0 for none and 120 for 120 minutes, each returned by getValue for
 * use as a request parameter value.
 */
package com.sysazo.components.routesearch.search;

/**
 * 対応時間評価のタイムリミットを表す列挙型<br>
 * <br>
 * 0:なし<br>
 * 120:120分<br>
 * <br>
 *
 */
public enum TimeLimitType implements NTRouteSection.CodeValue {
    NONE(0),
    MINUTES_120(120);

    public final int value;

    private TimeLimitType(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
