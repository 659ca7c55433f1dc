/*
 * Base type for map overlays drawn by OverlayManager. visible gates drawing and clickable gates
 * hitTest, which defaults to false, so an overlay that does not override it never takes a tap.
 */
package overlay2;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTGeoRect;

import app.map.Environment;

import render.gl.GlRenderContext;

public abstract class Overlay {

    public boolean visible;
    public boolean clickable;

    abstract void release();

    public abstract void unload();

    abstract void releaseRenderResources(final GlRenderContext context);

    public abstract void draw(final GlRenderContext context, final Environment env);

    public abstract boolean intersectsBounds(final NTGeoRect rect);

    public boolean hitTest(final NTGeoLocation location) {
        return false;
    }

}
