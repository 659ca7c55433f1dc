package app.data

import app.voice.TtsAdapter
import tts.playback.TtsSession

/**
 * A forwarder that implements [TtsAdapter] and sends the voice results to the presenter as events
 */
class VoiceEventForwarder(
    private val host: MapPresenter,
) : TtsAdapter {
    override fun onVoicePlay(voice: TtsSession) {
        host.state.voiceEvents.send(EventBus.ValueEvent(voice))
    }

    /**
     * Progress goes out as a SectionEvent wrapping TtsError with the session and percentage.
     */
    override fun onVoiceProgress(voice: TtsSession, percentage: Int) {
        host.state.voiceEvents.send(EventBus.SectionEvent(TtsError(voice, percentage)))
    }
}
