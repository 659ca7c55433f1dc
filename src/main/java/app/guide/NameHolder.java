/*
 * Immutable wrapper around one name string, fixed at construction.
 */
package app.guide;

public final class NameHolder {
    public final String name;

    public NameHolder(final String name) {
        this.name = name;
    }
}
