/*
 * Holds the stroke painters for one customized route line. createPainter fills the list from the
 * line info's stroke styles through StrokePainterFactory, and getPainterList hands out that same
 * list. onUnload forwards an unload to each painter, while dispose destroys each painter with a
 * render context and then empties the list.
 */
package com.sysazo.components.map3.render.manager.customizedroute.tool;

import com.sysazo.components.map3.render.manager.customizedroute.NTCustomizedRouteLineInfo;
import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter;

import java.util.ArrayList;
import java.util.List;

import map.style.StrokePainterFactory;

import render.gl.RenderContext;

public class NTCustomizedRoutePainterHolder {

    /**
     * One list object lives for the holder's whole life, so it is never null.
     */
    private List<INTNvGLStrokePainter> mPainterList = new ArrayList<>();

    /**
     * 描画情報に合わせて線のペイントを作成します。
     *
     * @param info 描画情報
     */
    public void createPainter(NTCustomizedRouteLineInfo info) {
        // Clears and refills the same list object rather than replacing it, so a list returned
        // earlier by getPainterList shows the new painters.
        mPainterList.clear();
        mPainterList.addAll(StrokePainterFactory.createPainters(info.getStrokeStyleList()));
    }

    /**
     * ペイントを破棄します。
     */
    public void dispose(RenderContext rc) {
        destroyPainter(rc, mPainterList);
        // Emptied after destroying, so later onUnload or dispose calls find nothing and return
        // early.
        mPainterList.clear();
    }

    /**
     * ペイントリストを取得。
     */
    public List<INTNvGLStrokePainter> getPainterList() {
        return mPainterList;
    }

    /**
     * アンロード.
     */
    public void onUnload() {
        // Unlike dispose, this leaves the list intact.
        unloadPainter(mPainterList);
    }

    private void destroyPainter(RenderContext rc, List<INTNvGLStrokePainter> painterList) {
        if (painterList == null || painterList.isEmpty()) {
            return;
        }
        for (INTNvGLStrokePainter painter : painterList) {
            painter.destroy(rc);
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

}
