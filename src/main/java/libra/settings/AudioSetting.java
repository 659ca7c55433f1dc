package libra.settings;

import android.media.AudioAttributes;

import com.sysazo.libra.setting.AbsLibraDynamicSetting;

public final class AudioSetting extends AbsLibraDynamicSetting {

    /** Libra内部でミュートするか. */
    public boolean muted = false;

    /** 音量. */
    public float volume = 1.0f;

    /** 音声属性. */
    public AudioAttributes audioAttributes = null;

    /** 再生速度. */
    public float pitch = 1.0f;

    /** Whether the voice takes and gives back audio focus. */
    public boolean audioEnabled = false;

    /** Amplification of the voice data; the engine applies 1 to 10. */
    public float voiceDataVolumeAmplification = 1.0f;

    /** コンストラクタ. */
    public AudioSetting() {
    }
    /** コピーコンストラクタ. */
    public AudioSetting(final AudioSetting src) {
        super(0);
        muted = src.muted;
        volume = src.volume;
        // Shares the source's AudioAttributes instance, which may be null; AudioAttributes has no
        // setters, so neither setting can alter it.
        audioAttributes = src.audioAttributes;
        pitch = src.pitch;
        audioEnabled = src.audioEnabled;
        voiceDataVolumeAmplification = src.voiceDataVolumeAmplification;
    }

    public void setVoiceDataVolumeAmplification(float voiceDataVolumeAmplification) {
        this.voiceDataVolumeAmplification = voiceDataVolumeAmplification;
    }
}
