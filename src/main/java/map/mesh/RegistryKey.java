package map.mesh;

/**
 * The actions NTMapGLContext's ListenerRegistry hands out. The timer keys are fired by ResumeTask each time
 * their period has passed (DATE when the day changes, HOUR when the hour changes); COPYRIGHT_REFRESH only
 * when a manager asks for it.
 */
public enum RegistryKey {
    ACTION_UPDATE_TIMER_INTERVAL_10_SEC(10_000L),
    ACTION_UPDATE_TIMER_INTERVAL_1_MIN(60_000L),
    ACTION_UPDATE_TIMER_INTERVAL_3_MIN(180_000L),
    ACTION_UPDATE_TIMER_INTERVAL_5_MIN(300_000L),
    ACTION_UPDATE_TIMER_INTERVAL_10_MIN(600_000L),
    ACTION_UPDATE_TIMER_INTERVAL_HOUR(0L),
    ACTION_UPDATE_TIMER_INTERVAL_DATE(0L),
    ACTION_COPYRIGHT_REFRESH(0L);

    /** Period of a fixed-interval timer key; 0 for the others. */
    public final long intervalMillis;

    RegistryKey(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }
}
