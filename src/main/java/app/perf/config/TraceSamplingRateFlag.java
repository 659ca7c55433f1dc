/*
 * Supplies one fixed string for a trace sampling rate setting through e(), and passes 0 to its
 * superclass constructor.
 */
package app.perf.config;

public final class TraceSamplingRateFlag extends androidx.datastore.preferences.protobuf.g_2 {
    public static TraceSamplingRateFlag INSTANCE;

    @Override
    public final String e() {
        return "com.google.firebase.perf.TraceSamplingRate";
    }

    public TraceSamplingRateFlag() {
        super(0);
    }
}
