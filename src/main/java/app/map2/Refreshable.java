/*
 * A single-method contract for objects that can be asked to refresh.
 */
package app.map2;

public interface Refreshable {
    void refresh();
}
