/*
 * Writes values to an app-wide SharedPreferences file through a single lazily created instance.
 * The preferences object is loaded on a single-thread executor, so the put methods start that load
 * when prefs is null. If prefs is still null right after the request, they return without writing,
 * which means early writes can be dropped rather than queued.
 */
package app.perf.config;

import android.content.Context;
import android.content.SharedPreferences;

import app.service.ServiceInitializer;

import app.util3.PerfLogger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PerfPreferences {
    public static PerfPreferences instance;
    public static final PerfLogger LOGGER;
    public final ExecutorService executor;
    /**
     * Volatile because it is assigned on the executor thread and read by callers on other threads.
     */
    public volatile SharedPreferences prefs;

    static {
        LOGGER = PerfLogger.getInstance();
    }

    public PerfPreferences(ExecutorService executor) {
        this.executor = executor;
    }

    /**
     * The first getInstance call only tests whether the initializer exists; if it throws
     * IllegalStateException, this returns null, and initPrefsAsync ignores a null context.
     */
    public static Context getAppContext() {
        try {
            ServiceInitializer.getInstance();
        } catch (IllegalStateException e) {
            return null;
        }
        ServiceInitializer initializer = ServiceInitializer.getInstance();
        initializer.initialize();
        return initializer.context;
    }

    /**
     * Creates the instance on first use, together with its single-thread executor.
     */
    public static synchronized PerfPreferences getInstance() {
        PerfPreferences perfPreferences;
        synchronized (PerfPreferences.class) {
            if (instance == null) {
                instance = new PerfPreferences(Executors.newSingleThreadExecutor());
            }
            perfPreferences = instance;
        }
        return perfPreferences;
    }

    /**
     * Only starts the load; prefs may still be null when this returns. Repeated calls can queue
     * several tasks, and each task checks prefs again before loading.
     */
    public final synchronized void initPrefsAsync(Context context) {
        if (this.prefs == null && context != null) {
            this.executor.execute(new PrefsInitTask(this, context));
        }
    }

    /**
     * Note the parameter order: value comes before key, unlike the other put methods.
     */
    public final void putLong2(long value, String key) {
        if (this.prefs == null) {
            initPrefsAsync(getAppContext());
            if (this.prefs == null) {
                return;
            }
        }
        // apply() updates the in-memory values right away and writes to disk in the background.
        this.prefs.edit().putLong(key, value).apply();
    }

    // Doubles are stored as their raw long bits.
    public final void putDouble(String key, double value) {
        if (this.prefs == null) {
            initPrefsAsync(getAppContext());
            if (this.prefs == null) {
                return;
            }
        }
        this.prefs.edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
    }

    public final void putString2(String key, String value) {
        if (this.prefs == null) {
            initPrefsAsync(getAppContext());
            if (this.prefs == null) {
                return;
            }
        }
        // A null value removes the key instead of storing null.
        if (value == null) {
            this.prefs.edit().remove(key).apply();
        } else {
            this.prefs.edit().putString(key, value).apply();
        }
    }

    public final void putBoolean2(String key, boolean value) {
        if (this.prefs == null) {
            initPrefsAsync(getAppContext());
            if (this.prefs == null) {
                return;
            }
        }
        this.prefs.edit().putBoolean(key, value).apply();
    }
}
