/*
 * Pairs a playback task with the one-count latch its worker awaits; whoever ends synthesis may set
 * the task's result, then counts the latch down.
 */
package tts.playback;

import java.util.concurrent.CountDownLatch;

// 音声合成の進行状況を保持
public final class LatchTicket implements TtsSession.Ticket {

    public final PlaybackTask request;
    public final CountDownLatch latch;

    public LatchTicket(PlaybackTask request, CountDownLatch latch) {
        this.request = request;
        this.latch = latch;
    }
}
