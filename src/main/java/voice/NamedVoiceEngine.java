package voice;

import properties.VoicePlaybackProperties;

/**
 * Voice playback properties that name the text-to-speech engine to use (NavTtsSettings hands the
 * name on to TtsEngine.Config.engineName); plain properties leave the system's default engine.
 */
public class NamedVoiceEngine extends VoicePlaybackProperties {
    public String name;
}
