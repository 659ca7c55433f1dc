/*
 * Pairs one new native multi-segment with an empty list of figure segments and a visibility flag
 * that starts false.
 */
package map.geojson.render;

import com.sysazo.components.map3.render.ndk.gl.route.NTNvMultiSegment;

import java.util.ArrayList;

public final class SegmentGroup {
    public final NTNvMultiSegment route;
    public final ArrayList<GeoJsonFigureSegment> segments;
    public boolean visible;

    public SegmentGroup() {
        this.route = new NTNvMultiSegment();
        this.segments = new ArrayList<>();
        this.visible = false;
    }
}
