package app.stroke;

import com.sysazo.components.map3.render.manager.roadwidth.NTRoadWidthData;
import com.sysazo.components.map3.render.ndk.gl.route.NTNvLocationSegment;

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
}
