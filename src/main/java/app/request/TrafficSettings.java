/*
 * Gives read access to three nullable traffic settings (an enabled flag, a Kotlin Duration timeout
 * and a ratio) plus an asynchronous reset.
 */
package app.request;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.time.Duration;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TrafficSettings {

    @Nullable
    public abstract Boolean getEnabled();

    @Nullable
    public abstract Duration getTimeout();

    @Nullable
    public abstract Double getRatio();

    /**
     * Has the shape of a Kotlin suspending function called from Java, so the returned Object may
     * be a suspension marker rather than a result.
     */
    @Nullable
    public abstract Object reset(@NotNull Continuation<? super Unit> continuation);
}
