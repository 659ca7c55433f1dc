/*
 * Keeps one stroke painter per StrokeStyle across frames and drops those a frame stops using. Each
 * frame runs preDraw, then pullPainter once per style drawn, then postDraw. preDraw marks every
 * cached style for removal, and pullPainter unmarks its style and returns the cached painter or
 * creates and caches one. postDraw then destroys the painters still marked. The map and the
 * removal set are the state these calls share.
 */
package com.sysazo.components.map3.render.manager.trainroute.tool;

import android.content.Context;

import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import map.style.StrokeStyle;

import render.gl.RenderContext;

public class NTTrainRoutePainterHelper {

    private final Context mContext;
    private Map<StrokeStyle, INTNvGLStrokePainter> mPainterMap;
    /**
     * Styles cached at preDraw that no pullPainter call has asked for since; postDraw destroys
     * their painters.
     */
    private Set<StrokeStyle> mRemoveStrokeStyleSet;

    /**
     * コンストラクタ
     */
    public NTTrainRoutePainterHelper(Context context) {
        mContext = context;
        mPainterMap = new HashMap<>();
        mRemoveStrokeStyleSet = new HashSet<>();
    }

    private void destroyPainter(RenderContext context, INTNvGLStrokePainter painter) {
        if (painter == null) {
            return;
        }
        painter.destroy(context);
    }

    private void unloadPainter(INTNvGLStrokePainter painter) {
        if (painter == null) {
            return;
        }
        painter.onUnload();
    }

    /**
     * 保持しているPainterをすべて破棄する
     */
    public void dispose(RenderContext context) {
        for (INTNvGLStrokePainter painter : mPainterMap.values()) {
            destroyPainter(context, painter);
        }
        mPainterMap.clear();
    }

    /**
     * Unload処理を行う
     */
    public void onUnload() {
        for (INTNvGLStrokePainter painter : mPainterMap.values()) {
            unloadPainter(painter);
        }
    }

    /**
     * preDraw以降に使われなかったPainterを破棄する
     */
    public void postDraw(RenderContext context) {
        if(mRemoveStrokeStyleSet.isEmpty()){
            return;
        }
        // disappeared
        for (StrokeStyle strokePaint : mRemoveStrokeStyleSet) {
            destroyPainter(context, mPainterMap.get(strokePaint));
            mPainterMap.remove(strokePaint);
        }
    }

    /**
     * drawする前に不要と判定されるよう処理を行う
     */
    public void preDraw() {
        mRemoveStrokeStyleSet.clear();
        mRemoveStrokeStyleSet.addAll(mPainterMap.keySet());
    }

    public INTNvGLStrokePainter pullPainter(StrokeStyle strokePaint) {
        // Removing the style here keeps its painter alive through the next postDraw, whether it is
        // reused or newly created.
        mRemoveStrokeStyleSet.remove(strokePaint);
        if (mPainterMap.containsKey(strokePaint)) {
            return mPainterMap.get(strokePaint);
        }
        // On the first request for a style, the style builds its own painter, which is then cached
        // under that style.
        INTNvGLStrokePainter addPainter = strokePaint.createStrokePainter();
        mPainterMap.put(strokePaint, addPainter);
        return addPainter;
    }

}
