/*
 * Extends CountDownLatch so waiters can be released early and told why: cancel() sets a flag and
 * counts the latch down to zero, and both await forms then throw CancelledException instead of
 * returning normally.
 */
package app.routesearch.async;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class CancellableLatch extends CountDownLatch {

    public static final class CancelledException extends InterruptedException {
    }

    public boolean cancelled = false;

    public CancellableLatch(int count) {
        super(count);
    }

    @Override
    public final void await() throws InterruptedException {
        super.await();
        if (cancelled) {
            throw new CancelledException();
        }
    }

    @Override
    public final boolean await(long timeout, TimeUnit unit) throws InterruptedException {
        // The flag is checked even after a timeout, so a cancelled latch throws rather than
        // returning false.
        boolean result = super.await(timeout, unit);
        if (cancelled) {
            throw new CancelledException();
        }
        return result;
    }

    public final void cancel() {
        // If the count already reached zero the flag stays false, so later await calls still
        // return normally.
        if (getCount() == 0) {
            return;
        }
        cancelled = true;
        while (getCount() > 0) {
            countDown();
        }
    }
}
