/*
 * Wraps one fixed object as a Supplier, so get returns the same reference on every call, and the
 * of factory rejects null with a NullPointerException.
 */
package app.inject;

public final class InstanceProvider<T> implements Supplier<T> {
    public final T instance;

    public InstanceProvider(T instance) {
        this.instance = instance;
    }

    public static InstanceProvider of(Object instance) {
        if (instance == null) {
            throw new NullPointerException("instance cannot be null");
        }
        return new InstanceProvider<>(instance);
    }

    @Override
    public final T get() {
        return instance;
    }
}
