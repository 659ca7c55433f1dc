/*
 * Groups cluster segments by line style and draws the segments of one style at a time through a
 * single reused multi-segment. The layer adds segments with addSegment and calls render once per
 * style and painter each frame. When handling taps, the layer reads segmentsByInfo, enabled and
 * clickListener while holding this object's lock. All three methods here synchronize on that same
 * lock, so drawing, adding, releasing and tap searches never overlap.
 */
package map.meshcluster;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.render.manager.meshcluster.NTMeshClusterData;
import com.sysazo.components.map3.render.manager.meshcluster.NTMeshClusterLineInfo;
import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter;
import com.sysazo.components.map3.render.ndk.gl.route.NTNvMultiSegment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.map.GLCamera;
import render.gl.GlRenderContext;

public final class MeshClusterBucket {
    public boolean enabled;
    /**
     * Reused by every render call, which clears it and then adds only the segments of the
     * requested style.
     */
    public final NTNvMultiSegment multiSegment = new NTNvMultiSegment();
    // 線情報ごとのセグメント
    public final HashMap<NTMeshClusterLineInfo, List<ClusterSegment>> segmentsByInfo = new HashMap<>();

    /**
     * Notified by the layer on a tap. It may be null; the hit still counts as handled, but nobody
     * is told.
     */
    public ClusterClickListener clickListener;

    public interface ClusterClickListener {

        void onClickMeshCluster(NTMeshClusterData clusterData, NTGeoLocation point);
    }


    public synchronized void addSegment(NTMeshClusterLineInfo lineInfo, ClusterSegment segment) {
        // Segments under equal line-info keys, by the key's equals and hashCode, share one list.
        // Adding the same segment twice stores it twice.
        if (segmentsByInfo.containsKey(lineInfo)) {
            segmentsByInfo.get(lineInfo).add(segment);
        } else {
            ArrayList<ClusterSegment> list = new ArrayList<>();
            list.add(segment);
            segmentsByInfo.put(lineInfo, list);
        }
    }


    /**
     * 線を全て開放.
     */
    public synchronized void release() {
        Iterator<Map.Entry<NTMeshClusterLineInfo, List<ClusterSegment>>> iterator = segmentsByInfo.entrySet().iterator();
        while (iterator.hasNext()) {
            List<ClusterSegment> list = iterator.next().getValue();
            for (ClusterSegment segment : list) {
                segment.destroy();
            }
        }

        // Segments are destroyed before the map is cleared, so none is dropped without being
        // freed; the shared multi-segment is destroyed last.
        segmentsByInfo.clear();

        multiSegment.destroy();
    }

    /**
     * 描画.
     */
    public synchronized void render(GlRenderContext context, GLCamera camera, NTMeshClusterLineInfo lineInfo, INTNvGLStrokePainter painter) {
        if (camera == null || painter == null) {
            return;
        }
        // Nothing is drawn when this bucket holds no segments for the requested style.
        if (segmentsByInfo.isEmpty() || !segmentsByInfo.containsKey(lineInfo)) {
            return;
        }

        // Clearing first keeps segments from the previously rendered style out of this draw.
        multiSegment.clear();
        List<ClusterSegment> segments = segmentsByInfo.get(lineInfo);
        for (ClusterSegment segment : segments) {
            multiSegment.addSegment(segment);
        }

        multiSegment.render(context, camera, painter);
    }
}
