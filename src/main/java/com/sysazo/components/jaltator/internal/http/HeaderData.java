package com.sysazo.components.jaltator.internal.http;

/**
 * One request header of a GPS-log upload; a null value is not sent.
 */
public final class HeaderData {
    public final String name;
    public final String value;

    public HeaderData(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
