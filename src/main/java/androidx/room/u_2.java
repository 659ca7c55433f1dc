/*
 * A final class declared as a sqlite.OpenHelperFactory that declares no members of its own.
 */
package androidx.room;

public final class u_2 implements sqlite.OpenHelperFactory {
}
