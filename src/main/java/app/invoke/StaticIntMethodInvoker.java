/*
 * Allocates objects through a reflected static method, invoked with no receiver, the requested
 * class and the int fixed at construction, then casts the result, unchecked, to the requested
 * type.
 */
package app.invoke;

import allocator.ObjectAllocator;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class StaticIntMethodInvoker extends ObjectAllocator {
	public final Method method;
	public final int i;

	public StaticIntMethodInvoker(int i, Method method) {
		super(0);
		this.method = method;
		this.i = i;
	}

	@Override
	public <T> T newInstance(Class<T> returnType) throws IllegalAccessException, InvocationTargetException {
		checkInstantiable(returnType);
		//noinspection unchecked
		return (T) method.invoke(null, returnType, i);
	}
}
