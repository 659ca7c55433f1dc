package map.labels;

import java.util.Objects;

/**
 * Key of a label texture in the layer's cache: the same text drawn at the same size with the same
 * smoothing reuses one texture.
 */
public final class TileKey {

    public final String text;
    public final float size;
    public final boolean smoothing;

    public TileKey(String text, float size, boolean smoothing) {
        this.text = text;
        this.size = size;
        this.smoothing = smoothing;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TileKey)) {
            return false;
        }
        TileKey other = (TileKey) o;
        return size == other.size && smoothing == other.smoothing && text.equals(other.text);
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, size, smoothing);
    }
}
