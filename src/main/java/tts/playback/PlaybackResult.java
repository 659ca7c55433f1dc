/*
 * Outcome of one task: the no-argument form means success (its code is 9999), the int form means
 * failure with that code.
 */
package tts.playback;

// 音声再生の成否
public final class PlaybackResult {
    public final int code;
    public final boolean success;

    public PlaybackResult() {
        this.code = 9999;
        this.success = true;
    }

    public PlaybackResult(int code) {
        this.success = false;
        this.code = code;
    }
}
