/*
 * Pairs one scale step with its text texture, which stays null until drawing creates it.
 */
package app.scalebar;

import app.color.PartsName;

import app.overlay3.TextureHandle;

/** スケールバーの各メモリを表す。 */
public final class ScaleEntry {
    public final PartsName scale;
    public TextureHandle label;

    public ScaleEntry(PartsName scale)
    {
        this.scale = scale;
    }
}
