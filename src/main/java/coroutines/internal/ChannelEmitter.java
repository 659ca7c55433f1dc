/*
 * Flow collector that forwards every emitted value to a channel sink through its suspending send.
 */
package coroutines.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import channels.ChannelSink;

import flow.FlowCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChannelEmitter<T> implements FlowCollector<T> {
    @NotNull
    public final ChannelSink<T> sendChannel;


    @Override
    @Nullable
    public Object emit(T value, @NotNull Continuation<? super Unit> continuation) {
        Object result = this.sendChannel.send(value, continuation);
        // The suspension marker is passed through so the caller suspends; any other send result is
        // replaced by Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    public ChannelEmitter(@NotNull ChannelSink<? super T> sendChannel) {
        super();
        // The unchecked cast holds because a sink of a supertype of T accepts every value of type
        // T.
        this.sendChannel = ((ChannelSink<T>) sendChannel);
    }
}
