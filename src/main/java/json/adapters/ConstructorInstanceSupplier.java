/*
 * Supplies new instances by calling the stored constructor with no arguments in b() and rethrowing
 * any failure unchanged. toString reports the raw type's name, not the constructor.
 */
package json.adapters;

import java.lang.reflect.Constructor;

/**
 * Calls a no-args constructor and returns its value.
 */
public final class ConstructorInstanceSupplier extends e8.a_2
{
    public final Constructor constructor;
    public final Class rawType;

    public ConstructorInstanceSupplier(Constructor constructor, Class rawType)
    {
        super(0);
        this.constructor = constructor;
        this.rawType = rawType;
    }

    @Override
    public Object b()
    {
        try
        {
            // A constructor that throws surfaces as InvocationTargetException, which is rethrown
            // as is, not unwrapped.
            return constructor.newInstance();
        } catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    @Override
    public String toString()
    {
        return rawType.getName();
    }

    // Rethrows the exception unchanged without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
