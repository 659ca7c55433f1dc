/*
 * Counts down a shared latch once per synthesis callback, for success and failure alike, so a
 * thread awaiting the latch is released whatever the outcome; with a count of one, the first
 * callback releases it.
 */
package navi.guidance;

import com.sysazo.components.texttospeech.NTTtsParameter;

import java.util.concurrent.CountDownLatch;

public final class TtsWaiter implements com.sysazo.components.texttospeech.TtsSynthesisListener {
    public final CountDownLatch latch;

    public TtsWaiter(CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public final void onSynthesized(NTTtsParameter ntTtsParameter) {
        this.latch.countDown();
    }

    @Override
    public final void onFailed(com.sysazo.components.texttospeech.TtsSynthesisListener.Failure state) {
        this.latch.countDown();
    }
}
