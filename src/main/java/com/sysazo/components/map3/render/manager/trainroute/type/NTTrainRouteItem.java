/*
 * Holds the segment list of one train route and releases it on destroy.
 */
package com.sysazo.components.map3.render.manager.trainroute.type;

import trainroute.TrainRouteSegment;

import java.util.List;

public class NTTrainRouteItem {

    private List<TrainRouteSegment> mTrainRouteMultiSegmentList;

    /**
     * Destroys each segment and drops the list, so repeated calls or a call with no list set do
     * nothing; only this method is synchronized.
     */
    public synchronized void destroy() {
        if (mTrainRouteMultiSegmentList != null) {
            for (TrainRouteSegment trainRouteSegment : mTrainRouteMultiSegmentList) {
                trainRouteSegment.destroy();
            }
            mTrainRouteMultiSegmentList = null;
        }
    }

    public List<TrainRouteSegment> getTrainRouteMultiSegmentList() {
        return mTrainRouteMultiSegmentList;
    }

    public void setTrainRouteMultiSegmentList(List<TrainRouteSegment> trainRouteSegmentList) {
        mTrainRouteMultiSegmentList = trainRouteSegmentList;
    }

}
