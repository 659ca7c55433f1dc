/*
 * Supplies one fixed string for a foreground trace event count setting through e(), and passes 0
 * to its superclass constructor.
 */
package app.perf.config;

public final class TraceEventCountForegroundFlag extends androidx.datastore.preferences.protobuf.g_2 {
    public static TraceEventCountForegroundFlag INSTANCE;

    @Override
    public final String e() {
        return "com.google.firebase.perf.TraceEventCountForeground";
    }

    public TraceEventCountForegroundFlag() {
        super(0);
    }
}
