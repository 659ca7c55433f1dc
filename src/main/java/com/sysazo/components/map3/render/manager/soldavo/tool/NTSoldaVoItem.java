/*
 * Groups the labels and the regulation segment that belong to one item and releases them together
 * in destroy. Label access and destroy synchronize on the item, but the segment getter and setter
 * do not.
 */
package com.sysazo.components.map3.render.manager.soldavo.tool;

import java.util.ArrayList;
import java.util.List;

import map.regulation.RegulationSegment;

import app.soldavo.SoldaVoLabel;

public class NTSoldaVoItem {
    private RegulationSegment mSoldaVoMultiSegment;
    private List<SoldaVoLabel> mSoldaVoLabelList = new ArrayList<>();

    public synchronized void addSoldaVoLabel(SoldaVoLabel soldaVoLabel) {
        mSoldaVoLabelList.add(soldaVoLabel);
    }

    public synchronized void addSoldaVoLabelList(List<SoldaVoLabel> soldaVoLabelList) {
        mSoldaVoLabelList.addAll(soldaVoLabelList);
    }

    public synchronized void destroy() {
        mSoldaVoLabelList.clear();

        // Nulling the field after destroying makes a second destroy call skip the segment.
        if (mSoldaVoMultiSegment != null) {
            mSoldaVoMultiSegment.destroy();
            mSoldaVoMultiSegment = null;
        }
    }

    /**
     * Returns the internal list itself, not a copy, so callers iterating it should hold the item's
     * lock.
     */
    public synchronized List<SoldaVoLabel> getSoldaVoLabelList() {
        return mSoldaVoLabelList;
    }

    public RegulationSegment getSoldaVoMultiSegment() {
        return mSoldaVoMultiSegment;
    }

    public void setSoldaVoMultiSegment(RegulationSegment soldaVoMultiSegment) {
        mSoldaVoMultiSegment = soldaVoMultiSegment;
    }
}
