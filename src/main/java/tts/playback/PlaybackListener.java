/*
 * Receives synthesis callbacks for one batch and releases the waiting worker when the batch ends.
 * Each success removes its parameter from the shared list of still-missing parameters; when the
 * list empties, the ticket latch is counted down. A failure clears the list and dispatches an
 * ErrorCodeDispatcher, so later callbacks for that batch find the list empty and do nothing.
 */
package tts.playback;

import android.os.Handler;

import com.sysazo.components.texttospeech.NTTtsParameter;

import java.util.ArrayList;
import java.util.List;

// 音声合成エンジンの変換イベント
public final class PlaybackListener implements com.sysazo.components.texttospeech.TtsSynthesisListener {

    public final TtsSession session;
    /**
     * One list instance is shared by every listener of a batch and is the monitor both callbacks
     * lock on.
     */
    public final List queue;
    public final TtsSession.Ticket ticket;

    public PlaybackListener(TtsSession session, ArrayList queue, LatchTicket ticket) {
        this.session = session;
        this.queue = queue;
        this.ticket = ticket;
    }

    // 変換成功
    @Override
    public final void onSynthesized(final NTTtsParameter parameter) {
        synchronized (queue) {
            if (!queue.isEmpty()) {
                queue.remove(parameter);
                // Only the callback that removes the last parameter counts down, so the one-count
                // latch is released a single time.
                if (queue.isEmpty()) {
                    Runnable countDownRunnable = new Runnable() {

                        @Override
                        public final void run() {
                            ((LatchTicket) ticket).latch.countDown();
                        }
                    };
                    Thread thread = Thread.currentThread();
                    Handler handler = session.handler;
                    // Runs inline when already on the handler's looper thread, otherwise posts
                    // there, so the release always happens on the main looper.
                    if (thread != handler.getLooper().getThread()) {
                        handler.post(countDownRunnable);
                    } else {
                        countDownRunnable.run();
                    }
                }
            }
        }
    }

    // 変換失敗
    @Override
    public final void onFailed(final com.sysazo.components.texttospeech.TtsSynthesisListener.Failure state) {
        synchronized (queue) {
            if (!queue.isEmpty()) {
                queue.clear();

                ErrorCodeDispatcher errorCodeDispatcher = new ErrorCodeDispatcher(this, state);
                Thread thread = Thread.currentThread();
                Handler handler = session.handler;
                if (thread != handler.getLooper().getThread()) {
                    handler.post(errorCodeDispatcher);
                } else {
                    errorCodeDispatcher.run();
                }
            }
        }
    }
}
