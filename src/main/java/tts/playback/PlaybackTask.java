/*
 * A playback request on the priority queue, carrying the session to speak, an optional callback
 * and timing info. It also holds the result written during synthesis. Tasks compare by a global
 * creation counter, so the queue serves them first in, first out.
 */
package tts.playback;

import app.timing.TimingInfo;

import app.util.NavigationLogger;

import java.util.HashSet;
import java.util.concurrent.atomic.AtomicLong;

// 順序通りの優先順位
public final class PlaybackTask implements Comparable {
    public static final String logTag = NavigationLogger.tagFor(PlaybackTask.class);

    private static final AtomicLong nextSeq = new AtomicLong();
    /**
     * Drawn from a shared AtomicLong, so tasks built on different threads still get distinct,
     * rising numbers.
     */
    private final long seq = nextSeq.getAndIncrement();

    /**
     * Stays null unless an error path sets it; PlaybackThread reads null as permission to fetch
     * the voice data and play.
     */
    public PlaybackResult result;

    public final PlaybackCallback listener;
    public final TimingInfo timing;
    public PlaybackQueue queue;

    public final TtsSession session;

    public PlaybackTask(TtsSession session, PlaybackCallback listener) {
        this.session = session;
        this.listener = listener;
        this.timing = new TimingInfo();
    }

    /**
     * Orders tasks by creation sequence, so earlier tasks rank ahead of later ones.
     */
    @Override
    public final int compareTo(Object o) {
        return Long.compare(seq, ((PlaybackTask) o).seq);
    }

    // キューから音声合成の発話を削除
    public final void detach() {
        PlaybackQueue queue = this.queue;
        if (queue != null) {
            HashSet pending = queue.pending;
            synchronized (pending) {
                queue.pending.remove(this);
            }
        }
    }
}
