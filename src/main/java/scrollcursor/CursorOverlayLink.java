package scrollcursor;

/**
 * Ties a cursor to the manager that shows it (CursorLayer sets it when the cursor becomes the
 * manager's current one and clears it when the cursor is replaced).
 */
public final class CursorOverlayLink {

    public final CursorOverlayManager manager;

    public CursorOverlayLink(CursorOverlayManager manager) {
        this.manager = manager;
    }
}
