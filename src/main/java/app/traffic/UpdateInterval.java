/*
 * Five update timer choices, each tied to a RegistryKey constant rather than to a numeric
 * duration.
 */
package app.traffic;

import map.mesh.RegistryKey;

public enum UpdateInterval {
    INTERVAL_1_MIN(RegistryKey.ACTION_UPDATE_TIMER_INTERVAL_1_MIN),
    INTERVAL_3_MIN(RegistryKey.ACTION_UPDATE_TIMER_INTERVAL_3_MIN),
    INTERVAL_5_MIN(RegistryKey.ACTION_UPDATE_TIMER_INTERVAL_5_MIN),
    INTERVAL_10_MIN(RegistryKey.ACTION_UPDATE_TIMER_INTERVAL_10_MIN),
    INTERVAL_DATE(RegistryKey.ACTION_UPDATE_TIMER_INTERVAL_DATE);

    /**
     * Holds a RegistryKey, not a time value, despite the field name.
     */
    public final RegistryKey interval;

    UpdateInterval(RegistryKey key) {
        this.interval = key;
    }
}
