package app.callout;

/**
 * An item drawn on the map, and how it is drawn.
 */
public interface MapItem {

    enum RenderType {
        /** Drawn from its icon texture. */
        TEXTURE
    }
}
