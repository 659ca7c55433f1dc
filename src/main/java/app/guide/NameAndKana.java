/*
 * Immutable pair of a name string and a kana string, fixed at construction.
 */
package app.guide;

public final class NameAndKana {
    public final String name;
    public final String kana;

    public NameAndKana(final String name, final String kana) {
        this.name = name;
        this.kana = kana;
    }
}
