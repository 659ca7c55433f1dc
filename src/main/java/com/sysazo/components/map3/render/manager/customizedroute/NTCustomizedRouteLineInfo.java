package com.sysazo.components.map3.render.manager.customizedroute;

import java.util.List;

import map.style.StrokeStyle;

/**
 * カスタマイズルートのラインの描画に必要な情報: the stroke styles its painters are made from.
 */
public class NTCustomizedRouteLineInfo {

    /** 描画ラインのストローククラス。 */
    private final List<StrokeStyle> mStrokeStyleList;

    public NTCustomizedRouteLineInfo(List<StrokeStyle> strokeStyleList) {
        mStrokeStyleList = strokeStyleList;
    }

    public List<StrokeStyle> getStrokeStyleList() {
        return mStrokeStyleList;
    }
}
