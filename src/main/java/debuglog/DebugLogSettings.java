package debuglog;

/**
 * Where the navigation's debug log is written.
 */
public final class DebugLogSettings {

    /** Directory of today's debug log, or null when debug logging is off. */
    public static String directory;

    private DebugLogSettings() {
    }
}
