/*
 * Base for overlays backed by a native polygon: draw renders it with the map camera, hitTest
 * checks a world point against it, and intersectsBounds tests the cached bounds rect. draw,
 * hitTest and release lock the overlay; release destroys the polygon and clears polygon and bounds
 * together.
 */
package overlay2;

import android.graphics.Color;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTGeoRect;
import com.sysazo.components.map3.render.ndk.gl.polygon.NTNvGLPolygon;

import app.map.Environment;
import app.map.NavMapRenderer;

import render.gl.GlRenderContext;

public abstract class PolygonOverlay extends Overlay {

    private static final int MARKER_COLOR_FILL = Color.argb(0x40, 0xFF, 0x00, 0x40);
    private static final int MARKER_COLOR_STROKE = Color.argb(0xFF, 0xFF, 0x00, 0x40);

    public NTNvGLPolygon polygon;
    public NTGeoRect bounds;

    @Override
    public final void unload() {
    }

    @Override
    void release() {
        synchronized (this) {
            if (polygon != null) {
                polygon.destroy();
                polygon = null;
                bounds = null;
            }
        }
    }

    @Override
    void releaseRenderResources(final GlRenderContext context) {
    }

    @Override
    public final boolean intersectsBounds(final NTGeoRect rect) {
        // The field is read once into a local, so a release on another thread between the check
        // and the use cannot null it.
        final NTGeoRect bounds = this.bounds;
        // Null bounds, as after release, keep the overlay out of OverlayManager's visible list.
        if (bounds == null) {
            return false;
        }
        return bounds.intersects(rect);
    }

    @Override
    public final boolean hitTest(final NTGeoLocation location) {
        synchronized (this) {
            if (polygon == null) {
                return false;
            }
            return polygon.intersectsPointByWorld(location);
        }
    }

    @Override
    public final void draw(final GlRenderContext context, final Environment env) {
        synchronized (this) {
            if (polygon == null) {
                return;
            }
            polygon.render(context, ((NavMapRenderer) env).camera);
        }
    }

}
