/*
 * Collects the line segments and polygon figures built from GeoJSON data under one display
 * condition, grouping segments by line info and polygons by polygon info. The add methods,
 * destroy, dispose and unload all synchronize on the item; the getters and setClickable do not
 * take that lock. destroy frees segment, route and polygon GL resources and empties both maps.
 * dispose releases polygon textures but keeps geometry and entries, while unload only drops
 * texture references.
 */
package com.sysazo.components.map3.render.manager.geojsonfigure.type;

import com.sysazo.components.map3.render.manager.geojsonfigure.NTGeoJsonFigureCondition;
import com.sysazo.components.map3.render.manager.geojsonfigure.NTGeoJsonFigureLineInfo;
import com.sysazo.components.map3.render.manager.geojsonfigure.NTGeoJsonFigurePolygonInfo;
import com.sysazo.components.map3.render.ndk.gl.polygon.NTNvGLPolygon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import app.overlay3.TextureHandle;

import map.geojson.render.GeoJsonFigureSegment;
import map.geojson.render.PolygonFigure;
import map.geojson.render.SegmentGroup;

import render.gl.RenderContext;

/**
 * GeoJsonデータから生成された線の情報を保持する.
 */
public class NTGeoJsonFigureItem {

    /**
     * 表示条件.
     */
    private NTGeoJsonFigureCondition mCondition;

    /**
     * 線情報.
     */
    private Map<NTGeoJsonFigureLineInfo, SegmentGroup> mSegmentsMap;
    /**
     * 面情報リスト.
     */
    private Map<NTGeoJsonFigurePolygonInfo, List<PolygonFigure>> mPolygonMap;

    /**
     * コンストラクタ.
     *
     * @param condition 表示条件
     */
    public NTGeoJsonFigureItem(NTGeoJsonFigureCondition condition) {
        // Both maps start empty; the condition is kept as given and later read by setClickable.
        mCondition = condition;
        mSegmentsMap = new HashMap<>();
        mPolygonMap = new HashMap<>();
    }

    /**
     * Polygonを追加する.
     */
    public synchronized void addPolygon(NTGeoJsonFigurePolygonInfo polygonInfo, PolygonFigure polygon) {
        // A null info or figure is silently ignored, so the map never holds a null key or a null
        // list element.
        if (polygon == null || polygonInfo == null) {
            return;
        }
        // Figures whose info is equal by equals/hashCode share one list, e.g. adding A then B
        // under equal info leaves the list [A, B]; the first add creates the list.
        if (mPolygonMap.containsKey(polygonInfo)) {
            List<PolygonFigure> polygonList = mPolygonMap.get(polygonInfo);
            Objects.requireNonNull(polygonList).add(polygon);
        } else {
            List<PolygonFigure> polygonList = new ArrayList<>();
            polygonList.add(polygon);
            mPolygonMap.put(polygonInfo, polygonList);
        }
    }

    /**
     * Segmentを追加する.
     */
    public synchronized void addSegment(NTGeoJsonFigureLineInfo lineInfo, GeoJsonFigureSegment segment) {
        // Null input is dropped, as in addPolygon, so no null key or segment is stored.
        if (segment == null || lineInfo == null) {
            return;
        }
        if (mSegmentsMap.containsKey(lineInfo)) {
            SegmentGroup segmentGroup = mSegmentsMap.get(lineInfo);
            // Each segment goes into both the group's route and its segments list; destroy walks
            // that list to free each segment before freeing the route.
            segmentGroup.route.addSegment(segment);
            segmentGroup.segments.add(segment);
        } else {
            SegmentGroup segmentGroup = new SegmentGroup();
            segmentGroup.route.addSegment(segment);
            segmentGroup.segments.add(segment);
            mSegmentsMap.put(lineInfo, segmentGroup);
        }
    }

