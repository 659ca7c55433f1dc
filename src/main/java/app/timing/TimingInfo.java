package app.timing;

import android.os.SystemClock;

/**
 * When a voice playback request was made (elapsed realtime, ms).
 */
public final class TimingInfo {
    public final long createdAt = SystemClock.elapsedRealtime();
}
