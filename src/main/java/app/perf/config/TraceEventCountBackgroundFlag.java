/*
 * Supplies one fixed string for a background trace event count setting through e(), and passes 0
 * to its superclass constructor.
 */
package app.perf.config;

public final class TraceEventCountBackgroundFlag extends androidx.datastore.preferences.protobuf.g_2 {
    public static TraceEventCountBackgroundFlag INSTANCE;

    @Override
    public final String e() {
        return "com.google.firebase.perf.TraceEventCountBackground";
    }

    public TraceEventCountBackgroundFlag() {
        super(0);
    }
}
