package com.sysazo.components.map3.render.manager.mapspot;

import com.sysazo.components.map3.render.manager.mapspot.data.NTMapSpotData;

/**
 * 地点文字のスタイルを地点データから決めるマッパー
 */
public interface INTMapSpotLetteringStyleMapper {

    /**
     * @param data 地点データ
     * @return 地点のスタイル
     */
    NTMapSpotLetteringStyleInfo getStyle(NTMapSpotData data);
}
