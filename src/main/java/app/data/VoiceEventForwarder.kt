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
        host.eventBus.ttsResults.emit(DataResult.Success(voice))
    }

    /**
     * Progress goes out as an Error wrapping TtsError with the session and percentage.
     */
    override fun onVoiceProgress(voice: TtsSession, percentage: Int) {
        host.eventBus.ttsResults.emit(DataResult.Error(TtsError(voice, percentage)))
    }
}
