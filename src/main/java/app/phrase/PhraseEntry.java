package app.phrase;

import java.io.FileDescriptor;

import speech.SpeechCallback;

/**
 * One item of the voice queue. The speech player plays its segments in index order until
 * getSegment gives null, then tells the entry's callback.
 */
public abstract class PhraseEntry {

    /** Playback priority, weakest first. */
    public enum MediaPriority {
        MEDIA_PRIORITY_SKIP_LOW,
        MEDIA_PRIORITY_SKIP,
        MEDIA_PRIORITY_WAIT,
        MEDIA_PRIORITY_NORMAL,
        MEDIA_PRIORITY_FORCE_LOW,
        MEDIA_PRIORITY_FORCE
    }

    /** A stretch of an open file that holds one piece of sound. */
    public static final class AudioSegment {
        public final FileDescriptor descriptor;
        public final long offset;
        public final long length;

        public AudioSegment(FileDescriptor descriptor, long offset, long length) {
            this.descriptor = descriptor;
            this.offset = offset;
            this.length = length;
        }
    }

    /** A phrase played from media files, as handed to a section exit. */
    public abstract static class MediaFile extends PhraseEntry {
    }

    /** Kind of phrase; VoicePlaybackHandler.cancelPending drops the kinds it masks. */
    public int type;
    /** Told when the entry is done or cancelled; the player sets it when it is null. */
    public SpeechCallback callback;
    public int controlValue;
    public MediaPriority priority = MediaPriority.MEDIA_PRIORITY_NORMAL;
    public int repeatCount;
    /** Vibration pattern that goes with the phrase (0 for none); guidance vibrates it when it plays none. */
    public int vibration;
    /** True once the sound is at hand. */
    public boolean prepared;

    /** The index-th piece of sound, or null past the last one. */
    public abstract AudioSegment getSegment(int index);

    /** The voice key of the index-th piece; -1 when the entry has none. */
    public int getMediaKey(int index) {
        return -1;
    }

    /** Frees what the entry holds once it was played or dropped. */
    public abstract void release();
}
