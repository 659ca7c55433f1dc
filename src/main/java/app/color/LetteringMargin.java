package app.color;

/**
 * Pixels kept free around a lettering label.
 */
public final class LetteringMargin {
    public float left;
    public float top;
    public float right;
    public float bottom;
}
