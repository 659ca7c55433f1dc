/*
 * Caches one stroke painter per StrokeStyle across frames and frees the ones a frame did not use.
 * Each frame must call preDraw, then pullPainter for every style drawn, then postDraw with the GL
 * context. preDraw marks every cached style for removal, pullPainter unmarks its style and creates
 * a painter on first use, and postDraw destroys the painters still marked. For example, with A, B
 * and C cached and a frame that pulls A and D, D is created and B and C are destroyed.
 */
package com.sysazo.components.map3.render.manager.busroute.tool;

import android.content.Context;

import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import map.style.StrokeStyle;

import render.gl.RenderContext;

public class NTBusRoutePainterHelper {
    private final Context mContext;
    private Map<StrokeStyle, INTNvGLStrokePainter> mPainterMap;
    /**
     * Styles not yet pulled in the current frame; filled by preDraw.
     */
    private Set<StrokeStyle> mRemoveStrokeStyleSet;

    public NTBusRoutePainterHelper(Context context) {
        mContext = context;
        mPainterMap = new HashMap<>();
        mRemoveStrokeStyleSet = new HashSet<>();
    }

    private void destroyPainter(RenderContext glContext, INTNvGLStrokePainter painter) {
        if (painter == null) {
            return;
        }
        painter.destroy(glContext);
    }

    private void unloadPainter(INTNvGLStrokePainter painter) {
        if (painter == null) {
            return;
        }
        painter.onUnload();
    }

    public void dispose(RenderContext glContext) {
        for (INTNvGLStrokePainter painter : mPainterMap.values()) {
            destroyPainter(glContext, painter);
        }
        mPainterMap.clear();
    }

    /**
     * Lets each painter unload but keeps it in the map, unlike dispose, which destroys the
     * painters and empties the map.
     */
    public void onUnload() {
        for (INTNvGLStrokePainter painter : mPainterMap.values()) {
            unloadPainter(painter);
        }
    }

    public void postDraw(RenderContext glContext) {
        if (mRemoveStrokeStyleSet.isEmpty()) {
            return;
        }
        for (StrokeStyle strokeStyle : mRemoveStrokeStyleSet) {
            destroyPainter(glContext, mPainterMap.get(strokeStyle));
            mPainterMap.remove(strokeStyle);
        }
    }

    public void preDraw() {
        mRemoveStrokeStyleSet.clear();
        mRemoveStrokeStyleSet.addAll(mPainterMap.keySet());
    }

    public INTNvGLStrokePainter pullPainter(StrokeStyle strokeStyle) {
        mRemoveStrokeStyleSet.remove(strokeStyle);
        if (mPainterMap.containsKey(strokeStyle)) {
            return mPainterMap.get(strokeStyle);
        }
        INTNvGLStrokePainter painter = strokeStyle.createStrokePainter();
        mPainterMap.put(strokeStyle, painter);
        return painter;
    }
}
