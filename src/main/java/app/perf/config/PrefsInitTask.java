/*
 * Runs on the PerfPreferences executor and opens the shared preferences file. It assigns it only
 * if no earlier task has already done so and a context was given.
 */
package app.perf.config;

import android.content.Context;

public final class PrefsInitTask implements Runnable {
    public final Context context;
    public final PerfPreferences perfPrefs;

    public PrefsInitTask(PerfPreferences perfPreferences, Context context) {
        this.perfPrefs = perfPreferences;
        this.context = context;
    }

    @Override
    public final void run() {
        PerfPreferences perfPreferences = this.perfPrefs;
        Context appContext = this.context;
        if (perfPreferences.prefs == null && appContext != null) {
            // Mode 0 is Context.MODE_PRIVATE.
            perfPreferences.prefs = appContext.getSharedPreferences("FirebasePerfSharedPrefs", 0);
        }
    }
}
