/*
 * Holds a mutable width and height together with a position vector; the vector reference is fixed
 * at construction.
 */
package app.map.math;

import com.sysazo.components.map3.render.layer.internal.math.NTVector2;

public final class PositionedSize {
    public final NTVector2 position;
    public float width;
    public float height;

    public PositionedSize(float x, float y, float width, float height) {
        this.position = new NTVector2(x, y);
        this.width = width;
        this.height = height;
    }
}
