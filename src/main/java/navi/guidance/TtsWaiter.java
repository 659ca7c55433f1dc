package navi.guidance;

import com.sysazo.components.texttospeech.NTTtsParameter;

import java.util.concurrent.CountDownLatch;

/**
 * Counts the latch down on either callback, so a waiter is released whichever arrives first.
 */
public final class TtsWaiter implements com.sysazo.components.texttospeech.g_2 {
    public final CountDownLatch latch;

    public TtsWaiter(CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public final void a(NTTtsParameter ntTtsParameter) {
        this.latch.countDown();
    }

    @Override
    public final void b(com.sysazo.components.texttospeech.g_2.a_2 state) {
        this.latch.countDown();
    }
}
