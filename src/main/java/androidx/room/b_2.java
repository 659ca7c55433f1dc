/*
 * Implements both sqlite.OpenHelper and i_2. getConnection, setWriteAheadLoggingEnabled and close
 * each execute throw null, which raises NullPointerException, while getDelegate returns null.
 */
package androidx.room;

import org.jetbrains.annotations.NotNull;

public final class b_2 implements sqlite.OpenHelper, i_2 {

    @Override
    @NotNull
    public final sqlite.Database getConnection() {
        throw null;
    }

    @Override
    public final void setWriteAheadLoggingEnabled(boolean enabled) {
        throw null;
    }

    @Override
    public final void close() {
        throw null;
    }

    @Override
    @NotNull
    public final sqlite.OpenHelper getDelegate() {
        return null;
    }
}
