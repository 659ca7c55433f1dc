package app.overlay3;

import android.graphics.PointF;

import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;

import app.map.math.Matrix2;
import app.traffic.Anchor;
import render.gl.RenderContext;

/**
 * Textured sprite that can be drawn with a model matrix.
 */
public interface Sprite {

    /**
     * Multiplies the alpha used by the next draw; colour and texture are unchanged.
     */
    void setAlpha(float alpha);

    int getWidth();

    int getHeight();

    void draw(RenderContext rc, NTNvProjectionCamera camera, Matrix2 modelMatrix);

    void dispose();

    /**
     * Offset of the anchor within the image, in pixels, measured from the quad's origin corner.
     */
    PointF anchorOffset(Anchor anchor);

}
