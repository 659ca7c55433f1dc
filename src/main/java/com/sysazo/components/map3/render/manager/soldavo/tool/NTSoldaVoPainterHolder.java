/*
 * Builds and owns the stroke painters for one line style: an optional outer halo stroke followed
 * by the inner line stroke. createPainter replaces the list from a style. onUnload forwards unload
 * to each painter and keeps the list. dispose destroys the painters with the render context and
 * drops the list.
 */
package com.sysazo.components.map3.render.manager.soldavo.tool;

import android.content.Context;

import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter;
import com.sysazo.components.map3.render.ndk.gl.NTNvGLStrokeSolidPainter;

import java.util.ArrayList;
import java.util.List;

import render.gl.RenderContext;

public class NTSoldaVoPainterHolder {

    protected Context mContext;
    private List<INTNvGLStrokePainter> mPainterList;

    public NTSoldaVoPainterHolder(Context context) {
        mContext = context;

    }

    private List<INTNvGLStrokePainter> createPainterList(int inColor, int outColor,
            float inLineWidth, float outLineWidth) {
        List<INTNvGLStrokePainter> painterList = new ArrayList<>();

        //アウトハローを先に追加しないと順番がおかしくなる
        if (outLineWidth > 0.0f) {
            // A non-positive outer width means no halo, and the list then holds only the inner
            // stroke. For example, widths 4 and 0 give one painter, while 4 and 2 give two, halo
            // first.
            painterList.add(new NTNvGLStrokeSolidPainter(outColor, outLineWidth, false));
        }
        painterList.add(new NTNvGLStrokeSolidPainter(inColor, inLineWidth, false));

        return painterList;
    }

    private void destroyPainter(RenderContext renderContext, List<INTNvGLStrokePainter> painterList) {
        // Null or empty lists are skipped, so dispose and onUnload do nothing before createPainter
        // or after dispose.
        if (painterList == null || painterList.isEmpty()) {
            return;
        }

        for (INTNvGLStrokePainter painter : painterList) {
            painter.destroy(renderContext);
        }
    }

    private void unloadPainter(List<INTNvGLStrokePainter> painterList) {
        if (painterList == null || painterList.isEmpty()) {
            return;
        }

        for (INTNvGLStrokePainter painter : painterList) {
            painter.onUnload();
        }
    }

    public void createPainter(NTSoldaVoLineStyle style) {
        mPainterList = createPainterList(
                style.getInColor()
                , style.getOutColor()
                , style.getInLineWidth()
                , style.getOutLineWidth()
        );
    }

    public void dispose(RenderContext renderContext) {
        destroyPainter(renderContext, mPainterList);
        mPainterList = null;
    }

    public List<INTNvGLStrokePainter> getPainterList() {
        return mPainterList;
    }

    public void onUnload() {
        unloadPainter(mPainterList);
    }
}
