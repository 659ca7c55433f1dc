/*
 * Flow that can be merged with a new context, buffer capacity and overflow policy, yielding the
 * resulting flow.
 */
package coroutines.internal;

import kotlin.coroutines.CoroutineContext;

import channels.FunctionMapper;

import flow.Flow2;

import org.jetbrains.annotations.NotNull;

public interface FusibleFlow<T> extends Flow2<T> {
    @NotNull
    Flow2<T> fuse(@NotNull CoroutineContext context, int capacity, @NotNull FunctionMapper onBufferOverflow);
}
