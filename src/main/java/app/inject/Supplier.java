/*
 * A subtype of Provider that adds no methods and is implemented by InstanceProvider.
 */
package app.inject;

import cr.Provider;

public interface Supplier<T> extends Provider<T> {
}
