/*
 * Keeps one mesh's items keyed by region, in insertion order, and merges their lists on demand.
 * Each getter builds a fresh LinkedList by appending every region's list in turn; the list is new,
 * but the annotation objects in it are shared with the items. dispose frees the icons, then
 * empties the map.
 */
package com.sysazo.components.map3.render.manager.annotation.tool;

import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion;

import app.annotation.BaseAnnotation;
import app.symbol.SymbolItem;

import map.annotation.AnnotationItem;
import map.annotation.ImageAnnotation;
import map.annotation.PointAnnotation;
import map.render.sprite.PointData;

import render.gl.RenderContext;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

/**
 * The annotations of one mesh, region by region, as the annotation cache keeps them. A group
 * marked for refresh is still shown until new data for its mesh replaces it.
 */
public class NTMapAnnotationItemGroup {

    private final Map<NTMapRegion, NTMapAnnotationItem> mItemMap = new LinkedHashMap<>();
    private boolean mIsRefresh;

    /**
     * A second item for the same region replaces the first and keeps the region's original place
     * in the order.
     */
    public void addAnnotationItem(NTMapRegion region, NTMapAnnotationItem item) {
        mItemMap.put(region, item);
    }

    /**
     * This is a live view of the map's keys; it grows as regions are added and is emptied by
     * dispose.
     */
    public Set<NTMapRegion> getRegionSet() {
        return mItemMap.keySet();
    }

    /**
     * Within each region the before-along-line labels come ahead of its after-along-line labels.
     * With regions A then B the order is A-before, A-after, B-before, B-after.
     */
    public LinkedList<BaseAnnotation> getNoteLabelList() {
        LinkedList<BaseAnnotation> list = new LinkedList<>();
        for (NTMapAnnotationItem item : mItemMap.values()) {
            list.addAll(item.getNoteLabelBeforeAlongLineList());
            list.addAll(item.getNoteLabelAfterAlongLineList());
        }
        return list;
    }

    public LinkedList<BaseAnnotation> getNoteLabelBeforeAlongLineList() {
        LinkedList<BaseAnnotation> list = new LinkedList<>();
        for (NTMapAnnotationItem item : mItemMap.values()) {
            list.addAll(item.getNoteLabelBeforeAlongLineList());
        }
        return list;
    }

    public LinkedList<BaseAnnotation> getNoteLabelAfterAlongLineList() {
        LinkedList<BaseAnnotation> list = new LinkedList<>();
        for (NTMapAnnotationItem item : mItemMap.values()) {
            list.addAll(item.getNoteLabelAfterAlongLineList());
        }
        return list;
    }

    public LinkedList<PointData> getOnewayItemList() {
        LinkedList<PointData> list = new LinkedList<>();
        for (NTMapAnnotationItem item : mItemMap.values()) {
            list.addAll(item.getOneWayItemList());
        }
        return list;
    }

    public LinkedList<SymbolItem> getMarkItemList() {
        LinkedList<SymbolItem> list = new LinkedList<>();
        for (NTMapAnnotationItem item : mItemMap.values()) {
            list.addAll(item.getMarkItemList());
        }
        return list;
    }

    public boolean isRefresh() {
        return mIsRefresh;
    }

    public void setIsRefresh(boolean isRefresh) {
        mIsRefresh = isRefresh;
    }

    /**
     * Frees the textures of the group on the GL side: those the labels hold, those still on
     * annotations that were never made labels, and the marks' icons.
     */
    public void dispose(RenderContext gl) {
        // Every label's marker is released. An icon is disposed and set to null only when the
        // label's object is an ImageAnnotation or PointAnnotation that still holds one.
        for (BaseAnnotation label : getNoteLabelList()) {
            label.marker.release();
            AnnotationItem object = label.getMapAnnotationObject();
            if (object instanceof ImageAnnotation && ((ImageAnnotation) object).icon != null) {
                ((ImageAnnotation) object).icon.dispose();
                ((ImageAnnotation) object).icon = null;
            } else if (object instanceof PointAnnotation && ((PointAnnotation) object).icon != null) {
                ((PointAnnotation) object).icon.dispose();
                ((PointAnnotation) object).icon = null;
            }
        }
        for (SymbolItem mark : getMarkItemList()) {
            if (mark.iconRenderer != null) {
                mark.iconRenderer.dispose();
                mark.iconRenderer = null;
            }
        }
        // The map is cleared only after both loops, because they read through it. The refresh flag
        // is left as it was.
        mItemMap.clear();
    }
}
