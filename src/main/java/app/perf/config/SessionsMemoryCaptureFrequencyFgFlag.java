/*
 * Supplies two fixed strings for a foreground session memory capture frequency setting through e()
 * and f(), and passes 0 to its superclass constructor.
 */
package app.perf.config;

public final class SessionsMemoryCaptureFrequencyFgFlag extends androidx.datastore.preferences.protobuf.g_2 {
    public static SessionsMemoryCaptureFrequencyFgFlag INSTANCE;

    @Override
    public final String e() {
        return "com.google.firebase.perf.SessionsMemoryCaptureFrequencyForegroundMs";
    }

    @Override
    public final String f() {
        return "sessions_memory_capture_frequency_fg_ms";
    }

    public SessionsMemoryCaptureFrequencyFgFlag() {
        super(0);
    }
}
