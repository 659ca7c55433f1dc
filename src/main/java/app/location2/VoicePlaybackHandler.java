/*
 * Plays guidance speech and applies audio settings. Phrases are queued on a SpeechPlayer whose
 * playback thread is started or woken under the player lock. cancelPending drops queued and
 * current phrases whose type flag matches EnumFlags.flag(1), then releases audio focus.
 * setDynamicSetting copies volume, attributes and focus state into the player and audio manager
 * and pushes voice amplification into the shared TTS engine, and getDynamicSetting reads it back.
 * Cancellations and completions are posted to the owner's LibraService as actions.
 */
package app.location2;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

import com.sysazo.libra.setting.AbsLibraDynamicSetting;
import com.sysazo.libra.setting.AbsLibraStarterSetting;

import enums.EnumFlags;
import libra.settings.AudioSetting;
import libra.settings.ExtraStarterSetting;
import libra.settings.SettingAccessor;
import app.phrase.PhraseEntry;
import speech.SpeechCallback;
import speech.SpeechPlayer;

import java.lang.reflect.Method;
import java.util.ArrayList;

public final class VoicePlaybackHandler
implements SpeechPlayer.Listener, SettingAccessor, SpeechCallback {

    public final Context context;
    public final SpeechPlayer player;
    public final AudioManager audioManager;
    /**
     * Receives cancel and completion events. When null, both notify methods do nothing; otherwise
     * it must be a ServiceHolderListener.
     */
    public HandlerListener owner;
    /**
     * Null until setDynamicSetting runs, so getDynamicSetting requires a prior setDynamicSetting.
     */
    public AudioSetting settings;

    /**
     * Guards audioEnabled, focusRequest and audioStateCommitted.
     */
    public final Object lock = new Object();

    public AudioAttributes audioAttributes = null;
    public AudioFocusRequest focusRequest = null;
    /**
     * abandonFocus releases focus only when both flags are true.
     */
    public boolean audioEnabled, audioStateCommitted;

    public final com.sysazo.components.texttospeech.TtsEngine ttsEngine;

    public VoicePlaybackHandler(Context context) {
        this.context = context;
        this.player = new SpeechPlayer(context);
        // Player events are reported back to this handler.
        player.listener = this;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        ttsEngine = com.sysazo.components.texttospeech.TtsEngine.INSTANCE;
    }

    @Override
    public final AbsLibraStarterSetting getStarterSetting() {
        // Always returns a new default starter setting; setStarterSetting keeps nothing.
        return new ExtraStarterSetting(0);
    }

    @Override
    public final void setStarterSetting(AbsLibraStarterSetting setting) {
        ExtraStarterSetting newSettings = (ExtraStarterSetting) setting;
        // noop
    }

    @Override
    public final AbsLibraDynamicSetting getDynamicSetting() {
        AudioSetting current = settings;
        float amplification = ttsEngine.amplification;
        // Before copying, the stored setting is synced with the engine's current amplification
        // through reflection. If reflection throws, the error is ignored and the copy keeps the
        // old value.
        if (current.voiceDataVolumeAmplification != amplification) {
            try {
                Method set = AudioSetting.class.getMethod("setVoiceDataVolumeAmplification", float.class);
                if (set != null) {
                    set.invoke(current, amplification);
                }
            }
            catch (Exception e) {}
        }
        // Returns a copy, so callers cannot change the stored settings.
        return new AudioSetting(settings);
    }

    @Override
    public final void setDynamicSetting(AbsLibraDynamicSetting setting) {
        // Stores a copy, so later changes to the passed setting do not affect this handler.
        settings = new AudioSetting((AudioSetting) setting);

        float volume = settings.volume;
        player.volume = volume;
        // The same volume is used for the left and right channels.
        player.audioOutput.setVolume(volume, volume);
        audioAttributes = settings.audioAttributes;
        player.audioAttributes = audioAttributes;

        // Releases focus taken under the old settings. The request-based call is tried first; the
        // legacy abandonAudioFocus(null) is used when there is no request or that call fails.
        synchronized (lock) {
            audioEnabled = settings.audioEnabled;
            AudioFocusRequest request = focusRequest;
            int result = request == null
                    ? AudioManager.AUDIOFOCUS_REQUEST_FAILED
                    : audioManager.abandonAudioFocusRequest(request);
            if (result == AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
                audioManager.abandonAudioFocus(null);
            }
            focusRequest = null;
            // With both fields reset, abandonFocus does nothing until the state is committed
            // again.
            audioStateCommitted = false;
        }

        com.sysazo.components.texttospeech.TtsEngine engine = ttsEngine;
        // Both bounds are inclusive: 1.0 and 10.0 apply, while 0.5 or 12 leave the engine's
        // previous value in place. Nothing applies unless engine.amplificationEnabled is set.
        float amplification = settings.voiceDataVolumeAmplification;
        // the engine accepts amplification only within 1 to 10
        if (engine.amplificationEnabled && 1.0 <= amplification && amplification <= 10.0F) {
            engine.amplification = amplification;
        }
    }

    /**
     * Queues phrases and keeps playback running. interrupt is set on the player even when the list
     * is empty. Phrases without a callback get this handler, so their completion and cancellation
     * are reported here.
     */
    public final void enqueue(ArrayList<PhraseEntry> items, boolean interrupt) {
        player.interrupt = interrupt;

        for (PhraseEntry item : items) {
            if (item.callback == null) {
                item.callback = this;
            }
        }

        // Under the player lock, the first enqueue starts a playback thread and later ones wake it
        // with notify, which needs the thread's monitor. If waking it throws, the player resets
        // its thread.
        if (items.size() != 0) {
            synchronized (player) {
                player.queue.addAll(items);
                SpeechPlayer.PlaybackThread thread = player.playbackThread;
                if (thread == null) {
                    (player.playbackThread = player.new PlaybackThread()).start();
                }
                else {
                    try {
                        synchronized (thread) {
                            SpeechPlayer.PlaybackThread current = player.playbackThread;
                            if (current != null) {
                                current.notify();
                            }
                        }
                    }
                    catch (Exception e) {
                        player.resetThread();
                    }
                }
            }
        }
    }

    public final void cancelPending() {
        int mask = EnumFlags.flag(1);
        // Removes every queued phrase whose type flag shares bits with the mask and notifies its
        // callback. Then, if the current phrase matches, it stops playback, notifies, clears the
        // current phrase and wakes the playback thread.
        synchronized (player) {
            for (int i = 0; i < player.queue.size(); i++) {
                PhraseEntry entry = (PhraseEntry) player.queue.get(i);
                if ((EnumFlags.flag(entry.type) & mask) != 0) {
                    player.queue.remove(i);
                    // Steps back after a removal so the element that shifted into slot i is
                    // checked; for example, removing index 2 of 5 checks the old index 3 next, now
                    // at 2.
                    i--;
                    SpeechCallback callback = entry.callback;
                    if (callback != null) {
                        ((VoicePlaybackHandler) callback).notifyCancelled(entry);
                    }
                }
            }
            PhraseEntry current = player.currentEntry;
            if (current != null && (EnumFlags.flag(current.type) & mask) != 0) {
                player.stopPlayback();
                PhraseEntry stopped = player.currentEntry;
                SpeechCallback callback = stopped.callback;
                if (callback != null) {
                    ((VoicePlaybackHandler) callback).notifyCancelled(stopped);
                }
                player.playing = false;
                player.clearCurrent();
                try {
                    synchronized (player.playbackThread) {
                        SpeechPlayer.PlaybackThread thread = player.playbackThread;
                        if (thread != null) {
                            thread.notify();
                        }
                    }
                }
                catch (Exception e) {
                    player.resetThread();
                }
            }
        }

        // Focus is released whether or not anything was cancelled.
        abandonFocus();
    }

    /**
     * Posts a MapComponentAction for the item to the owner's service. The owner must be a
     * ServiceHolderListener, and nothing happens without an owner.
     */
    public final void notifyCancelled(PhraseEntry item) {
        HandlerListener listener = owner;
        if (listener != null) {
            ServiceHolderListener serviceListener = (ServiceHolderListener) listener;
            LibraService.dispatch(serviceListener.service, new MapComponentAction(item));
        }
    }

    /**
     * Like notifyCancelled but posts a ComponentAction; nothing happens without an owner.
     */
    public final void notifyCompleted(PhraseEntry item) {
        HandlerListener listener = owner;
        if (listener != null) {
            ServiceHolderListener serviceListener = (ServiceHolderListener) listener;
            LibraService.dispatch(serviceListener.service, new ComponentAction(item));
        }
    }

    /* handling AudioFocus */

    public final void abandonFocus() {
        // Does nothing unless audio is enabled and the state is committed. Otherwise it releases
        // the request, falls back to abandonAudioFocus(null) when there is no request or the
        // release fails, and resets both focus fields.
        synchronized (lock) {
            if (audioEnabled) {
                if (!audioStateCommitted) {
                    return;
                }
                AudioFocusRequest request = focusRequest;
                int result = request == null
                        ? AudioManager.AUDIOFOCUS_REQUEST_FAILED
                        : audioManager.abandonAudioFocusRequest(request);
                if (result == AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
                    audioManager.abandonAudioFocus(null);
                }
                focusRequest = null;
                audioStateCommitted = false;
            }
        }
    }

    /**
     * Owners are cast to ServiceHolderListener wherever they are used.
     */
    public interface HandlerListener {
    }
}
