/*
 * Declares a single accessor that yields a sqlite.OpenHelper; b_2 and z_2 implement it alongside
 * OpenHelper itself.
 */
package androidx.room;

import org.jetbrains.annotations.NotNull;

public interface i_2 {

    @NotNull
    sqlite.OpenHelper getDelegate();
}
