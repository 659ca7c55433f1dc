/*
 * Draws mesh cluster lines on the map and turns a tap into a click on the nearest line. On each
 * frame, drawContent copies the renderer's camera into its own camera. It also snapshots
 * clusterBuckets into visibleBuckets, and the visible, priority-sorted line styles into
 * visibleInfos. handleGesture and onClickAt work from those snapshots and that copied camera, so a
 * tap is tested against what was last drawn. painterMap decides which styles exist and which
 * painters stroke each one.
 */
package map.meshcluster;

import android.content.Context;
import android.graphics.RectF;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTLocationUtil;
import com.sysazo.components.map3.render.manager.meshcluster.NTMeshClusterLineInfo;
import com.sysazo.components.map3.render.ndk.NTNvCamera;
import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

import app.color.BoundingBox;
import app.map.Environment;
import app.map.NavMapRenderer;
import app.symbol.ListFactory;
import geo.GeoUtils;
import map.mesh.TouchEvent;
import render.gl.GlRenderContext;
import ui.BaseUiElement;

public final class MeshClusterLayer extends BaseUiElement {

    public final List<MeshClusterBucket> clusterBuckets;
    /**
     * Copy of clusterBuckets taken at the start of each draw, reused by the tap search.
     */
    public final List<MeshClusterBucket> visibleBuckets;

    public final PriorityComparator priorityComparator = new PriorityComparator();
    /**
     * Maps each line style to the painters that stroke it, in list order. A style missing here is
     * neither drawn nor hit-tested.
     */
    public final LinkedHashMap<NTMeshClusterLineInfo, List<INTNvGLStrokePainter>> painterMap;

    /**
     * Visible styles in ascending priority, rebuilt on every draw.
     */
    public final ArrayList<NTMeshClusterLineInfo> visibleInfos;
    public final int hitRadius;
    public final NTNvCamera camera;

    public MeshClusterLayer(Context context, Environment environment) {
        super(environment);
        // Tap tolerance of 28 density-independent pixels, e.g. 56 pixels at density 2.0.
        hitRadius = (int)(context.getResources().getDisplayMetrics().density * 28.0F);
        camera = new NTNvCamera();
        clusterBuckets = ListFactory.newSynchronizedList();
        visibleBuckets = ListFactory.newSynchronizedList();
        painterMap = new LinkedHashMap<>();
        visibleInfos = new ArrayList<>();
    }

    @Override
    public void update(GlRenderContext context) {
    }

    @Override
    public synchronized void drawContent(GlRenderContext context, Environment environment) {
        // The copy keeps the camera of the last drawn frame, which handleGesture later uses to
        // convert touch points.
        camera.set(((NavMapRenderer) environment).camera);
        ((NavMapRenderer) environment).camera.setProjectionPerspective();
        visibleBuckets.clear();
        visibleBuckets.addAll(clusterBuckets);
        if (visibleBuckets == null || visibleBuckets.isEmpty()) {
            return;
        }

        if (painterMap == null || painterMap.isEmpty()) {
            return;
        }

        // Styles whose isVisible is false are dropped here, so they are neither drawn nor
        // tappable.
        visibleInfos.clear();
        visibleInfos.addAll(painterMap.keySet());
        Iterator<NTMeshClusterLineInfo> iterator = visibleInfos.iterator();
        while (iterator.hasNext()) {
            if (!iterator.next().isVisible()) {
                iterator.remove();
            }
        }
        // Ascending order puts the highest-priority style last, so it is drawn after the others.
        // If the sort throws IllegalArgumentException, drawing goes on with the list as it stands.
        try {
            Collections.sort(visibleInfos, priorityComparator);
        } catch (IllegalArgumentException ignore) {
        }

        // The loops run by style, then painter, then bucket, so one painter finishes every bucket
        // before the next painter of the same style starts.
        for (NTMeshClusterLineInfo lineInfo : visibleInfos) {
            for (INTNvGLStrokePainter painter : painterMap.get(lineInfo)) {
                for (MeshClusterBucket bucket : visibleBuckets) {
                    bucket.render(context, ((NavMapRenderer) environment).camera, lineInfo, painter);
                }
            }
        }
    }

    @Override
    public void onUnload() {
    }

    @Override
    public void onDestroy() {
        camera.destroy();
    }

    @Override
    public synchronized boolean handleGesture(TouchEvent e) {
        if (painterMap.isEmpty()) {
            return false;
        }

        if (e.action != TouchEvent.TouchAction.TOUCH_UP) {
            return false;
        }

        // Taps inside the camera's sky area are ignored.
        RectF skyRect = camera.getSkyRect();
        if (skyRect.contains(e.point.x, e.point.y)) {
            return false;
        }

        if (e.action == TouchEvent.TouchAction.TOUCH_UP) {
            if (onClickAt(camera.clientToWorld(e.point.x, e.point.y))) {
                return true;
            }
        }
        return false;
    }

    public boolean onClickAt(NTGeoLocation location) {
        // delta is the tap radius converted to degrees at the current zoom. The box spans delta on
        // each axis, half on each side; e.g. delta 0.004 gives ±0.002 around the tap.
        final double delta = hitRadius * GeoUtils.degreesPerPixel(
                camera.getTileZoomLevel(), camera.getTileSize(), location);
        final BoundingBox box = new BoundingBox(
                new NTGeoLocation(location.getLatitude() - delta / 2.0, location.getLongitude() - delta / 2.0),
                new NTGeoLocation(location.getLatitude() + delta / 2.0, location.getLongitude() + delta / 2.0));

        final ArrayList<NTMeshClusterLineInfo> infos = new ArrayList<>(visibleInfos);
        // Reversed so the highest-priority style is searched first. Because the comparison below
        // is strictly less-than, a tie in distance keeps the earlier, higher-priority style.
        Collections.reverse(infos);

        // Buckets are tried in order, and the first one with any hit ends the search, even if a
        // later bucket has a nearer segment.
        for (MeshClusterBucket bucket : visibleBuckets) {
            // Locking the bucket keeps render, addSegment and release from changing its segments
            // during the search.
            synchronized (bucket) {
                if (bucket.enabled && !bucket.segmentsByInfo.isEmpty()) {
                    // タップ位置に最も近いセグメントを探す
                    LinkedList<ClusterSegment> hits = new LinkedList<>();
                    ClusterSegment nearestSegment = null;
                    int nearestDistance = Integer.MAX_VALUE;
                    NTGeoLocation nearestLocation = null;
                    for (NTMeshClusterLineInfo lineInfo : infos) {
                        if (!bucket.segmentsByInfo.containsKey(lineInfo)) {
                            continue;
                        }
                        hits.clear();
                        for (ClusterSegment segment : bucket.segmentsByInfo.get(lineInfo)) {
                            // The box test only narrows the candidates; the nearest point on each
                            // candidate's locations decides the winner.
                            if (segment.intersects(box)) {
                                hits.add(segment);
                            }
                        }
                        for (ClusterSegment segment : hits) {
                            NTGeoLocation nearest = NTLocationUtil.calcNearestLocation(location, segment.locations);
                            int distance = NTLocationUtil.getDistance(location, nearest);
                            if (distance < nearestDistance) {
                                nearestSegment = segment;
                                nearestLocation = nearest;
                                nearestDistance = distance;
                            }
                        }
                    }
                    if (nearestSegment != null && nearestLocation != null) {
                        MeshClusterBucket.ClusterClickListener listener = bucket.clickListener;
                        if (listener != null) {
                            listener.onClickMeshCluster(nearestSegment.clusterData, nearestLocation);
                        }
                        // The tap counts as handled even when no listener is set.
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
