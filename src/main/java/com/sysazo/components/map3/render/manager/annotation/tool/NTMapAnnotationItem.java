/*
 * Collects one region's annotations in four lists that only grow: note labels split into before
 * and after the along-line labels, one-way arrow points, and mark symbols.
 * NTMapAnnotationItemGroup reads these lists back to merge them across the regions of a mesh.
 */
package com.sysazo.components.map3.render.manager.annotation.tool;

import app.annotation.BaseAnnotation;
import app.symbol.SymbolItem;

import map.render.sprite.PointData;

import java.util.LinkedList;
import java.util.List;

/**
 * The labels, one-way arrows and marks of one region of a mesh. Note labels go before the labels
 * along lines, or, when a culling threshold is given, those whose priority reaches it go after
 * them.
 */
public class NTMapAnnotationItem {

    private final LinkedList<BaseAnnotation> mNoteLabelBeforeAlongLineList = new LinkedList<>();
    private final LinkedList<BaseAnnotation> mNoteLabelAfterAlongLineList = new LinkedList<>();
    private final LinkedList<PointData> mOneWayItemList = new LinkedList<>();
    private final LinkedList<SymbolItem> mMarkItemList = new LinkedList<>();

    public void addNoteLabelList(List<BaseAnnotation> labels) {
        mNoteLabelBeforeAlongLineList.addAll(labels);
    }

    /**
     * A label whose getPriority3() is at or above the threshold goes to the after list, and the
     * rest go to the before list. With threshold 5, priorities 5 and 7 go after and 4 goes before.
     * Each list keeps the input order.
     */
    public void addNoteLabelList(List<BaseAnnotation> labels, int cullingThreshold) {
        for (BaseAnnotation label : labels) {
            if (label.getPriority3() >= cullingThreshold) {
                mNoteLabelAfterAlongLineList.add(label);
            } else {
                mNoteLabelBeforeAlongLineList.add(label);
            }
        }
    }

    public void addOneWayItemList(List<PointData> items) {
        mOneWayItemList.addAll(items);
    }

    public void addMarkItemList(List<SymbolItem> items) {
        mMarkItemList.addAll(items);
    }

    /**
     * The getters hand out the live lists, so a caller that changes one changes this item.
     */
    public LinkedList<BaseAnnotation> getNoteLabelBeforeAlongLineList() {
        return mNoteLabelBeforeAlongLineList;
    }

    public LinkedList<BaseAnnotation> getNoteLabelAfterAlongLineList() {
        return mNoteLabelAfterAlongLineList;
    }

    public LinkedList<PointData> getOneWayItemList() {
        return mOneWayItemList;
    }

    public LinkedList<SymbolItem> getMarkItemList() {
        return mMarkItemList;
    }
}
