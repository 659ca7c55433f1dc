package com.sysazo.components.jaltator;

/**
 * Kinds that a GPS-log session and its records are tagged with.
 */
public final class NaviLogger {

    /** Where a logged position came from. */
    public enum PositionSource {
    }

    /** The state of a log session. */
    public enum LogMode {
    }
}
