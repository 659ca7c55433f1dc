/*
 * Log tag computed once from this class when the class loads.
 */
package app.guide;

import app.util.NavigationLogger;

public final class LogTag {

    public static final String TAG = NavigationLogger.tagFor(LogTag.class);
}
