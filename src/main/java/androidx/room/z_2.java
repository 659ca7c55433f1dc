/*
 * Implements sqlite.OpenHelper and i_2, but its constructor executes throw null, so creating an
 * instance raises NullPointerException. The other methods likewise throw, apart from getDelegate,
 * which returns null; close is synchronized on the instance.
 */
package androidx.room;

import org.jetbrains.annotations.NotNull;

public final class z_2 implements sqlite.OpenHelper, i_2 {

    public z_2() {
        throw null;
    }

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
    public final synchronized void close() {
        throw null;
    }

    @Override
    @NotNull
    public final sqlite.OpenHelper getDelegate() {
        return null;
    }
}
