package properties;

import libra.settings.AudioSetting;
import libra.settings.ExtraStarterSetting;

/** Settings of voice playback (VoicePlaybackHandler) and the speech synthesis server it uses. */
public class VoicePlaybackProperties extends SettingProperties<ExtraStarterSetting, AudioSetting> {
    public String serverUrl;

    public VoicePlaybackProperties() {
        this.starterSetting = new ExtraStarterSetting();
        this.dynamicSetting = new AudioSetting();
    }
}
