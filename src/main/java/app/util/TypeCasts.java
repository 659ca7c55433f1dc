/*
 * Provides a cast that returns null when it cannot cast, and a log tag built by
 * NavigationLogger.tagFor.
 */
package app.util;

public final class TypeCasts {
    @org.jetbrains.annotations.NotNull
    public static final java.lang.String TAG;

    /**
     * Returns null for a null value or when clazz.cast throws ClassCastException, so a null result
     * does not tell the two cases apart.
     */
    public static <T> T safeCast( java.lang.Class<T> clazz, java.lang.Object value) {
        try {
            T it = null;
            if(value != null ) {
                return (T) (java.lang.Object) clazz.cast(value);
            }
            return it;
        } catch (java.lang.ClassCastException e) {
            return null;
        }
    }

    static {
        TAG = NavigationLogger.tagFor(TypeCasts.class);
    }
}
