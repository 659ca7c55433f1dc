package app.drawable;

/**
 * Label events the tile map sends; an implementer overrides the ones it handles (a view already
 * has setPadding).
 */
public interface LabelEvents {

    default void show() {
    }

    default void dismiss() {
    }

    void close();

    default void hide() {
    }

    default void invalidate2() {
    }

    default void release() {
    }

    default void reset() {
    }

    /**
     * The four values are passed in the order lower, fade, top, upper.
     */
    void setPadding(int lower, int fade, int top, int upper);

    default void update() {
    }
}
