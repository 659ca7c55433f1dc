/*
 * Supplies two fixed strings for a session sampling rate setting through e() and f(), and passes 0
 * to its superclass constructor.
 */
package app.perf.config;

public final class SessionSamplingRateFlag extends androidx.datastore.preferences.protobuf.g_2 {
    public static SessionSamplingRateFlag INSTANCE;

    @Override
    public final String e() {
        return "com.google.firebase.perf.SessionSamplingRate";
    }

    @Override
    public final String f() {
        return "sessions_sampling_percentage";
    }

    public SessionSamplingRateFlag() {
        super(0);
    }
}
