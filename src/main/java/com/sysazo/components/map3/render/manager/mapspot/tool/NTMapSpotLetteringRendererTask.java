package com.sysazo.components.map3.render.manager.mapspot.tool;

import com.sysazo.components.map3.render.manager.mapspot.NTMapSpotLetteringStyleInfo;
import com.sysazo.components.map3.render.manager.mapspot.data.NTMapSpotData;

import java.util.List;
import java.util.Map;

/**
 * One mesh's map spots waiting to be drawn into labels by the renderer: the spots, the style each
 * is drawn with, and whether the mesh's labels are drawn again over shown ones.
 */
public class NTMapSpotLetteringRendererTask {

    private final String mMesh;

    private final List<NTMapSpotData> mMapSpotList;

    private final Map<NTMapSpotData, NTMapSpotLetteringStyleInfo> mStyleInfoMap;

    private final boolean mIsRedraw;

    public NTMapSpotLetteringRendererTask(String mesh, List<NTMapSpotData> mapSpotList,
            Map<NTMapSpotData, NTMapSpotLetteringStyleInfo> styleInfoMap, boolean isRedraw) {
        mMesh = mesh;
        mMapSpotList = mapSpotList;
        mStyleInfoMap = styleInfoMap;
        mIsRedraw = isRedraw;
    }

    public String getMesh() {
        return mMesh;
    }

    public List<NTMapSpotData> getMapSpotList() {
        return mMapSpotList;
    }

    public Map<NTMapSpotData, NTMapSpotLetteringStyleInfo> getStyleInfoMap() {
        return mStyleInfoMap;
    }

    public boolean isRedraw() {
        return mIsRedraw;
    }
}
