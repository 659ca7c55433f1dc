/*
 * Holds one public, mutable reference to an invalidation service, which may be null.
 */
package androidx.room;

import org.jetbrains.annotations.Nullable;

public final class q_2 {

    @Nullable
    public IMultiInstanceInvalidationService a;
}
