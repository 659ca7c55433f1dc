package map.mesh;

import android.text.format.DateFormat;

import java.util.Calendar;

/**
 * The clock's tick, every 10 seconds from a resume: notifies each interval key whose period boundary was
 * crossed since the last tick, HOUR when the hour changed and DATE when the day changed.
 */
public final class ResumeTask implements Runnable {
    static final long TICK_MILLIS = 10_000L;

    public final FrameClock clock;

    public ResumeTask(FrameClock clock) {
        this.clock = clock;
    }

    @Override
    public void run() {
        FrameClock clock = this.clock;
        long now = System.currentTimeMillis();
        if (clock.lastTime != 0L) {
            for (RegistryKey key : RegistryKey.values()) {
                if (key.intervalMillis > 0 && now / key.intervalMillis != clock.lastTime / key.intervalMillis) {
                    clock.context.notifyListeners(key);
                }
            }
        }
        clock.lastTime = now;
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        String date = DateFormat.format("yyyyMMdd", calendar).toString();
        if (hour != clock.hour) {
            clock.hour = hour;
            clock.context.notifyListeners(RegistryKey.ACTION_UPDATE_TIMER_INTERVAL_HOUR);
        }
        if (!date.equals(clock.date)) {
            clock.date = date;
            clock.context.notifyListeners(RegistryKey.ACTION_UPDATE_TIMER_INTERVAL_DATE);
        }
        clock.handler.postDelayed(this, TICK_MILLIS);
    }
}
