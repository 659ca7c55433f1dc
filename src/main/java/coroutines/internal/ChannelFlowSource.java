/*
 * Channel-flow source that wraps an upstream flow. Collecting goes straight to the wrapped flow.
 * Asking for new buffering settings builds another source over that same flow. The base class
 * takes capacity, context, overflow policy and flow from the constructor and exposes the flow as
 * this.flow.
 */
package coroutines.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import channels.FunctionMapper;

import flow.Flow2;
import flow.FlowCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChannelFlowSource<T> extends GroupingLabelComparator<T, T> {
    /**
     * 新フローチャネル.
     *
     * @param context コンテキスト
     * @param capacity キャパシティ
     * @param onBufferOverflow オーバーフローポリシー
     * @return フローチャネル.
     */
    @Override
    @NotNull
    public PositioningTarget<T> newChannelFlow(@NotNull CoroutineContext context, int capacity, @NotNull FunctionMapper onBufferOverflow) {
        // Parameters arrive as context then capacity, but the constructor takes capacity first.
        // The upstream flow is kept, and only the settings differ, so this source is left
        // unchanged.
        return new ChannelFlowSource<>(capacity, context, onBufferOverflow, this.flow);
    }

    @Override
    @NotNull
    public Flow2<T> flowChannel() {
        // Returns the wrapped flow itself rather than a channel-backed view of it.
        return this.flow;
    }

    public ChannelFlowSource(int capacity, CoroutineContext context, FunctionMapper function, Flow2 flow) {
        super(capacity, context, function, flow);
    }

    @Override
    @Nullable
    public Object collectFlow(@NotNull final FlowCollector<? super T> collector, @NotNull final Continuation<? super Unit> continuation) {
        final Object result = this.flow.collect(collector, continuation);
        // The suspension marker must be returned unchanged so the caller suspends; a completed
        // collect is reported as Unit.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
