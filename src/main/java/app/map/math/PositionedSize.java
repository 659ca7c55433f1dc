package app.map.math;

import com.sysazo.components.map3.render.layer.internal.math.NTVector2;

public final class PositionedSize {
    public final NTVector2 position;
    public float width;
    public float height;

    /**
     * The arguments are x, y, width and height, in that order.
     */
    public PositionedSize(float f, float f2, float f3, float f4) {
        this.position = new NTVector2(f, f2);
        this.width = f3;
        this.height = f4;
    }
}
