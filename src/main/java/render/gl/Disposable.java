/*
 * Contract for objects whose resources are released by calling destroy.
 */
package render.gl;

public interface Disposable {
	void destroy();
}
