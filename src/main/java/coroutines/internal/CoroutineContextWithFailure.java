/*
 * Coroutine context that carries a failure Throwable beside a delegate context and forwards every
 * context operation to that delegate.
 */
package coroutines.internal;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.JvmField;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CoroutineContextWithFailure implements CoroutineContext {
    @JvmField
    @NotNull public final Throwable failure;
    public final CoroutineContext delegate;

    public CoroutineContextWithFailure(@NotNull CoroutineContext delegate, @NotNull Throwable failure) {
        // Both references are stored as given. The failure is read only through the public field,
        // never by the overridden methods.
        this.failure = failure;
        this.delegate = delegate;
    }

    @Override
    @Nullable
    public <E extends Element> E get(@NotNull Key<E> key) {
        return this.delegate.get(key);
    }

    @Override
    public <R> R fold(R initial, @NotNull Function2<? super R, ? super Element, ? extends R> operation) {
        return this.delegate.fold(initial, operation);
    }

    @Override
    @NotNull
    public CoroutineContext minusKey(@NotNull Key<?> key) {
        // The result is the delegate's own context, so the failure is not carried into it; the
        // same holds for plus below.
        return this.delegate.minusKey(key);
    }

    @Override
    @NotNull
    public CoroutineContext plus(@NotNull CoroutineContext context) {
        // Combining yields the delegate plus the argument, so a context built this way no longer
        // exposes the failure field.
        return this.delegate.plus(context);
    }
}
