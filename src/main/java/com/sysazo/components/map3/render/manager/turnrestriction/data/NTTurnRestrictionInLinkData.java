/*
 * Holds the data for one turn-restriction entry link: where and at what angle its icon is drawn,
 * the icon's restriction type, the entry link's id and its exit links. Fields stay at Java
 * defaults, null or 0, until their setters run.
 */
package com.sysazo.components.map3.render.manager.turnrestriction.data;

import com.sysazo.components.common.location.NTGeoLocation;

import java.util.List;

import app.traffic.TurnRestriction;

public class NTTurnRestrictionInLinkData {
    private NTGeoLocation mIconCoord;
    private int mIconAngle;
    private TurnRestriction mIconType;
    private int mInLinkId;
    private List<NTTurnRestrictionOutLinkData> mOutLinkDataList;

    public int getIconAngle() {
        return mIconAngle;
    }

    public NTGeoLocation getIconCoord() {
        return mIconCoord;
    }

    public TurnRestriction getIconType() {
        return mIconType;
    }

    public int getInLinkId() {
        return mInLinkId;
    }

    public List<NTTurnRestrictionOutLinkData> getOutLinkDataList() {
        return mOutLinkDataList;
    }


    public void setIconAngle(int angle) {
        mIconAngle = angle;
    }

    public void setIconCoord(NTGeoLocation iconCoord) {
        mIconCoord = iconCoord;
    }

    public void setIconType(TurnRestriction iconType) {
        mIconType = iconType;
    }

    public void setInLinkId(int inLinkId) {
        mInLinkId = inLinkId;
    }

    /**
     * Stores the caller's list itself without copying it, so later changes to that list are seen
     * through the getter.
     */
    public void setOutLinkDataList(List<NTTurnRestrictionOutLinkData> outLinkDataList) {
        mOutLinkDataList = outLinkDataList;
    }
}
