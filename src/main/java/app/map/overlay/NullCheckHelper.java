/*
 * Abstract class with one static method that does nothing with its argument.
 */
package app.map.overlay;

public abstract class NullCheckHelper {
    public static final void access$requireUpdate(NullCheckHelper helper) {
    }
}
