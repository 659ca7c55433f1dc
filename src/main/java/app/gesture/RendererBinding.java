package app.gesture;

import app.bridge.GlSurfaceBase;

/**
 * Constructed by TouchGlSurfaceView and handed to its setRenderer call.
 */
public final class RendererBinding implements GlSurfaceBase.RendererListener {

    public final TouchGlSurfaceView renderer;

    public RendererBinding(TouchGlSurfaceView renderer) {
        this.renderer = renderer;
    }
}
