package regulation;

import java.util.HashMap;
import java.util.Map;

import app.traffic.RoadType;

/**
 * A mesh's regulation lines, one list per road type.
 */
public class LineSegmentGroups {

    public final Map<RoadType, LineSegmentList> segmentListMap = new HashMap<>();
}
