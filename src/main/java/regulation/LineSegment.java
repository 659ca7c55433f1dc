package regulation;

import com.sysazo.components.map3.render.manager.trafficinfo.NTTrafficRegulationData;
import com.sysazo.components.map3.render.ndk.gl.route.NTNvLocationSegment;

/**
 * One line of a traffic regulation, with the regulation it shows.
 */
public class LineSegment extends NTNvLocationSegment {

    public NTTrafficRegulationData data;

    /** Points closer than this many pixels (Manhattan distance) are merged when thinned. */
    private float mManhattanReduction;

    public void setManhattanReduction(float reduction) {
        mManhattanReduction = reduction;
    }
}
