/*
 * b() calls the stored method with no receiver and two arguments, the stored Class and
 * Object.class, and returns its result. It rethrows any failure unchanged, and toString gives the
 * class name.
 */
package json.adapters;

import java.lang.reflect.Method;

public final class ReflectiveStaticInvoker extends e8.a_2
{
    public final Method method;
    public final Class type;

    public ReflectiveStaticInvoker(Class type, Method method)
    {
        super(0);
        this.method = method;
        this.type = type;
    }

    @Override
    public Object b()
    {
        try
        {
            // Because the receiver is null, an instance method here fails with
            // NullPointerException.
            return method.invoke(null, type, Object.class);
        } catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    @Override
    public String toString()
    {
        return type.getName();
    }

    // Rethrows the exception unchanged without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
