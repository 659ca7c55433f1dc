/*
 * Singleton flow collector that drops every value emitted into it.
 */
package coroutines.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import flow.FlowCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NoOpFlowCollector implements FlowCollector<Object> {
    @NotNull
    public static final NoOpFlowCollector INSTANCE = new NoOpFlowCollector();

    @Override
    @Nullable
    public Object emit(@Nullable Object value, @NotNull Continuation<? super Unit> continuation) {
        // Returns Unit at once and never suspends, so an emit finishes synchronously whatever the
        // value, null included.
        return Unit.INSTANCE;
    }
}
