/*
 * Turns a synthesis failure into an error result for the waiting task. It maps the failure to a
 * numeric code and stores a PlaybackResult with that code on the ticket's task. It then counts the
 * latch down, in that order, so the woken worker sees the error.
 */
package tts.playback;

// 音声合成失敗通知
public final class ErrorCodeDispatcher implements Runnable {

    public final PlaybackListener listener;
    public final com.sysazo.components.texttospeech.TtsSynthesisListener.Failure state;

    public ErrorCodeDispatcher(PlaybackListener listener, com.sysazo.components.texttospeech.TtsSynthesisListener.Failure state) {
        this.listener = listener;
        this.state = state;
    }

    @Override
    public final void run() {
        TtsSession.Ticket ticket = listener.ticket;
        int defaultId = TtsSession.DEFAULT_ID;
        int code;
        // The switch uses the ordinal, so the mapping follows the declaration order of the Failure
        // constants. For example, ordinal 4 gives 1002, while ordinal 0 or anything above 7 gives
        // 9999.
        switch (state.ordinal()) {
            case 1:
                code = 1018;
                break;
            case 2:
                code = 1013;
                break;
            case 3:
                code = 1019;
                break;
            case 4:
                code = 1002;
                break;
            case 5:
                code = 1020;
                break;
            case 6:
                code = 1021;
                break;
            case 7:
                code = 1025;
                break;
            default:
                code = 9999;
                break;
        }
        LatchTicket latchTicket = (LatchTicket) ticket;
        PlaybackResult playbackResult = new PlaybackResult(code);
        latchTicket.request.result = playbackResult;
        latchTicket.latch.countDown();
    }
}
