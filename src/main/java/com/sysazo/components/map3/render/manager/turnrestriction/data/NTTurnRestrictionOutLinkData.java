/*
 * Builds the exit-link part of a turn restriction, either from a parsed feature or from ready-made
 * values, and exposes its line coordinates, icon coordinate and per-restriction data. The feature
 * constructor wraps each parsed restriction in its own restriction-data object, in source order.
 */
package com.sysazo.components.map3.render.manager.turnrestriction.data;

import app.drawable.ListUtil;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.options.access.loader.common.value.turnrestriction.parse.NTTurnRestrictionOutLinkFeature;
import com.sysazo.components.map3.options.access.loader.common.value.turnrestriction.parse.NTTurnRestrictionOutLinkRestriction;

import java.util.ArrayList;
import java.util.List;

public class NTTurnRestrictionOutLinkData {
    private final List<NTGeoLocation> mCoordList;
    private final NTGeoLocation mIconCoord;
    private final List<NTTurnRestrictionOutLinkRestrictionData> mProperties;

    public NTTurnRestrictionOutLinkData(NTTurnRestrictionOutLinkFeature feature) {
        mCoordList = feature.getLineStringGeometry().getLocationList();
        /*
            アイコンの座標は流出リンクのインデックス1の座標とする。
         */
        mIconCoord = ListUtil.get(mCoordList, 1);

        mProperties = new ArrayList<>();
        for (NTTurnRestrictionOutLinkRestriction restriction : feature.getProperties().getRestrictions()) {
            mProperties.add(new NTTurnRestrictionOutLinkRestrictionData(restriction));
        }
    }

    /**
     * Takes all three values as given, without copying or checking them.
     */
    public NTTurnRestrictionOutLinkData(NTGeoLocation iconCoord, List<NTGeoLocation> coordList, List<NTTurnRestrictionOutLinkRestrictionData> properties) {
        mIconCoord = iconCoord;
        mCoordList = coordList;
        mProperties = properties;
    }

    public List<NTGeoLocation> getCoordList() {
        return mCoordList;
    }

    public NTGeoLocation getIconCoord() {
        return mIconCoord;
    }

    public List<NTTurnRestrictionOutLinkRestrictionData> getProperties() {
        return mProperties;
    }
}
