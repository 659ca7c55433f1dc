/*
 * Holds a list of timestamps, accessed by synchronizing on the list itself, and a last timestamp
 * that starts at -1.
 */
package com.sysazo.components.positioning2.location;

import java.util.LinkedList;

public final class TimestampHistory {

    public final LinkedList<Long> timestamps = new LinkedList<Long>();
    public long lastTimestamp = -1;

    public TimestampHistory() {
        synchronized (timestamps) {
            timestamps.clear();
        }
    }
}
