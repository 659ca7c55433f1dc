/*
 * Route segment for one mesh cluster that also keeps its points as a plain location list, so the
 * layer's tap search can find the nearest point; the constructor fixes its simplification
 * tolerance and zoom level.
 */
package map.meshcluster;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.render.manager.meshcluster.NTMeshClusterData;
import com.sysazo.components.map3.render.ndk.gl.route.NTNvLocationSegment;

import java.util.ArrayList;
import java.util.List;

public final class ClusterSegment extends NTNvLocationSegment {

    private static final int TOLERANCE = 1800;
    private static final float REDUCT_ZOOM_LEVEL = 13.0f;

    public List<NTGeoLocation> locations;

    public final NTMeshClusterData clusterData;

    public ClusterSegment(NTMeshClusterData data) {
        clusterData = data;
        setTolerance(TOLERANCE);
        setReductZoomLevel(REDUCT_ZOOM_LEVEL);
    }

    @Override
    public void setLocationIntegerList(List<List<Integer>> coordinateList) {
        super.setLocationIntegerList(coordinateList);
        // A new list is built on each call, so a list handed out earlier is left unchanged. Each
        // pair is read in reverse: element 1 is the first constructor argument and element 0 the
        // second.
        locations = new ArrayList<>();
        for (List<Integer> pair : coordinateList) {
            NTGeoLocation location = new NTGeoLocation(
                    pair.get(1).intValue(), pair.get(0).intValue());
            locations.add(location);
        }
    }

    @Override
    public void setLocationList(List<NTGeoLocation> locationList) {
        super.setLocationList(locationList);
        // Holds the caller's list itself, so later changes to that list show up in hit tests.
        locations = locationList;
    }
}
