/*
 * Abstract base declaring two per-owner operations: a boolean attempt and a call returning a
 * Continuation array.
 */
package coroutines.internal;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public abstract class SlotAllocator<F> {
    public abstract boolean tryAllocate(SlotOwner owner);

    @NotNull
    public abstract Continuation[] allocateSlots(SlotOwner owner);
}
