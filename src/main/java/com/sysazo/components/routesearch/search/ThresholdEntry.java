/*
 * Entry that pairs a threshold name with the fixed text "null".
 */
package com.sysazo.components.routesearch.search;

public final class ThresholdEntry extends NullableEntry {

    public ThresholdEntry(String key) {
        super(key, "null");
    }
}
