package com.sysazo.components.navi.navigation;

import android.content.Context;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.routesearch.guidance.NTTtsPhraseData;
import com.sysazo.components.routesearch.route.NTRoutePosition;
import com.sysazo.components.routesearch.search.NTRouteSection;
import com.sysazo.components.texttospeech.NTTtsParameter;
import com.sysazo.components.texttospeech.TtsEngine;

import app.phrase.PhraseEntry;
import tts.playback.VoiceDataSource;

import java.util.ArrayList;

/**
 * Guidance phrases in text-to-speech form, which the guidance engine makes while its TTS mode is on
 * (NTNvGuidanceManager.setEnableTTS). The engine gives each phrase's texts with the places they are
 * spoken for in the route's datum; convertPhraseData turns them into WGS text data, buildGuides
 * makes the playable entries from the voices the TTS engine has made for them.
 */
public final class NTPlayMediaGuideTts {

    private NTPlayMediaGuideTts() {
    }

    /** One phrase: its priority, vibration pattern and texts (coordinates in milliseconds). */
    public static class PhraseData {
        private final int priority;
        private final int vibPattern;
        private final String[] texts;
        private final int[] latitudes;
        private final int[] longitudes;
        /** The texts as TTS data in WGS; null until convertPhraseData made them. */
        private NTTtsPhraseData[] phraseData;

        public PhraseData(int priority, int vibPattern, String[] texts, int[] latitudes, int[] longitudes) {
            this.priority = priority;
            this.vibPattern = vibPattern;
            this.texts = texts;
            this.latitudes = latitudes;
            this.longitudes = longitudes;
        }

        public int getPriority() {
            return priority;
        }

        public int getVibPattern() {
            return vibPattern;
        }

        public NTTtsPhraseData[] getPhraseData() {
            return phraseData;
        }
    }

    /**
     * The phrases with their texts as TTS data, the places converted from the route's datum to WGS.
     * Texts that are empty are left out, and so are phrases with no text left. The route section
     * and the position on it are where the phrases were made for; the engine has already placed
     * the texts by them.
     */
    public static PhraseData[] convertPhraseData(PhraseData[] phrases, NTRouteSection section, NTDatum datum, NTRoutePosition position) {
        ArrayList<PhraseData> prepared = new ArrayList<>();
        for (PhraseData phrase : phrases) {
            if (phrase == null || phrase.texts == null) {
                continue;
            }
            ArrayList<NTTtsPhraseData> data = new ArrayList<>();
            for (int i = 0; i < phrase.texts.length; i++) {
                String text = phrase.texts[i];
                if (text == null || text.isEmpty()) {
                    continue;
                }
                int latitude = phrase.latitudes != null && i < phrase.latitudes.length ? phrase.latitudes[i] : 0;
                int longitude = phrase.longitudes != null && i < phrase.longitudes.length ? phrase.longitudes[i] : 0;
                data.add(new NTTtsPhraseData(text, latitude, longitude, datum));
            }
            if (!data.isEmpty()) {
                PhraseData copy = new PhraseData(phrase.priority, phrase.vibPattern, phrase.texts, phrase.latitudes,
                        phrase.longitudes);
                copy.phraseData = data.toArray(new NTTtsPhraseData[0]);
                prepared.add(copy);
            }
        }
        return prepared.toArray(new PhraseData[0]);
    }

    /**
     * One playable entry a phrase whose every text the TTS engine holds a voice for (which it
     * then keeps no more), at the given priority; a phrase with a text it holds none for is left
     * out. Null without the engine.
     */
    public static ArrayList<PhraseEntry> buildGuides(Context context, PhraseData[] phrases, int priority) {
        TtsEngine engine = TtsEngine.INSTANCE;
        if (engine == null || phrases == null) {
            return null;
        }
        ArrayList<PhraseEntry> entries = new ArrayList<>();
        for (PhraseData phrase : phrases) {
            if (phrase.phraseData == null) {
                continue;
            }
            ArrayList<String> texts = new ArrayList<>();
            ArrayList<byte[]> voices = new ArrayList<>();
            for (NTTtsPhraseData data : phrase.phraseData) {
                NTTtsParameter parameter = new NTTtsParameter(data.getPhrase(), data.getLocation());
                byte[] voice = engine.getVoiceData(parameter);
                if (voice == null) {
                    break;
                }
                texts.add(data.getPhrase());
                voices.add(voice);
            }
            if (voices.size() == phrase.phraseData.length) {
                VoiceDataSource entry = new VoiceDataSource(context, 0, NTPlayMediaGuide.toMediaPriority(priority), 1,
                        texts, voices);
                // The vibration code as NTPlayMediaGuide gives it: patterns 0 to 3 become 2 to 5,
                // anything else 1.
                entry.vibration = phrase.vibPattern >= 0 && phrase.vibPattern <= 3 ? phrase.vibPattern + 2 : 1;
                entries.add(entry);
            }
        }
        return entries;
    }
}
