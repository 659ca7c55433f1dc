package com.sysazo.components.texttospeech;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import app.location2.WebRequestConfig;

/**
 * The voice engine: turns guidance texts into sound through the platform's text-to-speech and
 * keeps the sound of each text (keyed by NTTtsParameter.toJsonString) until getVoiceData hands it
 * out to be played.
 * initialize makes the one INSTANCE that the voice queue and VoicePlaybackHandler use.
 */
public final class TtsEngine {

    /** The traveller the voice speaks for (NavTtsSettings maps TravelMode onto it). */
    public enum Vehicle {
        CAR,
        WALK,
        BICYCLE,
        BIKE
    }

    /** What initialize needs: where files go, the vehicle, the voice and the language. */
    public static final class Config {
        public final String path;
        public final Vehicle vehicle;
        public String engineName;
        public WebRequestConfig webConfig;
        public TtsLanguage language;
        /** Path of a user reading dictionary for the voice; NaviServiceBase gives none. */
        public String dictionaryPath;

        public Config(String path, Vehicle vehicle) {
            this.path = path;
            this.vehicle = vehicle;
        }
    }

    public static volatile TtsEngine INSTANCE;

    /** Volume amplification of the voice data, applied only while amplificationEnabled. */
    public float amplification = 1.0f;
    public boolean amplificationEnabled;

    private final Config config;
    private final File workDir;
    private final TextToSpeech textToSpeech;
    private volatile boolean ready;
    private final Map<String, byte[]> voiceData = new HashMap<>();
    private final Map<String, Request> requests = new HashMap<>();
    private int nextId;

    private static final class Request {
        final NTTtsParameter parameter;
        final TtsSynthesisListener listener;
        final File file;

        Request(NTTtsParameter parameter, TtsSynthesisListener listener, File file) {
            this.parameter = parameter;
            this.listener = listener;
            this.file = file;
        }
    }

    private TtsEngine(Context context, Config config) {
        this.config = config;
        this.workDir = config.path != null ? new File(config.path) : context.getCacheDir();
        this.textToSpeech = new TextToSpeech(context, status -> onInit(status), config.engineName);
        this.textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
            }

            @Override
            public void onDone(String utteranceId) {
                finish(utteranceId, true);
            }

            @Override
            public void onError(String utteranceId) {
                finish(utteranceId, false);
            }
        });
    }

    /** Starts the engine; false when the platform's text-to-speech can't be created. */
    public static boolean initialize(Context context, Config config) {
        try {
            INSTANCE = new TtsEngine(context.getApplicationContext(), config);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            TtsLanguage language = getLanguage();
            if (language != null) {
                textToSpeech.setLanguage(language.toLocale());
            }
            ready = true;
        }
    }

    public TtsLanguage getLanguage() {
        return config.language;
    }

    public boolean isAvailable() {
        return ready;
    }

    public boolean isCached(NTTtsParameter parameter, boolean checkVersion) {
        synchronized (voiceData) {
            return voiceData.containsKey(parameter.toJsonString());
        }
    }

    /** The synthesized sound of the text, which the engine keeps no more; null when it holds none. */
    public byte[] getVoiceData(NTTtsParameter parameter) {
        synchronized (voiceData) {
            return voiceData.remove(parameter.toJsonString());
        }
    }

    /** Synthesizes the text; the listener hears the end on the engine's thread. */
    public void synthesize(NTTtsParameter parameter, TtsSynthesisListener listener) {
        if (!ready) {
            listener.onFailed(TtsSynthesisListener.Failure.NOT_AVAILABLE);
            return;
        }
        String utteranceId;
        File file;
        synchronized (requests) {
            utteranceId = "tts_" + (nextId++);
            file = new File(workDir, utteranceId + ".wav");
            requests.put(utteranceId, new Request(parameter, listener, file));
        }
        if (textToSpeech.synthesizeToFile(parameter.getText(), null, file, utteranceId) != TextToSpeech.SUCCESS) {
            finish(utteranceId, false);
        }
    }

    private void finish(String utteranceId, boolean done) {
        Request request;
        synchronized (requests) {
            request = requests.remove(utteranceId);
        }
        if (request == null) {
            return;
        }
        byte[] data = null;
        if (done) {
            try {
                data = Files.readAllBytes(request.file.toPath());
            } catch (IOException e) {
                data = null;
            }
        }
        request.file.delete();
        if (data == null) {
            request.listener.onFailed(TtsSynthesisListener.Failure.UNKNOWN);
            return;
        }
        synchronized (voiceData) {
            voiceData.put(request.parameter.toJsonString(), data);
        }
        request.listener.onSynthesized(request.parameter);
    }

    /** Stops the platform's engine; the next initialize makes a new one. */
    public static void release() {
        TtsEngine engine = INSTANCE;
        INSTANCE = null;
        if (engine != null) {
            engine.textToSpeech.shutdown();
        }
    }
}
