/*
 * Allocates objects through a reflected static method, invoked with no receiver and the arguments
 * (requested class, Object.class), then casts the result, unchecked, to the requested type.
 */
package app.invoke;

import allocator.ObjectAllocator;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class StaticClassMethodInvoker extends ObjectAllocator {
	public final Method method;

	public StaticClassMethodInvoker(Method method) {
		super(0);
		this.method = method;
	}

	@Override
	public <T> T newInstance(Class<T> returnType) throws IllegalAccessException, InvocationTargetException {
		checkInstantiable(returnType);
		//noinspection unchecked
		return (T) method.invoke(null, returnType, Object.class);
	}
}
