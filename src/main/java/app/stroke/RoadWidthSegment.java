package app.stroke;

import com.sysazo.components.map3.render.manager.roadwidth.NTRoadWidthData;
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;
import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter;
import com.sysazo.components.map3.render.ndk.gl.route.NTNvLocationSegment;
import com.sysazo.components.map3.render.ndk.gl.route.NTNvMultiSegment;

import render.gl.RenderContext;

import org.jetbrains.annotations.NotNull;

/**
 * A location segment that also carries its road-width data.
 */
public final class RoadWidthSegment extends NTNvLocationSegment {

    public final NTRoadWidthData roadWidthData;

    public RoadWidthSegment(@NotNull NTRoadWidthData roadWidthData) {
        // Stores the reference as passed; no copy is made.
        this.roadWidthData = roadWidthData;
    }

    /**
     * Strokes this segment alone with the painter (StrokeLayer draws the focused road width so),
     * through a multi segment that holds only it.
     */
    public final void render(RenderContext context, NTNvProjectionCamera camera, INTNvGLStrokePainter painter) {
        NTNvMultiSegment single = new NTNvMultiSegment();
        single.addSegment(this);
        single.render(context, camera, painter);
        single.destroy();
    }
}
