package app.color;

/**
 * The scale shown on the map: the length of the bar and its width in pixels.
 */
public final class LabelResult {

    public final PartsName value;
    public final int pixels;

    public LabelResult(PartsName value, int pixels) {
        this.value = value;
        this.pixels = pixels;
    }
}
