/*
 * Picks a map spot's lettering style by handing the spot to the mapper registered for its tag.
 * Registration and lookup share this object's lock.
 */
package com.sysazo.components.map3.render.manager.mapspot;

import com.sysazo.components.map3.render.manager.mapspot.data.NTMapSpotData;

import java.util.HashMap;
import java.util.Map;

/**
 * 地点文字のスタイルを地点のタグごとに決めるマッパー。タグにマッパーを登録し、地点のスタイルはそのタグの
 * マッパーが決める。登録のないタグの地点にはスタイルがない (null)。
 */
public class NTMapSpotLetteringSimpleStyleMapper implements INTMapSpotLetteringStyleMapper {

    private final Map<String, INTMapSpotLetteringStyleMapper> mMappers = new HashMap<>();

    /** The tag's earlier mapper, if any, is replaced. */
    public synchronized void putMapping(String tag, INTMapSpotLetteringStyleMapper mapper) {
        mMappers.put(tag, mapper);
    }

    @Override
    public NTMapSpotLetteringStyleInfo getStyle(NTMapSpotData data) {
        INTMapSpotLetteringStyleMapper mapper;
        synchronized (this) {
            // Only the lookup holds the lock, so the chosen mapper's getStyle runs unlocked and
            // does not hold up putMapping.
            mapper = mMappers.get(data.getTag());
        }
        return mapper == null ? null : mapper.getStyle(data);
    }
}
