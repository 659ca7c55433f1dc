/*
 * Creates one OverlayStyle when this class is first initialized.
 */
package app.overlay;

public final class OverlayRegistry {
    static {
        new OverlayStyle();
    }
}
