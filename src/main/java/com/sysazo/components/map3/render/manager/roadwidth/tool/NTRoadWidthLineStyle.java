package com.sysazo.components.map3.render.manager.roadwidth.tool;

import android.graphics.Color;

import com.sysazo.components.map3.render.NTMapGLContext;

/**
 * The style of one road width bucket's line: the colour and width (in dp) of its inner line and
 * of the outline drawn under it. A new style has the defaults below.
 */
public class NTRoadWidthLineStyle {

    private final NTMapGLContext mContext;

    private int mInLineColor = Color.rgb(33, 150, 243);
    private float mInLineWidth = 4f;
    private int mOutLineColor = Color.WHITE;
    private float mOutLineWidth = 6f;

    public NTRoadWidthLineStyle(final NTMapGLContext context) {
        mContext = context;
    }

    public int getInLineColor() {
        return mInLineColor;
    }

    public void setInLineColor(int color) {
        mInLineColor = color;
    }

    /** The inner line's width in pixels. */
    public float getInLineWidth() {
        return mInLineWidth * mContext.getResources().getDisplayMetrics().density;
    }

    public void setInLineWidth(float widthDp) {
        mInLineWidth = widthDp;
    }

    public int getOutLineColor() {
        return mOutLineColor;
    }

    public void setOutLineColor(int color) {
        mOutLineColor = color;
    }

    /** The outline's width in pixels. */
    public float getOutLineWidth() {
        return mOutLineWidth * mContext.getResources().getDisplayMetrics().density;
    }

    public void setOutLineWidth(float widthDp) {
        mOutLineWidth = widthDp;
    }
}
