/*
 * Map layer that draws snow depth through a native renderer using the map camera. It calls
 * notifyChanged whenever a draw reports a change, reports every gesture as unhandled and destroys
 * the renderer when the layer is destroyed.
 */
package layer2;

import com.sysazo.components.map3.render.ndk.gl.snowdepth.NTNvSnowDepthRenderer;

import app.map.Environment;
import app.map.NavMapRenderer;

import map.mesh.TouchEvent;

import render.gl.GlRenderContext;

import ui.BaseUiElement;

/**
 * 積雪帯表示レイヤ
 */
public final class GridSnowLayer extends BaseUiElement {

    /**
     * Not assigned in this class, yet drawContent and onDestroy both dereference it, so it must be
     * set before either runs.
     */
    public NTNvSnowDepthRenderer snowDepthRenderer;

    public GridSnowLayer(Environment environment) {
        super(environment);
    }


    @Override
    public final void update(GlRenderContext glRenderContext) {
    }

    /**
     * Synchronized on the layer, so two draws never run at the same time.
     */
    @Override
    public final synchronized void drawContent(final GlRenderContext glRenderContext,
            final Environment environment) {
        // environment must be a NavMapRenderer; otherwise the cast throws ClassCastException.
        NavMapRenderer renderer = (NavMapRenderer) environment;
        // Draws with the renderer's camera and false as the third argument; a true result leads to
        // notifyChanged.
        if (snowDepthRenderer.draw(
                glRenderContext,
                renderer.camera,
                false
        )) {
            notifyChanged();
        }
    }

    @Override
    public final boolean handleGesture(final TouchEvent touchEvent) {
        // Returns false for every touch event.
        return false;
    }

    @Override
    public final void onDestroy() {
        snowDepthRenderer.destroy();
    }

    @Override
    public final void onUnload() {
    }
}
