/*
 * Posted when every text turns out to be cached already: it releases the waiting worker without
 * setting a result, so playback goes ahead.
 */
package tts.playback;

// 待機解除
public final class CountDownTask implements Runnable {

    public final TtsSession.Ticket task;

    public CountDownTask(LatchTicket task) {
        this.task = task;
    }

    @Override
    public final void run() {
        ((LatchTicket) task).latch.countDown();
    }
}
