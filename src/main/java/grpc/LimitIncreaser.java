/*
 * Task that doubles a shared atomic limit and logs a warning only when its own update takes
 * effect.
 */
package grpc;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class LimitIncreaser implements Runnable {
    public final up.i_2.a_2 state;

    public LimitIncreaser(up.i_2.a_2 state) {
        this.state = state;
    }

    // Doubles the limit, unless another thread has already changed it.
    @Override
    public final void run() {
        long curr = this.state.a;
        // If curr * 2 overflows to a negative value, max keeps curr, so the limit never wraps
        // around.
        long newLimit = Math.max(curr * 2, curr);
        up.i_2 outer = this.state.this$0;
        // The swap succeeds only while b still holds the value captured in state.a; otherwise
        // nothing changes and nothing is logged.
        if (outer.b.compareAndSet(curr, newLimit)) {
            Logger logger = up.i_2.c;
            Level level = Level.WARNING;
            String message = "Increased {0} to {1}";
            Object[] params = {outer.a, newLimit};
            logger.log(level, message, params);
        }
    }
}
