/*
 * Hands out TextureSprites, reusing a pooled one when available. obtain is synchronized; a pooled
 * sprite receives the new bitmap through updateBitmap, otherwise a new sprite is built with
 * edge-clamped, linearly filtered options.
 */
package app.overlay3;

import android.graphics.Bitmap;

import java.util.LinkedList;

import render.gl.FilterMode;
import render.gl.RenderContext;
import render.gl.Texture;
import render.gl.WrapMode;

public final class SpritePool {

    public final LinkedList pool;

    public SpritePool() {
        pool = new LinkedList();
    }

    public final synchronized TextureSprite obtain(RenderContext rc, Bitmap bitmap) {
        TextureSprite sprite = (TextureSprite) pool.poll();

        if (sprite == null) {
            final Texture.TextureOptions options = new Texture.TextureOptions(WrapMode.CLAMP_TO_EDGE, WrapMode.CLAMP_TO_EDGE,
                    FilterMode.LINEAR, FilterMode.LINEAR);

            sprite = new TextureSprite(rc, bitmap, options);
        } else {
            sprite.updateBitmap(rc, bitmap);
        }
        return sprite;
    }

}
