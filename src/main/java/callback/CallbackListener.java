/*
 * Single-method callback that receives each non-null CallbackEvent through onEvent.
 */
package callback;

import org.jetbrains.annotations.NotNull;

public interface CallbackListener {

    void onEvent(@NotNull CallbackEvent event);
}
