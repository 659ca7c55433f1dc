package com.sysazo.components.positioning2.location;

/**
 * The road links of one map-match candidate; the engine fills the array.
 */
public final class NTRoadLinkPositionResultSet {

    private NTRoadLinkPositionData[] mRoadLinks;

    public int getRoadLinkCount() {
        return mRoadLinks == null ? 0 : mRoadLinks.length;
    }

    /** The link at index, null when out of range. */
    public NTRoadLinkPositionData getRoadLinkPositionData(int index) {
        return index >= 0 && index < getRoadLinkCount() ? mRoadLinks[index] : null;
    }
}
