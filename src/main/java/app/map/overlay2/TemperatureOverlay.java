/*
 * A UI element that draws a temperature renderer over the map and never consumes gestures. Each
 * draw passes the environment's camera to the renderer and calls notifyChanged when draw returns
 * true, and destroy releases the renderer.
 */
package app.map.overlay2;

import com.sysazo.components.map3.render.ndk.gl.temperature.NTNvTemperatureRenderer;

import app.map.Environment;
import app.map.NavMapRenderer;

import render.gl.GlRenderContext;

import map.mesh.TouchEvent;

import ui.BaseUiElement;

public final class TemperatureOverlay extends BaseUiElement {

    /**
     * Must be assigned before the first draw or destroy, since both dereference it without a null
     * check.
     */
    public NTNvTemperatureRenderer temperatureRenderer;

    @Override
    public final void update(GlRenderContext glContext) {
        // Nothing
    }

    @Override
    public final synchronized void drawContent(GlRenderContext glContext, Environment environment) {
        // The cast to NavMapRenderer is what reaches the camera, so any other Environment fails
        // here with a ClassCastException.
        if (temperatureRenderer.draw(glContext, ((NavMapRenderer) environment).camera, false)) {
            notifyChanged();
        }
    }

    @Override
    public final boolean handleGesture(TouchEvent event) {
        return false;
    }

    @Override
    public final void onUnload() {
        // Nothing
    }

    @Override
    public final void onDestroy() {
        temperatureRenderer.destroy();
    }

    public TemperatureOverlay(Environment environment) {
        super(environment);
    }
}
