/*
 * Screen-aligned marker pinned to a map location. On first use, or after dirty is set, draw resets
 * the sprite and builds a texture from createBitmap. It then places the sprite at the location's
 * screen point.
 */
package map.typhoon;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;

import com.sysazo.components.common.location.NTGeoLocation;

import app.map.GLCamera;
import app.overlay3.TextureSprite;
import marker.Marker;
import render.gl.GlRenderContext;

public abstract class MarkerOverlay {

    public final Context context;
    public final NTGeoLocation location;
    public final Marker sprite;
    public boolean dirty = false;

    public MarkerOverlay(Context context, NTGeoLocation location) {
        this.context = context;
        this.location = location;
        // The starting position is a placeholder; draw sets the real position every frame.
        sprite = new Marker(Float.MIN_VALUE, Float.MIN_VALUE);
    }

    public abstract Bitmap createBitmap(Context context);

    public void draw(GlRenderContext glRenderContext, GLCamera camera) {
        if (location == null) return;
        if (dirty) {
            sprite.reset();
            // dirty is cleared right after the reset, so one change causes one reset.
            dirty = false;
        }

        if (sprite.getTexture(Marker.ButtonState.NORMAL) == null) {
            Bitmap bitmap = createBitmap(context);
            // A null bitmap stops drawing before the projection is switched, so the camera is left
            // as it was.
            if (bitmap == null) return;
            TextureSprite textureSprite = new TextureSprite(glRenderContext, bitmap);
            sprite.setTexture(textureSprite, Marker.ButtonState.NORMAL);
            bitmap.recycle();
        }

        // Draws in 2D screen projection and restores perspective projection afterwards.
        camera.setProjectionOrtho2D();
        PointF point = camera.worldToClient(location);
        sprite.setPosition(point.x, point.y);
        sprite.draw(glRenderContext, camera);
        camera.setProjectionPerspective();
    }
}
