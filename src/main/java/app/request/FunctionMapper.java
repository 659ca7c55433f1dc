/*
 * Single callback contract: receives request data, request details, a progress listener and a
 * response sink, and returns a nullable result.
 */
package app.request;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FunctionMapper {
    @Nullable
    public abstract Object handle(@NotNull Map data, @NotNull RequestInfo info,
                                  @NotNull ProgressListener progress, @NotNull ResponseSink sink);

}
