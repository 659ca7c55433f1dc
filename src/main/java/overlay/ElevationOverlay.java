/*
 * A UI element that draws an elevation renderer on each frame and reports when that drawing
 * changed. It does nothing in update or onUnload, handles no gestures, and destroys the renderer
 * in onDestroy. renderer and context are public fields set from outside; while renderer is null,
 * drawing and destruction are skipped.
 */
package overlay;

import android.content.Context;

import com.sysazo.components.map3.render.ndk.gl.elevation.NTNvElevationRenderer;

import app.map.Environment;
import app.map.NavMapRenderer;

import render.gl.GlRenderContext;

import map.mesh.TouchEvent;

import ui.BaseUiElement;

public final class ElevationOverlay extends BaseUiElement {
    public NTNvElevationRenderer renderer;
    public Context context;

    @Override
    public final void update(GlRenderContext renderContext) {
    }

    @Override
    public final synchronized void drawContent(GlRenderContext renderContext, Environment environment) {
        NTNvElevationRenderer renderer = this.renderer;
        if (renderer != null) {
            // The environment must be a NavMapRenderer, or this cast throws ClassCastException;
            // when draw returns true, notifyChanged is called.
            boolean changed = renderer.draw(renderContext, ((NavMapRenderer) environment).camera, false);
            if (changed) {
                notifyChanged();
            }
        }
    }

    @Override
    public final boolean handleGesture(TouchEvent event) {
        return false;
    }

    @Override
    public final void onDestroy() {
        NTNvElevationRenderer renderer = this.renderer;
        if (renderer == null) {
            return;
        }
        renderer.destroy();
    }

    @Override
    public final void onUnload() {
    }

    public ElevationOverlay(Environment environment) {
        super(environment);
    }
}
