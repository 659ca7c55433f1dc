/*
 * Calls a listener's onTick each time this task runs on its own Timer. Unless keepAlive is true,
 * the run cancels that timer first, so the task fires only once.
 */
package app.support;

import java.util.Timer;
import java.util.TimerTask;

import jaltator.sender.JaltatorUploader;

public final class PostingTimerTask extends TimerTask {
    public final Timer timer = new Timer();
    public final TickListener target;
    public int step = 0;
    public long timeoutMs = 0;
    public boolean keepAlive = false;

    public PostingTimerTask(JaltatorUploader.SendTickListener target, long timeoutMs) {
        this.target = target;
        this.step = 0;
        this.timeoutMs = timeoutMs;
        this.keepAlive = false;
    }

    @Override
    public final synchronized void run() {
        // One-shot unless keepAlive is set.
        if (!this.keepAlive) {
            // Calling cancel from inside run lets this run finish but stops every later run on
            // this timer.
            this.timer.cancel();
        }
        this.target.onTick();
    }
}
