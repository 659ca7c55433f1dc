/*
 * Reports a TTS failure as a Throwable holding the affected TtsSession and an integer code.
 */
package app.data

import tts.playback.TtsSession

data class TtsError(
    val voice: TtsSession,
    val error: Int
) : Throwable()
