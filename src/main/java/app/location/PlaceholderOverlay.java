package app.location;

public final class PlaceholderOverlay extends LocationOverlay {
    /**
     * The class is final, so only code inside this class can call this protected constructor.
     */
    protected PlaceholderOverlay() {
        super(null, null, 0, null);
    }
}
