/*
 * Keeps a list of typhoon overlays and tears down their drawing resources. dispose destroys every
 * overlay's renderer and empties the list; it also releases the icon, number and date label
 * sprites, but only when a render context is given. unload releases only those sprites and leaves
 * the renderers and the list in place.
 */
package com.sysazo.components.map3.render.manager.typhoon.tool;

import map.typhoon.TextMarker;
import map.typhoon.TyphoonOverlay;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import render.gl.RenderContext;

/**
 * 台風情報内のTypoonOverlay保持クラス
 */
public class NTTyphoonItem {

    private List<TyphoonOverlay> mTyphoonList = new LinkedList<>();

    public void addTyphoon(final TyphoonOverlay typhoon) {
        mTyphoonList.add(typhoon);
    }

    public void addTyphoonList(final List<TyphoonOverlay> typhoonList) {
        mTyphoonList.addAll(typhoonList);
    }

    /**
     * 台風オーバーレイ等を破棄する.<br>
     * RenderContextがnullの場合は描画オブジェクトのみ破棄する.
     *
     * @param renderContext 描画コンテキスト
     */
    public void dispose(RenderContext renderContext) {
        for (TyphoonOverlay overlay : mTyphoonList) {
            overlay.renderer.destroy();

            // With a null context only the renderer is destroyed, and the sprites are left
            // unreleased.
            if (renderContext == null) {
                continue;
            }

            if (overlay.iconOverlay != null) {
                overlay.iconOverlay.sprite.release();
            }
            if (overlay.numberLabel != null) {
                overlay.numberLabel.sprite.release();
            }
            for (TextMarker label : (ArrayList<TextMarker>) overlay.dateLabels) {
                label.sprite.release();
            }

        }
        // Clearing after the loop means a second dispose call finds nothing to destroy.
        mTyphoonList.clear();
    }

    /**
     * Returns the live list, so changes made by the caller show up in dispose and unload.
     */
    public List<TyphoonOverlay> getTyphoonList() {
        return mTyphoonList;
    }

    public void unload() {
        for (TyphoonOverlay overlay : mTyphoonList) {
            if (overlay.iconOverlay != null) {
                overlay.iconOverlay.sprite.release();
            }
            if (overlay.numberLabel != null) {
                overlay.numberLabel.sprite.release();
            }
            for (TextMarker label : (ArrayList<TextMarker>) overlay.dateLabels) {
                label.sprite.release();
            }
        }
    }
}
