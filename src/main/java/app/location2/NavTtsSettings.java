/*
 * Supplies the TTS-specific choices for the navigation service base: the TTS language, the vehicle
 * profile for the engine, and the voice engine's name.
 */
package app.location2;

import com.sysazo.components.texttospeech.TtsEngine;
import com.sysazo.components.texttospeech.TtsLanguage;
import voice.NamedVoiceEngine;
import properties.VoicePlaybackProperties;

public final class NavTtsSettings extends NaviServiceBase {
    public NavTtsSettings(NavigationContext context) {
        super(context);
    }

    @Override
    public final TtsLanguage createTtsEngine(Language language) {
        return language.ordinal() != 1 ? TtsLanguage.JA_JP : TtsLanguage.EN_US;
    }

    @Override
    public final TtsEngine.Vehicle createTtsConfig(TravelMode vehicleType) {
        int ordinal = vehicleType.ordinal();
        // Ordinal 1 gives WALK, 2 gives BICYCLE and 3 gives BIKE; any other ordinal, for example
        // 0, gives CAR.
        return ordinal != 1 ? ordinal != 2 ? ordinal != 3 ? TtsEngine.Vehicle.CAR : TtsEngine.Vehicle.BIKE : TtsEngine.Vehicle.BICYCLE : TtsEngine.Vehicle.WALK;
    }

    @Override
    public final String getVoiceEngineName(VoicePlaybackProperties ttsEngine) {
        // Only a NamedVoiceEngine has a name; any other properties object, and null, yields null.
        if (ttsEngine instanceof NamedVoiceEngine) {
            return ((NamedVoiceEngine) ttsEngine).name;
        }
        return null;
    }
}
