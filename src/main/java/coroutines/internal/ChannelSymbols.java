/*
 * Holds two sentinel EventBus objects, labelled NULL and UNINITIALIZED, created once when the
 * class is initialized.
 */
package coroutines.internal;

import runtime.EventBus;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class ChannelSymbols {
    @JvmField
    @NotNull
    public static final EventBus NULL_SYMBOL;
    @JvmField
    @NotNull
    public static final EventBus UNINITIALIZED_SYMBOL;

    static {
        // Each sentinel is its own instance, so the two are never the same reference.
        EventBus $this$symbol = new EventBus("NULL");
        NULL_SYMBOL = $this$symbol;
        $this$symbol = new EventBus("UNINITIALIZED");
        UNINITIALIZED_SYMBOL = $this$symbol;
    }
}
