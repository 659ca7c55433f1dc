/*
 * For any non-null argument, a throws ClassCastException; it returns normally only when given
 * null.
 */
package androidx.room;

public final class s_2 {
    public static void a(Object any) {
        if (any != null) {
            throw new ClassCastException();
        }
    }
}
