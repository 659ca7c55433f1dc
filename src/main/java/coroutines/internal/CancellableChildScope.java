/*
 * Wraps a continuation and coroutine context as a scope that decides for itself how a child's
 * cancellation affects it.
 */
package coroutines.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.internal.ChildCancelledException;

import runtime.Continuation2;

import org.jetbrains.annotations.NotNull;

public final class CancellableChildScope<T> extends Continuation2<T> {

    @Override
    public final boolean childCancelled(@NotNull Throwable throwable) {
        // A ChildCancelledException is reported as handled without cancelling this scope; any
        // other cause goes to cancelWithCause, whose result is returned.
        return throwable instanceof ChildCancelledException || cancelWithCause(throwable);
    }

    public CancellableChildScope(Continuation continuation, CoroutineContext context) {
        super(continuation, context);
    }
}
