package com.sysazo.components.map3.render.manager.lorvano;

import java.util.ArrayList;
import java.util.List;

import map.style.StrokeStyle;

/**
 * 路線番号のラインの描画に必要な情報を扱うクラスです。
 */
public class NTLorvaNoLineInfo {

    /**
     * 描画ラインのストローク。追加した順に描画されます。
     */
    private final List<StrokeStyle> mStrokeColorStyles = new ArrayList<>();

    /**
     * ラインを表示するか否か。
     */
    private final boolean mIsVisible = true;

    public synchronized void addStrokeColorStyle(StrokeStyle strokeStyle) {
        mStrokeColorStyles.add(strokeStyle);
    }

    public synchronized List<StrokeStyle> getStrokeColorStyles() {
        return new ArrayList<>(mStrokeColorStyles);
    }

    public final boolean isVisible() {
        return mIsVisible;
    }
}
