/*
 * Bundles a bus-route item list with the highlightable line layer built to draw it and a map of
 * collision data keyed by string. The layer and map start null and are set from outside.
 * clearRenderable and clearCollidableMap free them. destroy frees both, then empties every item's
 * markers and sections under that item's lock before dropping the list.
 */
package com.sysazo.components.map3.render.manager.busroute.type;

import app.busroute.BusRouteItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import render.gl.CollidableRenderable;
import render.gl.HighlightableLineLayer;
import render.gl.RenderContext;

/**
 * {@link app.busroute.BusRouteItem}のアイテムの描画に必要な要素を持つアイテムのデータの箱.
 */
public class NTBusRouteItem {
    /**
     * {@link app.busroute.BusRouteItem} 描画に必要な要素持つアイテムのリスト.
     */
    private List<BusRouteItem> mBusRouteGeometriesList;

    /**
     * 描画用のデータ.
     */
    private HighlightableLineLayer mRenderable;

    /**
     * 衝突判定用データのマップ.
     */
    private Map<String, CollidableRenderable> mCollidableMap;

    /**
     * The list is stored as given, so other holders of the same list see the clearing that destroy
     * does.
     */
    public NTBusRouteItem(List<BusRouteItem> busRouteGeometriesList) {
        mBusRouteGeometriesList = busRouteGeometriesList;

        mRenderable = null;
        mCollidableMap = null;
    }

    /**
     * 衝突判定用データを削除.
     */
    public void clearCollidableMap() {
        // Destroys and empties each item's collision sections before dropping the map; null items
        // in the list are skipped.
        for (BusRouteItem busRouteItem : mBusRouteGeometriesList) {
            if (busRouteItem != null) {
                ArrayList<CollidableRenderable> sections = busRouteItem.sections;
                for (CollidableRenderable section : sections) {
                    section.destroy();
                }
                sections.clear();
            }
        }
        if (mCollidableMap != null) {
            mCollidableMap.clear();
            mCollidableMap = null;
        }
    }

    /**
     * 描画用データを削除.
     */
    public void clearRenderable(RenderContext glContext) {
        if (mRenderable != null) {
            // The geometry is destroyed first, then the layer, and the field is nulled so a second
            // call does nothing.
            mRenderable.getGeometry().destroy();
            mRenderable.destroy();
            mRenderable = null;
        }
    }

    /**
     * 全てのデータの破棄.
     *
     * @param glContext 描画コンテキスト.
     */
    public synchronized void destroy(RenderContext glContext) {
        clearRenderable(glContext);
        clearCollidableMap();
        // Sections are cleared here again under each item's lock, after clearCollidableMap already
        // emptied them without taking it.
        if (mBusRouteGeometriesList != null) {
            for (BusRouteItem busRouteItem : mBusRouteGeometriesList) {
                synchronized (busRouteItem) {
                    busRouteItem.markers.clear();
                    ArrayList<CollidableRenderable> sections = busRouteItem.sections;
                    for (CollidableRenderable section : sections) {
                        section.destroy();
                    }
                    sections.clear();
                }
            }
            mBusRouteGeometriesList = null;
        }
    }

    public List<BusRouteItem> getBusRouteGeometriesList() {
        return mBusRouteGeometriesList;
    }

    public Map<String, CollidableRenderable> getCollidableMap() {
        return mCollidableMap;
    }

    public HighlightableLineLayer getRenderable() {
        return mRenderable;
    }

    /**
     * 衝突判定用データのマップの設定.
     *
     * @param collidables 設定するマップデータ.
     */
    public void setCollidableMap(Map<String, CollidableRenderable> collidables) {
        mCollidableMap = collidables;
    }

    /**
     * 描画用データの設定.
     *
     * @param renderable 設定する描画用データ.
     */
    public void setRenderable(HighlightableLineLayer renderable) {
        mRenderable = renderable;
    }
}
