/*
 * A lazily created singleton writes log lines under the "FirebasePerformance" tag, but only while
 * its enabled flag is true. getInstance uses double-checked locking on a volatile field, so one
 * instance is built even when threads race. The constructor fetches the shared NestedScrollHelper,
 * or creates it if absent. Each format method renders its message with Locale.ENGLISH, so numbers
 * are formatted the same whatever the device locale.
 */
package app.util3;

import android.util.Log;

import java.util.Locale;

public final class PerfLogger {
    public static volatile PerfLogger instance;
    public final NestedScrollHelper helper;
    /**
     * Starts false; while it is false, every method returns before any formatting or logging.
     */
    public boolean enabled = false;

    /**
     * The unlocked first check skips synchronization once the instance exists; the second check
     * inside the lock stops two racing threads from each building one.
     */
    public static PerfLogger getInstance() {
        if (instance == null) {
            synchronized (PerfLogger.class) {
                if (instance == null) {
                    instance = new PerfLogger();
                }
            }
        }
        return instance;
    }

    /**
     * Locks on NestedScrollHelper.class so concurrent constructors create at most one shared
     * helper and all get the same one.
     */
    public PerfLogger() {
        NestedScrollHelper shared;
        synchronized (NestedScrollHelper.class) {
            if (NestedScrollHelper.sharedInstance == null) {
                NestedScrollHelper.sharedInstance = new NestedScrollHelper();
            }
            shared = NestedScrollHelper.sharedInstance;
        }
        helper = shared;
    }

    public void debug(String msg) {
        if (enabled) {
            helper.getClass();
            Log.d("FirebasePerformance" , msg);
        }
    }

    public void debugFormat(String format, Object... args) {
        if (enabled) {
            // String.format throws IllegalFormatException when args don't match the format, but
            // only while logging is enabled.
            String msg = String.format(Locale.ENGLISH, format, args);
            helper.getClass();
            Log.d("FirebasePerformance" , msg);
        }
    }

    public void infoFormat(String format, Object... args) {
        if (enabled) {
            String msg = String.format(Locale.ENGLISH, format, args);
            helper.getClass();
            Log.i("FirebasePerformance" , msg);
        }
    }

    public void warn(String msg) {
        if (enabled) {
            helper.getClass();
            Log.w("FirebasePerformance" , msg);
        }
    }

    public void warnFormat(String format, Object... args) {
        if (enabled) {
            String msg = String.format(Locale.ENGLISH, format, args);
            helper.getClass();
            Log.w("FirebasePerformance" , msg);
        }
    }

    public void errorFormat(String format, Object... args) {
        if (enabled) {
            String msg = String.format(Locale.ENGLISH, format, args);
            helper.getClass();
            Log.e("FirebasePerformance" , msg);
        }
    }
}
