/*
 * Holds the line geometry index for one mesh id, plus one HighlightableLineLayer per map id. Every
 * method that touches the layer map is synchronized on the item. clearRenderable releases the
 * layers, and destroy also tears down the geometry held in the LookupIndex.
 */
package com.sysazo.components.map3.render.manager.trafficinfo.type;

import app.trafficmap.render.LookupIndex;
import app.trafficmap.render.TrafficFineHolder;

import java.util.HashMap;
import java.util.Map;

import render.gl.HighlightableLineLayer;

/**
 * 渋滞線情報を格納します。
 */
public class NTTrafficFineItem {

    private LookupIndex mVicsFineGeometryGroup;
    /**
     * 対象のメッシュID
     */
    private String mMesh;
    /**
     * Renderクラスを保持。
     */
    private Map<String, HighlightableLineLayer> renderableMap;

    /**
     * VICS渋滞線のITEM保存
     * @param vicsFineList VICS渋滞線
     * @param mesh 対象のメッシュID
     */
    public NTTrafficFineItem(LookupIndex vicsFineList, String mesh) {
        mVicsFineGeometryGroup = vicsFineList;
        mMesh = mesh;
        renderableMap = new HashMap<>();
    }

    /**
     * レンダラのセットを行います。
     * @param mapId オブジェクトを一意に識別する為のID
     * @param renderable 渋滞線情報のレンダラ
     */
    public synchronized void addRenderable(String mapId, HighlightableLineLayer renderable){
        renderableMap.put(mapId, renderable);
    }

    /**
     * 渋滞線情報のRenderableデータをクリアします。
     */
    public synchronized void clearRenderable() {
        for (Map.Entry<String, HighlightableLineLayer> e : renderableMap.entrySet()) {
            // Layers are released here rather than destroyed, and the map is then emptied so later
            // lookups return null.
            e.getValue().release();
        }
        renderableMap.clear();
    }

    /**
     * 描画イメージを破棄します。
     */
    public synchronized void destroy() {
        // Calling a synchronized method from inside another one works because Java monitors are
        // reentrant.
        clearRenderable();
        if (mVicsFineGeometryGroup != null) {
            HashMap<?, TrafficFineHolder> entries = mVicsFineGeometryGroup.entries;
            for (Map.Entry<?, TrafficFineHolder> e : entries.entrySet()) {
                TrafficFineHolder holder = e.getValue();
                // Null holders and holders without a fineList are skipped rather than failing.
                if (holder != null && holder.fineList != null) {
                    holder.fineList.destroy();
                }
            }
            // The entries map of the shared LookupIndex is cleared in place, so the object
            // returned by getVicsFineGeometryGroup is left empty afterwards.
            entries.clear();
        }
    }

    /**
     * 渋滞線のメッシュIDを返します。
     * @return 渋滞線のメッシュID
     */
    public String getMesh() {
        return mMesh;
    }

    /**
     * レンダラを返します。
     * @param mapId オブジェクトを一意に識別する為のID
     * @return 渋滞線情報のレンダラ
     */
    public synchronized HighlightableLineLayer getRenderable (String mapId) {
        return renderableMap.get(mapId);
    }

    /**
     * 渋滞線情報のリストを返します。
     * @return 渋滞線情報
     */
    public LookupIndex getVicsFineGeometryGroup() {
        return mVicsFineGeometryGroup;
    }

}
