package speech;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;

import app.location2.VoicePlaybackHandler;
import app.phrase.PhraseEntry;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * Plays the queued phrases one after another on one thread. VoicePlaybackHandler fills the queue
 * and wakes the thread under the player's monitor; a finished phrase is reported to its callback.
 */
public final class SpeechPlayer {

    /** Marks the owner that hears from the player (VoicePlaybackHandler). */
    public interface Listener {
    }

    public final Context context;
    public Listener listener;
    public final ArrayList<PhraseEntry> queue = new ArrayList<>();
    public PlaybackThread playbackThread;
    public PhraseEntry currentEntry;
    public boolean playing;
    public boolean interrupt;
    public float volume = 1.0f;
    public AudioAttributes audioAttributes;
    public final MediaPlayer audioOutput = new MediaPlayer();

    /** Counted down when the segment in play ends or is stopped. */
    private CountDownLatch segmentEnd;

    public SpeechPlayer(Context context) {
        this.context = context;
        audioOutput.setOnCompletionListener(mp -> endSegment());
        audioOutput.setOnErrorListener((mp, what, extra) -> {
            endSegment();
            return true;
        });
    }

    /** Stops the sound of the phrase in play; the thread then moves on. */
    public void stopPlayback() {
        synchronized (audioOutput) {
            try {
                audioOutput.stop();
            } catch (IllegalStateException ignored) {
            }
            audioOutput.reset();
        }
        endSegment();
    }

    /** Forgets the phrase in play and frees it. */
    public void clearCurrent() {
        PhraseEntry entry = currentEntry;
        currentEntry = null;
        if (entry != null) {
            entry.release();
        }
    }

    /** Drops the thread; the next enqueue starts a new one. */
    public void resetThread() {
        playbackThread = null;
    }

    private void endSegment() {
        CountDownLatch latch = segmentEnd;
        if (latch != null) {
            latch.countDown();
        }
    }

    /** Plays one segment to its end; false when it could not be played. */
    private boolean play(PhraseEntry.AudioSegment segment) {
        CountDownLatch latch = new CountDownLatch(1);
        synchronized (audioOutput) {
            try {
                audioOutput.reset();
                audioOutput.setDataSource(segment.descriptor, segment.offset, segment.length);
                if (audioAttributes != null) {
                    audioOutput.setAudioAttributes(audioAttributes);
                }
                audioOutput.setVolume(volume, volume);
                audioOutput.prepare();
                segmentEnd = latch;
                audioOutput.start();
            } catch (IOException | RuntimeException e) {
                return false;
            }
        }
        try {
            latch.await();
        } catch (InterruptedException e) {
            return false;
        }
        return true;
    }

    public final class PlaybackThread extends Thread {

        @Override
        public void run() {
            while (playbackThread == this) {
                PhraseEntry entry;
                synchronized (SpeechPlayer.this) {
                    entry = queue.isEmpty() ? null : queue.remove(0);
                    if (entry != null) {
                        currentEntry = entry;
                        playing = true;
                    }
                }
                if (entry == null) {
                    // Woken by the next enqueue; the timeout covers a notify sent before the wait.
                    synchronized (this) {
                        try {
                            wait(1000L);
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                    continue;
                }
                for (int i = 0; currentEntry == entry; i++) {
                    PhraseEntry.AudioSegment segment = entry.getSegment(i);
                    if (segment == null || !play(segment)) {
                        break;
                    }
                }
                synchronized (SpeechPlayer.this) {
                    // A cancelled phrase was already reported and cleared by the canceller.
                    if (currentEntry == entry) {
                        playing = false;
                        SpeechCallback callback = entry.callback;
                        if (callback != null) {
                            ((VoicePlaybackHandler) callback).notifyCompleted(entry);
                        }
                        clearCurrent();
                    }
                }
            }
        }
    }
}
