/*
 * Link kinds, each with a single-bit integer code.
 */
package com.sysazo.components.positioning2.location;

/**
 * The link type.<br>
 * リンク種別のリスト
 */
public enum LinkType {
    NONE(0x00000000),
    NORMAL(0x00000001),
    INTERSECTION(0x00000002),
    SAPA(0x00000004),
    TUNNEL(0x00000008),
    NARROW_ANGLE(0x00000010);

    public final int code;

    LinkType(int code) {
        this.code = code;
    }

    /**
     * Matches a code exactly, so a value with several bits set, such as 0x3, or any unknown value
     * returns NONE.
     */
    public static LinkType fromCode(int code) {
        for (LinkType item : values()) {
            if (item.code == code) {
                return item;
            }
        }
        return NONE;
    }
}
