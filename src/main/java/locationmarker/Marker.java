package locationmarker;

import app.overlay3.Sprite;

/**
 * The state of the location marker (the car icon): whether the accuracy circle is shown and the
 * texture that replaces the layer's icon. Changes are batched between beginUpdate and endUpdate;
 * the last endUpdate of a batch tells the listener once.
 */
public final class Marker {

    /** No custom texture: the layer's own icon is drawn. */
    public static final Sprite DEFAULT_TEXTURE = null;

    public boolean showCircle = true;

    public boolean customTexture;

    public Sprite texture = DEFAULT_TEXTURE;

    public Runnable listener;

    private int updateDepth;

    public synchronized void beginUpdate() {
        updateDepth++;
    }

    public void endUpdate() {
        Runnable changed;
        synchronized (this) {
            if (updateDepth == 0 || --updateDepth != 0) {
                return;
            }
            changed = listener;
        }
        if (changed != null) {
            changed.run();
        }
    }
}
