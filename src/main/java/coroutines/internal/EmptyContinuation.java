/*
 * Singleton continuation bound to the empty coroutine context that ignores whatever result it is
 * resumed with.
 */
package coroutines.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.jetbrains.annotations.NotNull;

public final class EmptyContinuation implements Continuation<Object> {
    @NotNull public static final EmptyContinuation INSTANCE;
    @NotNull public static final EmptyCoroutineContext EMPTY_CONTEXT;

    @Override
    @NotNull
    public CoroutineContext getContext() {
        return EMPTY_CONTEXT;
    }

    /**
     * Both successful values and failures are discarded; nothing is stored or rethrown, so
     * resuming it any number of times has no effect.
     */
    @Override
    public void resumeWith(@NotNull Object result) {
    }

    static {
        INSTANCE = new EmptyContinuation();
        EMPTY_CONTEXT = EmptyCoroutineContext.INSTANCE;
    }
}
