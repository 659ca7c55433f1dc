/*
 * Base for the pieces drawn around a map-spot lettering. MapSpotLettering sets position from the
 * anchor and opacity from the spot's alpha before each draw.
 */
package app.lettering;

import android.graphics.RectF;

import com.sysazo.components.map3.render.layer.internal.math.NTVector2;
import com.sysazo.components.map3.render.manager.mapspot.NTMapSpotLetteringStyleInfoModifier;

import app.map.Environment;
import app.traffic.Anchor;

import render.gl.GlRenderContext;
import render.gl.RenderContext;

public abstract class LetteringItem {

    public boolean visible = true;
    /**
     * A negative priority draws the item below the spot's marker. Zero or above draws it on top.
     */
    public int priority = 0;
    public Anchor anchor = Anchor.CENTER;
    public NTVector2 position;
    public float opacity;
    public float scale;

    public abstract void prepare(RenderContext renderContext);
    public abstract void draw(GlRenderContext gl, Environment renderer, NTMapSpotLetteringStyleInfoModifier styleModifier);

    public void setPosition(final NTVector2 vector) {
        position = vector;
    }

    /**
     * 当たり判定用の矩形を返す
     */
    public RectF getBounds() {
        // Returning null makes updateItemAnchors skip the free-space test and leave visible
        // unchanged.
        return null;
    }
}
