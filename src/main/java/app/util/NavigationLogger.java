/*
 * Static helpers that wrap android.util.Log error and warning calls, plus a tag builder that
 * prefixes a class name with NavigationService's simple name and a hash sign.
 */
package app.util;

import android.util.Log;

import app.location2.NavigationService;

import ratio.LinearRatio;

public final class NavigationLogger {

    @org.jetbrains.annotations.NotNull
    public static final app.util.NavigationLogger INSTANCE;
    public ratio.LinearRatio logSink;

    public static java.lang.String tagFor(java.lang.Class<?> clazz) {
        // Example: tagFor(TypeCasts.class) gives "NavigationService#TypeCasts".
        return NavigationService.class.getSimpleName() + '#' + clazz.getSimpleName();
    }

    public static void logError(java.lang.String tag, java.lang.String message, java.lang.Exception e) {
        Log.e(tag, message, e);
    }

    public static void logWarning(java.lang.String tag, java.lang.Exception e) {
        Log.w(tag, e);
    }

    public static void logWarning(java.lang.String tag, java.lang.String message) {
        Log.w(tag, message);
    }

    static {
        app.util.NavigationLogger instance = new app.util.NavigationLogger();
        // The singleton gets its logSink before it is published through INSTANCE.
        instance.logSink = new LinearRatio();
        INSTANCE = instance;
    }

}
