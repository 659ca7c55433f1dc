package app.voice;

import tts.playback.TtsSession;

/**
 * Hears how a spoken text of the navigation API ended: played, or failed with an error code.
 */
public interface TtsAdapter {

    void onVoicePlay(TtsSession voice);

    void onVoiceProgress(TtsSession voice, int percentage);
}
