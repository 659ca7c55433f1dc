/*
 * b() invokes the stored method on receiver, passing the stored Class as its only argument, and
 * returns the result. Failures are rethrown unchanged, and toString gives the class name.
 */
package json.adapters;

import java.lang.reflect.Method;

public final class MethodInvoker extends e8.a_2
{
    public final Object receiver;
    public final Method method;
    public final Class type;

    public MethodInvoker(Method method, Object receiver, Class type)
    {
        super(0);
        this.method = method;
        this.receiver = receiver;
        this.type = type;
    }

    @Override
    public Object b()
    {
        try
        {
            // A static method ignores receiver, so it may be null; an instance method needs a
            // receiver of its declaring type.
            return method.invoke(receiver, type);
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
