/*
 * Holds one route's drawing state: a multi segment and a list of location segments, both new and
 * empty per holder, and a road width line style built from the map GL context with default
 * parameters. The two collections are final, while lineStyle can be replaced after construction.
 */
package app.stroke;

import com.sysazo.components.map3.render.NTMapGLContext;
import com.sysazo.components.map3.render.manager.roadwidth.tool.NTRoadWidthLineStyle;
import com.sysazo.components.map3.render.ndk.gl.route.NTNvLocationSegment;
import com.sysazo.components.map3.render.ndk.gl.route.NTNvMultiSegment;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class RouteSegmentHolder {

    public final NTNvMultiSegment multiSegment = new NTNvMultiSegment();

    public final ArrayList<NTNvLocationSegment> segments = new ArrayList<>();

    @NotNull
    public NTRoadWidthLineStyle lineStyle;

    public RouteSegmentHolder(@NotNull NTMapGLContext context) {
        // all other style parameters use their defaults
        this.lineStyle = new NTRoadWidthLineStyle(context);
    }
}
