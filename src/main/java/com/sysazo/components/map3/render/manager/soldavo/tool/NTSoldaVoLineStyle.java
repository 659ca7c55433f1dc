package com.sysazo.components.map3.render.manager.soldavo.tool;

import android.content.Context;
import android.graphics.Color;

/**
 * 通行規制描画ラインの設定: the colour and width (in dp) of the regulated road's inner line and of
 * the halo drawn under it.
 */
public class NTSoldaVoLineStyle {

    private final Context mContext;

    private final int mInColor = Color.rgb(230, 0, 18);
    private final float mInLineWidth = 4f;
    private final int mOutColor = Color.WHITE;
    private final float mOutLineWidth = 6f;

    public NTSoldaVoLineStyle(Context context) {
        mContext = context;
    }

    public int getInColor() {
        return mInColor;
    }

    public int getOutColor() {
        return mOutColor;
    }

    /** The inner line's width in pixels. */
    public float getInLineWidth() {
        return mInLineWidth * mContext.getResources().getDisplayMetrics().density;
    }

    /** The halo's width in pixels. */
    public float getOutLineWidth() {
        return mOutLineWidth * mContext.getResources().getDisplayMetrics().density;
    }
}
