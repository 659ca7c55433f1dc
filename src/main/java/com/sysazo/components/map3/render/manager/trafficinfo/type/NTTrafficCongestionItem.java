/*
 * Holds one tile's congestion data as two TrafficCongestionManager groups, either of which may be
 * null, plus one HighlightableLineLayer per map id. Callers register layers with addRenderable and
 * look them up with getRenderable. clearRenderable destroys only the layers, while destroy also
 * calls destroyAll on each non-null group.
 */
package com.sysazo.components.map3.render.manager.trafficinfo.type;

import app.poi.TrafficCongestionManager;

import java.util.HashMap;
import java.util.Map;

import render.gl.HighlightableLineLayer;
import render.gl.RenderContext;

/**
 * 渋滞混雑データを格納します。
 */
public class NTTrafficCongestionItem {

    private TrafficCongestionManager mVicsDataGroup;
    private TrafficCongestionManager mProbeDataGroup;

    /**
     * HashMap.put replaces any layer already stored under the same id, and only layers still in
     * the map are destroyed by clearRenderable or destroy.
     */
    private Map<String, HighlightableLineLayer> renderableMap;

    public NTTrafficCongestionItem(TrafficCongestionManager vicsDataGroup, TrafficCongestionManager probeDataGroup) {
        mVicsDataGroup = vicsDataGroup;
        mProbeDataGroup = probeDataGroup;
        renderableMap = new HashMap<>();
    }

    /**
     * レンダラのセットを行います。
     * @param mapId オブジェクトを一意に識別する為のID
     * @param renderable 混雑情報のレンダラ
     */
    public void addRenderable(String mapId, HighlightableLineLayer renderable){
        renderableMap.put(mapId, renderable);
    }

    /**
     * 渋滞混雑情報のレンダラデータをクリアします。
     * @param context 描画コマンドが入っているコンテキスト
     */
    public void clearRenderable (RenderContext context) {
        for (Map.Entry<String, HighlightableLineLayer> e : renderableMap.entrySet()) {
            e.getValue().destroy();
        }
        // The map is emptied after the loop so that getRenderable returns null instead of a
        // destroyed layer.
        renderableMap.clear();
    }

    /**
     * 描画イメージを破棄します。
     * @param context 描画コマンドが入っているコンテキスト
     */
    public void destroy(RenderContext context) {
        // このItem内に保持しているRenderableを全て破棄
        for (Map.Entry<String, HighlightableLineLayer> e : renderableMap.entrySet()) {
            e.getValue().destroy();
        }
        renderableMap.clear();
        // Either group may have been passed in as null, so each is checked before destroyAll.
        if (mVicsDataGroup != null) {
            mVicsDataGroup.destroyAll();
        }
        if (mProbeDataGroup != null) {
            mProbeDataGroup.destroyAll();
        }
    }

    /**
     * プローブ渋滞混雑情報を返します。
     * @return プローブ渋滞混雑情報
     */
    public TrafficCongestionManager getProbeCongestionDataGroup() {
        return mProbeDataGroup;
    }

    /**
     * 対象のRenderableを返します。
     * @param mapId オブジェクトを一意に識別する為のID
     * @return Renderable
     */
    public HighlightableLineLayer getRenderable (String mapId) {
        return renderableMap.get(mapId);
    }

    /**
     * VICS渋滞混雑情報を返します。
     * @return VICS渋滞混雑情報
     */
    public TrafficCongestionManager getVicsCongestionDataGroup() {
        return mVicsDataGroup;
    }
}
