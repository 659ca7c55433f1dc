/*
 * Holds one shared zero-length continuation array that callers can reuse instead of allocating a
 * new one.
 */
package coroutines.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class ContinuationUtils {
    @JvmField
    @NotNull public static final Continuation<Unit>[] EMPTY_CONTINUATIONS = new Continuation[0];
}
