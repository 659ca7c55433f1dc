package speech;

/**
 * Marks the receiver of a phrase's end. The player and VoicePlaybackHandler reach it as the
 * VoicePlaybackHandler that registers itself.
 */
public interface SpeechCallback {
}
