/*
 * Supplies two fixed strings for a background session memory capture frequency setting through e()
 * and f(), and passes 0 to its superclass constructor.
 */
package app.perf.config;

public final class SessionsMemoryCaptureFrequencyBgFlag extends androidx.datastore.preferences.protobuf.g_2 {
    public static SessionsMemoryCaptureFrequencyBgFlag INSTANCE;

    @Override
    public final String e() {
        return "com.google.firebase.perf.SessionsMemoryCaptureFrequencyBackgroundMs";
    }

    @Override
    public final String f() {
        return "sessions_memory_capture_frequency_bg_ms";
    }

    public SessionsMemoryCaptureFrequencyBgFlag() {
        super(0);
    }
}
