/*
 * Hands each frame to a thunder renderer and requests another frame whenever that renderer reports
 * it still needs animation, so drawing continues until the renderer returns false. thunderRenderer
 * must be assigned before the first draw or destroy; onDestroy releases it, and the layer ignores
 * gestures.
 */
package app.thunder;

import com.sysazo.components.map3.render.ndk.gl.grid.NTNvGridRenderer;
import com.sysazo.components.map3.render.ndk.gl.thunder.NTNvThunderRenderer;

import app.map.Environment;
import app.map.GLCamera;
import app.map.NavMapRenderer;

import render.gl.GlRenderContext;

import map.mesh.TouchEvent;

import ui.BaseUiElement;

public final class ThunderLayer extends BaseUiElement {

    public NTNvThunderRenderer thunderRenderer;

    public ThunderLayer(Environment environment) {
        super(environment);
    }

    @Override
    public final void update(GlRenderContext ctx) {}

    @Override
    public final synchronized void drawContent(GlRenderContext ctx, Environment environment) {
        NTNvGridRenderer gridRenderer = this.thunderRenderer;
        NavMapRenderer env = (NavMapRenderer)environment;
        GLCamera camera = env.camera;
        // The result is unused, and the call throws NullPointerException if datumSettings is null.
        env.datumSettings.getClass();
        boolean needAnim = gridRenderer.draw(ctx, camera, false);
        if (needAnim) {
            this.notifyChanged();
        }
    }

    @Override
    public final boolean handleGesture(TouchEvent touchEvent) {
        return false;
    }

    @Override
    public final void onDestroy() {
        this.thunderRenderer.destroy();
    }

    @Override
    public final void onUnload() {}
}
