/*
 * b() calls the stored method with no receiver, passing the stored Class and the int index, and
 * returns its result. It rethrows any failure unchanged, and toString gives the class name.
 */
package json.adapters;

import java.lang.reflect.Method;

public final class StaticMethodInvoker extends e8.a_2
{
    public final Method method;
    public final int index;
    public final Class type;

    public StaticMethodInvoker(Method method, Class type, int index)
    {
        super(0);
        this.method = method;
        this.type = type;
        this.index = index;
    }

    @Override
    public Object b()
    {
        try
        {
            // index is boxed to an Integer for invoke, which unboxes it again when the parameter
            // is an int.
            return method.invoke(null, type, index);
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
