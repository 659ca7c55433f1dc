/*
 * Turns text or string resources into TTS sessions and queues them on NavigationService's voice
 * playback queue. speakResource and speakFormatted resolve a resource and pass the text to speak,
 * which fills Settings directly; enqueueSpeech goes through TtsSession.Builder and also sets a
 * priority. Both paths end in enqueue, which reports completion and errors back to the TtsAdapter.
 */
package app.navi

import app.location2.NavigationService
import app.voice.TtsAdapter
import com.sysazo.components.texttospeech.NTTtsParameter
import com.sysazo.navi.NaviApiContext
import tts.playback.PlaybackCallback
import tts.playback.PlaybackTask
import tts.playback.TtsSession
import tts.playback.TtsSession.ControlMode

class VoiceGuidance(naviContext: NaviApiContext, val callback: TtsAdapter) : NaviManagerBase(naviContext) {

    fun speakResource(resId: Int, extra: Int, mode: ControlMode) {
        val message = naviApiContext.getString(resId)
        speak(message, mode)
    }

    /**
     * Queues the message alone, without the start sound that enqueueSpeech's builder puts first,
     * at the default priority.
     */
    fun speak(message: String, mode: ControlMode) {
        val settings = TtsSession.Settings()
        settings.context = naviApiContext
        settings.texts.add(NTTtsParameter(message, null))
        settings.mode = mode
        enqueue(settings)
    }

    fun speakFormatted(args: Array<String>, resId: Int, extra: Int, mode: ControlMode) {
        // args fill the resource's format placeholders in order, so a two-placeholder resource
        // takes args[0] then args[1].
        val formatted = naviApiContext.getString(resId, *args)
        speak(formatted, mode)
    }

    fun enqueueSpeech(message: String, priority: Int, mode: ControlMode) {
        var builder = TtsSession.Builder(naviApiContext)
        builder.addText(message)

        var settings = builder.settings
        settings.priority = priority
        settings.mode = mode
        enqueue(settings)
    }

    private fun enqueue(settings: TtsSession.Settings) {
        val textParams = settings.texts as ArrayList<NTTtsParameter>
        // Every text part is set to speaker 0 before the session is built from these settings.
        textParams.forEach {
            it.setSpeaker(0)
        }

        val session = TtsSession(settings)

        val queue = NavigationService.getInstance().getVoicePlaybackRequestQueue()
        // Completion maps to onVoicePlay and an error to onVoiceProgress with its error code, each
        // given the session concerned.
        val playbackCallback = object : PlaybackCallback {
            override fun onComplete(s: TtsSession) {
                callback.onVoicePlay(s)
            }
            override fun onError(s: TtsSession, error: Int) {
                callback.onVoiceProgress(s, error)
            }
        }

        queue.stateLock.readLock().lock()
        var isReleased = false
        try {
            isReleased = queue.released
        } finally {
            queue.stateLock.readLock().unlock()
        }

        // A released queue accepts no more requests
        if (!isReleased) {
            val task = PlaybackTask(session, playbackCallback)
            task.queue = queue

            // The task goes into pending under that list's own monitor, then into queue.queue.
            synchronized(queue.pending) {
                queue.pending.add(task)
            }

            queue.queue.add(task)
        }
    }

    override fun start() {
    }
}
