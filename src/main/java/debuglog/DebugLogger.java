package debuglog;

/**
 * The navigation's debug log; its class is the lock under which the log is set up.
 */
public final class DebugLogger {

    private DebugLogger() {
    }
}
