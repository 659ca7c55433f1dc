/*
 * A concrete subclass of the callback Stub that adds only a static int c, set to zero in a static
 * initializer.
 */
package androidx.room;

public final class p_2 extends IMultiInstanceInvalidationCallback.Stub {
    public static final int c;

    static {
        c = 0;
    }
}
