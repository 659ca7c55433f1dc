package com.sysazo.components.map3.render.manager.lorvano;

import java.util.ArrayList;
import java.util.List;

import map.style.StrokeStyle;

/**
 * 路線番号のラインの描画情報: the stroke styles a road of one kind is drawn with.
 */
public class NTLorvaNoLineInfo {

    private final List<StrokeStyle> mStrokeColorStyles = new ArrayList<>();

    /** ラインを表示するか否か。 */
    private final boolean mIsVisible = true;

    public void addStrokeColorStyle(StrokeStyle strokeStyle) {
        mStrokeColorStyles.add(strokeStyle);
    }

    public List<StrokeStyle> getStrokeColorStyles() {
        return mStrokeColorStyles;
    }

    public boolean isVisible() {
        return mIsVisible;
    }
}
