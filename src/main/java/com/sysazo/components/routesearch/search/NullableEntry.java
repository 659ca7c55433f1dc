/*
 * String key-value entry that stores a null value as the text "null", so its value is never null.
 */
package com.sysazo.components.routesearch.search;

import java.util.AbstractMap;

public class NullableEntry extends AbstractMap.SimpleEntry<String, String> {

    public NullableEntry(String key, String value) {
        super(key, value == null ? "null" : value.toString());
    }
}
