/*
 * Pairs a list of regulation labels with the LineSegmentGroups used to draw them. destroy frees
 * the drawn segments and empties the group's map but leaves the label list untouched.
 */
package com.sysazo.components.map3.render.manager.trafficinfo.type;

import app.soldavo.TrafficRegulationLabel;

import regulation.LineSegmentGroups;
import regulation.LineSegmentList;

import java.util.List;
import java.util.Map;

/**
 * 規制情報を格納します。
 */
public class NTTrafficRegulationItem {

    private LineSegmentGroups mSegmentGroup;
    private List<TrafficRegulationLabel> mLabelList;

    public NTTrafficRegulationItem(List<TrafficRegulationLabel> labelList, LineSegmentGroups segmentGroup) {
        mLabelList = labelList;
        mSegmentGroup = segmentGroup;
    }

    /**
     * 描画イメージを破棄します。
     */
    public void destroy() {
        if (mSegmentGroup != null) {
            for (Map.Entry<?, LineSegmentList> e : mSegmentGroup.segmentListMap.entrySet()) {
                LineSegmentList segmentList = e.getValue();
                // Each list's segments are destroyed while holding that list's own monitor, so
                // other code synchronizing on the same list does not interleave with the destroy.
                synchronized (segmentList) {
                    segmentList.segments.destroy();
                }
            }
            // After the loop the map is emptied, so getRegulationItem still returns the group
            // object but with no segment lists.
            mSegmentGroup.segmentListMap.clear();
        }
    }

    /**
     * 規制情報の描画データを返します。
     * @return 規制情報の描画データ
     */
    public LineSegmentGroups getRegulationItem() {
        return mSegmentGroup;
    }

    /**
     * 規制情報のラベルを返します。
     * @return 規制情報のラベル
     */
    public List<TrafficRegulationLabel> getRegulationLabelList() {
        return mLabelList;
    }

}
