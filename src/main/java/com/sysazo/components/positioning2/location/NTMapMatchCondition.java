package com.sysazo.components.positioning2.location;

/**
 * What map matching may match on: the road type it leaves out, whether car-only links are left
 * out, and the road type a road-change request asks it to prefer (NONE: no request).
 */
public final class NTMapMatchCondition {
    // The engine reads the fields.

    private NTPositioningRoadType excludedRoadType = NTPositioningRoadType.NONE;
    private NTPositioningRoadType priorityRoadType = NTPositioningRoadType.NONE;
    private boolean carOnlyLinkExcluded;

    public void setExcludedRoadType(NTPositioningRoadType excludedRoadType) {
        this.excludedRoadType = excludedRoadType;
    }

    public NTPositioningRoadType getPriorityRoadType() {
        return priorityRoadType;
    }

    public void setPriorityRoadType(NTPositioningRoadType priorityRoadType) {
        this.priorityRoadType = priorityRoadType;
    }

    public void setCarOnlyLinkExcluded(boolean carOnlyLinkExcluded) {
        this.carOnlyLinkExcluded = carOnlyLinkExcluded;
    }
}
