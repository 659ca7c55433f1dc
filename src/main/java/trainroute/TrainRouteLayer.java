package trainroute;

import java.util.ArrayList;
import java.util.List;

/**
 * The train route lines that the map shows; the train route manager adds and removes them a mesh at
 * a time.
 */
public class TrainRouteLayer {

    public final List<TrainRouteSegment> routeLists = new ArrayList<>();

    public synchronized void removeSegments(List<TrainRouteSegment> segments) {
        routeLists.removeAll(segments);
    }
}
