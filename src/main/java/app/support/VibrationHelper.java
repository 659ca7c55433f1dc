package app.support;

import android.content.Context;
import android.os.Vibrator;
import android.util.Log;

public final class VibrationHelper {
    public static Vibrator vibrator;

    public static void vibrate(Context context, int count) {
        // Returns with a warning unless VIBRATE is granted. 0 is
        // PackageManager.PERMISSION_GRANTED.
        if (context.getPackageManager().checkPermission("android.permission.VIBRATE", context.getPackageName()) != 0) {
            Log.w("l", "Vibrate permission is denied. Check your \"AndroidManifest.xml\"!");
            return;
        }
        // The guide's vibration code (NTPlayMediaGuide: 1 none, 2 to 5 for the phrase's patterns 0
        // to 3) gives one pulse less than its value. No vibration happens when the pulse count is
        // zero or negative.
        int pulses = count - 1;
        if (pulses > 0) {
            // Cached in a static field on first use.
            if (vibrator == null) {
                vibrator = (Vibrator) context.getSystemService("vibrator");
            }
            short vibPeriod = (short) 200;
            short duration = (short) 50;
            int index = 0;
            // Pairs of (pause, vibrate) durations, one pair per pulse.
            long[] timings = new long[(pulses * 2)];
            // Index 0 stays 0, so the first pulse starts at once. For pulses=2 the pattern is
            // {0,50,200,50}. The -1 below means the pattern does not repeat.
            while (index < timings.length) {
                if (index > 0) {
                    timings[index] = (long) vibPeriod;
                }
                timings[index + 1] = (long) duration;
                index += 2;
            }
            vibrator.vibrate(timings, -1);
        }
    }
}
