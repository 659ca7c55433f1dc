/*
 * Allocates objects by calling a reflected method on the fixed target, passing the requested class
 * as its only argument and casting the returned value, unchecked, to that class.
 */
package app.invoke;

import allocator.ObjectAllocator;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class InstanceMethodInvoker extends ObjectAllocator {
	public final Method method;
	public final Object target;

	public InstanceMethodInvoker(Method method, Object target) {
		super(0);
		this.method = method;
		this.target = target;
	}

	@Override
	public <T> T newInstance(Class<T> returnType) throws IllegalAccessException, InvocationTargetException {
		checkInstantiable(returnType);
		//noinspection unchecked
		return (T) method.invoke(target, returnType);
	}
}
