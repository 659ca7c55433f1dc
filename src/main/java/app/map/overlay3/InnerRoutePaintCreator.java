/*
 * Supplies the route renderer with a solid stroke painter for the inner line of a traffic forecast
 * section route. The color is looked up from the inner color resource through the layer's map
 * context each time a painter is created, and the stroke width is fixed at construction.
 */
package app.map.overlay3;


import com.sysazo.local.trafficmap.R;
import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter;
import com.sysazo.components.map3.render.ndk.gl.NTNvGLStrokeSolidPainter;
import com.sysazo.components.map3.render.ndk.gl.route.NTNvRoutePaintCreator;

import org.jetbrains.annotations.NotNull;

import androidx.core.content.ContextCompat;

public final class InnerRoutePaintCreator extends NTNvRoutePaintCreator {
    public final NoopMapLayer layer;
    public final float strokeWidth;

    public InnerRoutePaintCreator(NoopMapLayer layer, float strokeWidth) {
        this.layer = layer;
        this.strokeWidth = strokeWidth;
    }

    @NotNull
    @Override
    public final INTNvGLStrokePainter onCreatePainter() {
        //noinspection ConstantConditions
        return new NTNvGLStrokeSolidPainter(
                ContextCompat.getColor(layer.mapContext, R.color.traffic_forecast_section_route_inner_color),
                strokeWidth);
    }
}
