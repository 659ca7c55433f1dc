/*
 * Draws one screen-space quad per frame, with its four float fields packed into a FloatColor for
 * the quad renderer, and does nothing on update, gestures or teardown. Before drawing it switches
 * the camera to a 2D orthographic projection and spans the quad from the bottom of the camera's
 * sky rect across the client width and height.
 */
package app.sky;

import app.color.FloatColor;

import app.map.Environment;
import app.map.GLCamera;
import app.map.NavMapRenderer;

import render.gl.GlRenderContext;
import render.gl.ScreenQuadRenderer;

import map.mesh.TouchEvent;

import ui.BaseUiElement;

public final class SkyLayer extends BaseUiElement {

    public ScreenQuadRenderer renderer;

    public float rectLeft;
    public float rectTop;
    public float rectRight;
    public float rectBottom;

    public SkyLayer(Environment environment) {
        super(environment);
    }

    @Override
    public final void update(GlRenderContext ctx) {}

    @Override
    public final synchronized void drawContent(GlRenderContext ctx, Environment env) {
        // A -1 in any of the four fields turns drawing off. The fields start at 0, so this check
        // only skips once a caller sets one of them to -1.
        if (this.rectLeft == -1.0F || this.rectTop == -1.0F || this.rectRight == -1.0F || this.rectBottom == -1.0F) {
            return;
        }

        NavMapRenderer env_ = (NavMapRenderer)env;
        GLCamera camera = env_.camera;
        camera.setProjectionOrtho2D();

        final float skyRectBottom = camera.getSkyRect().bottom;
        final float clientWidth = camera.getClientWidth();
        final float clientHeight = camera.getClientHeight();

        final ScreenQuadRenderer qr = this.renderer;
        final float rl = this.rectLeft;
        final float rt = this.rectTop;
        final float rr = this.rectRight;
        final float rb = this.rectBottom;
        FloatColor rect = new FloatColor(rl, rt, rr, rb);
        // renderer must be assigned before the first draw that passes the check above, or this
        // call throws NullPointerException.
        qr.drawQuad(ctx, camera, null, 0, skyRectBottom, clientWidth, clientHeight, rect, false);
    }

    @Override
    public final boolean handleGesture(TouchEvent touchEvent) {
        return false;
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final synchronized void onUnload() {}
}
