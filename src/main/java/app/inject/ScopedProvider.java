/*
 * Memoizes a delegate Provider. The first get calls the delegate under this object's monitor,
 * stores the result in instance and drops the delegate. Later calls return the stored value
 * without locking. UNINITIALIZED marks the not-yet-computed state, so a delegate that returns null
 * still counts as initialized.
 */
package app.inject;

import cr.Provider;

public final class ScopedProvider<T> implements Provider<T> {

    /**
     * A sentinel that no delegate can return, so a stored null is never mistaken for the empty
     * state.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile Provider<T> delegate;

    public volatile Object instance;

    @SuppressWarnings("unchecked")
    public static Provider create(Supplier delegate) {
        if (((Object) delegate) instanceof ScopedProvider) {
            return delegate;
        }

        ScopedProvider instance = new ScopedProvider<>();
        instance.instance = UNINITIALIZED;
        instance.delegate = delegate;
        return instance;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
        Object i = instance;
        // The fast path reads the volatile field once. The second read inside the lock covers a
        // thread that finished initialization while this one was waiting.
        if (i == UNINITIALIZED) {
            synchronized (this) {
                i = instance;
                if (i == UNINITIALIZED) {
                    i = delegate.get();

                    Object previouslyInitializedInstance = instance;
                    // A delegate that calls back into this provider re-enters the monitor on the
                    // same thread and stores its value first, so the outer call accepts only that
                    // same object.
                    if (previouslyInitializedInstance != UNINITIALIZED
                            && previouslyInitializedInstance != i) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning "
                                        + "different results: "
                                        + previouslyInitializedInstance
                                        + " & "
                                        + i
                                        + ". This is likely due to a circular dependency.");
                    }

                    instance = i;
                    // Release the delegate to GC.
                    delegate = null;
                }
            }
        }

        return (T) i;
    }
}