    /**
     * Each segment is destroyed before its group's route. Clearing the lists and the map
     * afterwards means a repeated call finds nothing left to free.
     */
    public synchronized void destroy() {
        for (Map.Entry<NTGeoJsonFigureLineInfo, SegmentGroup> entry : mSegmentsMap.entrySet()) {
            SegmentGroup segmentGroup = entry.getValue();
            ArrayList<GeoJsonFigureSegment> segments = segmentGroup.segments;
            for (GeoJsonFigureSegment seg : segments) {
                seg.destroy();
            }
            segments.clear();
            segmentGroup.route.destroy();
        }
        mSegmentsMap.clear();
        for (Map.Entry<NTGeoJsonFigurePolygonInfo, List<PolygonFigure>> entry : mPolygonMap.entrySet()) {
            for (PolygonFigure figure : entry.getValue()) {
                // Takes the figure's ReentrantLock and then its monitor, so GL teardown waits for
                // holders of either. Nulling polygon and bounds together lets a repeated
                // destroy skip an already freed figure.
                ReentrantLock lock = figure.lock;
                lock.lock();
                try {
                    synchronized (figure) {
                        NTNvGLPolygon glPolygon = figure.polygon;
                        if (glPolygon != null) {
                            glPolygon.destroy();
                            figure.polygon = null;
                            figure.bounds = null;
                        }
                    }
                } finally {
                    lock.unlock();
                }
            }
        }
        // With the polygon map emptied, later dispose and unload calls find no figures to touch.
        mPolygonMap.clear();

    }

    /**
     * Releases each polygon's texture under the figure's own lock but keeps the GL polygon and the
     * map entries. Texture and resource id are nulled even when no texture was set, so every
     * figure ends with no texture.
     */
    public synchronized void dispose(RenderContext rc) {
        for (Map.Entry<NTGeoJsonFigurePolygonInfo, List<PolygonFigure>> entry : mPolygonMap.entrySet()) {
            for (PolygonFigure polygonFigure : entry.getValue()) {
                ReentrantLock lock = polygonFigure.lock;
                lock.lock();
                try {
                    TextureHandle texture = polygonFigure.texture;
                    if (texture != null) {
                        texture.dispose();
                    }
                    polygonFigure.texture = null;
                    polygonFigure.textureResId = null;
                } finally {
                    lock.unlock();
                }
            }
        }
    }

    /**
     * 表示条件を取得する.
     */
    public NTGeoJsonFigureCondition getCondition() {
        return mCondition;
    }

    /**
     * Lineデータのリストを取得する.
     *
     */
    public Set<NTGeoJsonFigureLineInfo> getLineInfoList() {
        // Returns the map's live key view, so later addSegment or destroy calls change what a
        // caller holding it sees.
        return mSegmentsMap.keySet();
    }

    /**
     * Lineデータリストを取得する.
     */
    public SegmentGroup getMultiSegment(NTGeoJsonFigureLineInfo lineInfo) {
        // Yields null when no segment was added under this info or after destroy.
        return mSegmentsMap.get(lineInfo);
    }

    /**
     * Polygonデータのリストを取得する.
     *
     */
    public Set<NTGeoJsonFigurePolygonInfo> getPolygonInfoList() {
        // Live key view of the polygon map, changed by later add or destroy calls.
        return mPolygonMap.keySet();
    }

    /**
     * Polygonデータリストを取得する.
     */
    public List<PolygonFigure> getPolygonList(NTGeoJsonFigurePolygonInfo polygonInfo) {
        // Yields null for an unknown info or after destroy.
        return mPolygonMap.get(polygonInfo);
    }

    /**
     * The effective value is the condition's clickable flag AND the argument, e.g. condition false
     * with argument true gives false. It is written to every segment group's visible field and
     * every polygon's clickable field.
     */
    public void setClickable(boolean clickable) {
        for (SegmentGroup segmentGroup : mSegmentsMap.values()) {
            boolean visible = getCondition().isClickable() && clickable;
            // An unchanged group is skipped without a write.
            if (segmentGroup.visible == visible) {
                continue;
            }
            segmentGroup.visible = visible;
        }
        for (List<PolygonFigure> polygons : mPolygonMap.values()) {
            for (PolygonFigure polygon : polygons) {
                boolean visible = getCondition().isClickable() && clickable;
                polygon.clickable = visible;
            }
        }
    }

    /**
     * Drops texture references without calling dispose on them and without taking each figure's
     * lock, unlike dispose.
     */
    public synchronized void unload() {
        for (Map.Entry<NTGeoJsonFigurePolygonInfo, List<PolygonFigure>> entry : mPolygonMap.entrySet()) {
            for (PolygonFigure figure : entry.getValue()) {
                figure.texture = null;
                figure.textureResId = null;
            }
        }
    }
}
