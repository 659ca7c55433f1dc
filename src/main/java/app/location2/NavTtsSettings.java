package app.location2;

import com.sysazo.components.texttospeech.f_2;
import com.sysazo.components.texttospeech.i_2;
import voice.NamedVoiceEngine;
import voice.VoiceEngine;

public final class NavTtsSettings extends NaviServiceBase {
    public NavTtsSettings(NavigationContext context) {
        super(context);
    }

    @Override
    public final i_2 createTtsEngine(Language language) {
        // Ordinal 1 selects EN_US; every other language falls back to JA_JP.
        return language.ordinal() != 1 ? i_2.JA_JP : i_2.EN_US;
    }

    @Override
    public final f_2.a_2 createTtsConfig(TravelMode vehicleType) {
        int ordinal = vehicleType.ordinal();
        // Ordinals 1, 2 and 3 map to WALK, BICYCLE and BIKE; any other ordinal yields CAR.
        return ordinal != 1 ? ordinal != 2 ? ordinal != 3 ? f_2.a_2.CAR : f_2.a_2.BIKE : f_2.a_2.BICYCLE : f_2.a_2.WALK;
    }

    @Override
    public final String getVoiceEngineName(VoiceEngine ttsEngine) {
        if (ttsEngine instanceof NamedVoiceEngine) {
            return ((NamedVoiceEngine) ttsEngine).name;
        }
        return null;
    }
}
