/*
 * Holds one synthesis request: the engine, its text parameters and playback settings, plus the
 * main-thread handler and lock that the worker and listeners share. Builder collects texts into
 * Settings, starting with a default one and capping the list at eight. The constructor copies
 * Settings into final fields, wraps the text list read-only and turns the priority and enum
 * settings into the values a VoiceDataSource takes.
 */
package tts.playback;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.util.NavigationLogger;
import app.phrase.PhraseEntry;

import com.sysazo.components.texttospeech.NTTtsParameter;
import com.sysazo.navi.NaviApiContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

// 音声合成の進行状況
public final class TtsSession {
    public static final int DEFAULT_ID;

    /**
     * Listeners compare the current thread with this looper's thread to choose between running
     * inline and posting.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ReentrantLock lock = new ReentrantLock();

    public final Context context;
    public final com.sysazo.components.texttospeech.TtsEngine engine;
    public final List<NTTtsParameter> parameters;

    public final int controlValue;
    public final PhraseEntry.MediaPriority priority;
    public final int repeatCount;

    static {
        DEFAULT_ID = 0;
        NavigationLogger.tagFor(TtsSession.class);
    }

    // 音声合成の進行状況のオブジェクト
    public TtsSession(Settings settings) {
        this.engine = com.sysazo.components.texttospeech.TtsEngine.INSTANCE;
        this.context = settings.context;
        this.controlValue = settings.mode.value;
        this.priority = toMediaPriority(settings.priority);
        // Collections.unmodifiableList gives a read-only view over Settings.texts, so later
        // additions through that list still appear.
        this.parameters = Collections.unmodifiableList(settings.texts);
        this.repeatCount = settings.repeat.value;
    }

    // 優先度の値を再生優先度に変換
    private static PhraseEntry.MediaPriority toMediaPriority(int priority) {
        switch (priority) {
            case 1:
                return PhraseEntry.MediaPriority.MEDIA_PRIORITY_SKIP;
            case 2:
                return PhraseEntry.MediaPriority.MEDIA_PRIORITY_WAIT;
            case 3:
                return PhraseEntry.MediaPriority.MEDIA_PRIORITY_NORMAL;
            case 4:
                return PhraseEntry.MediaPriority.MEDIA_PRIORITY_FORCE_LOW;
            case 5:
                return PhraseEntry.MediaPriority.MEDIA_PRIORITY_FORCE;
            default:
                return PhraseEntry.MediaPriority.MEDIA_PRIORITY_SKIP_LOW;
        }
    }

    // 音声合成を進行させるオプション
    public enum ControlMode {
        NONE(3),
        VOICE_CONTROL(2);

        public final int value;

        ControlMode(int value) {
            this.value = value;
        }
    }

    // 繰り返し回数の設定
    public enum RepeatMode {
        NONE(1),
        SINGLE(5),
        TWICE(4),
        THREE_TIMES(3),
        FOUR_TIMES(2);

        public final int value;

        RepeatMode(int value) {
            this.value = value;
        }
    }

    // 音声合成の完了待ちに使うチケット
    public interface Ticket {}

    // 音声合成の進行状況のオブジェクトを生成するパラメータ
    public static final class Settings {
        public final ArrayList texts;
        public ControlMode mode;
        public int priority;
        /**
         * Final and fixed to NONE, so every session built from Settings gets repeat value 1.
         */
        public final RepeatMode repeat;
        public Context context;

        public Settings() {
            this.texts = new ArrayList<>(8);
            this.mode = ControlMode.NONE;
            this.priority = 0;
            this.repeat = RepeatMode.NONE;
        }
    }

    // 音声合成の進行状況のオブジェクトを生成するパラメータを設定
    public static final class Builder {
        public final Settings settings;

        // コンストラクタでデフォルトのテキストを設定
        public Builder(NaviApiContext context) {
            Settings settings = new Settings();
            this.settings = settings;
            settings.context = context;
            addText("ポーン");
        }

        // テキストを音声合成に追加
        public final void addText(String text) {
            // Null or empty text throws, and so does a ninth text once eight are held.
            if (TextUtils.isEmpty(text)) {
                throw new IllegalStateException("Text size zero.");
            } else {
                NTTtsParameter parameter = new NTTtsParameter(text, null);
                Settings target = this.settings;
                if (target.texts.size() == 8) {
                    throw new IllegalStateException("Text that can be added exceeds the limit.");
                } else {
                    target.texts.add(parameter);
                }
            }
        }
    }
}
