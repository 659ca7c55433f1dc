/*
 * Supplies raw bytes by id and flavor, which may be null, along with a key and a name;
 * ErrorListener reports a failed path and mode.
 */
package callout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ResourceSource {

    interface ErrorListener {
        void onError(@Nullable String path, @Nullable String mode, @NotNull Exception e);
    }

    @Nullable
    byte[] loadBytes(@NotNull String id, @NotNull String flavor);

    @NotNull
    String getKey();

    @NotNull
    String getName();
}
