/*
 * A no-argument function that draws the overlay's visible icons. It clears and renders framebuffer
 * A, resets the render context with source-alpha blending, and then draws each icon shifted by the
 * layer's labelOffset. It returns Unit, as a Kotlin Function0 must.
 */
package app.annotation;

import android.graphics.PointF;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.map.Environment;
import render.gl.BlendFactor;
import render.gl.GlRenderContext;
import render.gl.RenderContext;

public final class RenderCallback implements Function0 {
    public final SymbolOverlayLayer owner;
    public final RenderContext renderState;
    public final Environment transform;

    public RenderCallback(SymbolOverlayLayer owner, GlRenderContext renderState, Environment transform) {
        this.owner = owner;
        this.renderState = renderState;
        this.transform = transform;
    }

    @Override
    public final Object invoke() {
        SymbolOverlayLayer owner = this.owner;
        // The white clear is added as a layer before render, so the framebuffer is cleared before
        // it is drawn.
        owner.framebufferA.addLayer(SymbolOverlayLayer.COLOR_CLEAR_WHITE);
        owner.framebufferA.render();

        RenderContext renderState = this.renderState;
        Environment transform = this.transform;
        // The context is released before the blend factors are set, so the icon draws below use
        // only this blend setup.
        renderState.release();
        renderState.setViewport(BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA);

        // Draw each icon shifted by the label offset, then restore its original offset
        for (AnnotationItem annotation : owner.visibleIcons) {
            PointF offset = annotation.getOffset();
            // Example: offset (3, 4) with labelOffset 2 draws at (5, 6). The same amount is added
            // to both axes.
            annotation.setOffset(new PointF(offset.x + owner.labelOffset, offset.y + owner.labelOffset));
            annotation.draw(renderState, transform);
            // This restores the stored offset after drawing. Without it, the shift would build up
            // on every frame, for example (5, 6), then (7, 8).
            annotation.setOffset(new PointF(offset.x, offset.y));
        }
        return Unit.INSTANCE;
    }
}
