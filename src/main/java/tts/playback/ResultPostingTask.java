/*
 * Posted when the engine lacks its model: it stores error 1021 on the ticket's task before
 * counting the latch down, so the woken worker sees the error.
 */
package tts.playback;

// 音声合成を利用できない場合のエラー通知
public final class ResultPostingTask implements Runnable {

    public final TtsSession.Ticket task;

    public ResultPostingTask(LatchTicket task) {
        this.task = task;
    }

    @Override
    public final void run() {
        LatchTicket latchTicket = (LatchTicket) task;
        PlaybackResult playbackResult = new PlaybackResult(1021);
        latchTicket.request.result = playbackResult;
        latchTicket.latch.countDown();
    }
}
