/*
 * Draws one bitmap icon as a lettering item. The texture is loaded lazily from iconResId on the
 * first draw and disposed by prepare, so the next draw reloads it.
 */
package app.lettering;

import android.content.Context;

import com.sysazo.components.map3.render.manager.mapspot.NTMapSpotLetteringStyleInfoModifier;

import app.map.Environment;
import app.map.NavMapRenderer;
import app.overlay3.TextureHandle;

import render.gl.GlRenderContext;
import render.gl.RenderContext;

public final class LetteringIconItem extends LetteringItem {

    public Context context;
    public int iconResId;
    public TextureHandle sprite;
    public float spriteWidth;
    public float spriteHeight;

    @Override
    public void prepare(RenderContext renderContext) {
        // Only drops the texture; the reload waits until the next draw, which has a GL context.
        if (sprite != null) {
            sprite.dispose();
            sprite = null;
        }
    }

    @Override
    public void draw(GlRenderContext gl, Environment renderer, NTMapSpotLetteringStyleInfoModifier styleModifier) {
        if (sprite == null) {
            // Caches the pixel size of the texture once per load.
            sprite = new TextureHandle(context, gl, iconResId, ((NavMapRenderer) renderer).sparseLayerHolder);
            spriteWidth = sprite.imageWidth;
            spriteHeight = sprite.imageHeight;
        }
        sprite.alpha = opacity;

        // The drawn size is the image size times the modifier scale, if any, times the item scale.
        // For example, a 32x32 icon with modifier scale 1.5 and item scale 2 is drawn at 96x96,
        // while the source rectangle stays the full 32x32 image.
        float spriteScaleW = spriteWidth;
        float spriteScaleH = spriteHeight;
        if (styleModifier != null) {
            spriteScaleW *= styleModifier.getScale();
            spriteScaleH *= styleModifier.getScale();
        }

        sprite.drawQuad(
                gl, ((NavMapRenderer) renderer).camera,
                0f, 0f, spriteWidth, spriteHeight,
                position.x, position.y,
                spriteScaleW * scale, spriteScaleH * scale, true);
    }
}
