package scrollcursor;

import app.map.Environment;
import app.map.layer.EngineLayer;

/**
 * The renderer's scroll cursor layer: current is the cursor it shows, previous the one it showed
 * before. Callers swap them under the manager's lock and then call update(). The cursor itself is
 * drawn by the native engine, as the other engine layers are.
 */
public final class CursorOverlayManager extends EngineLayer {

    public CursorOverlay current;
    public CursorOverlay previous;

    public CursorOverlayManager(Environment environment) {
        super(environment);
    }

    /** The cursor changed: request a new frame. */
    public void update() {
        notifyChanged();
    }
}
