/*
 * Pairs a turn restriction type with the image resource ID that draws its icon.
 */
package com.sysazo.components.map3.render.manager.turnrestriction;

import app.traffic.TurnRestriction;

public class NTTurnRestrictionIcon {

    /**
     * Returned by the icon group when neither the requested type nor GENERAL has an icon.
     */
    public static final int RESOURCE_UNDEFINE = -1;

    private final TurnRestriction mTurnRestrictionType;
    private final int mResId;

    /**
     * コンストラクタ
     *
     * @param turnRestrictionType アイコンの種別
     * @param resId               アイコンのリソースID
     */
    public NTTurnRestrictionIcon(TurnRestriction turnRestrictionType, int resId) {
        mTurnRestrictionType = turnRestrictionType;
        mResId = resId;
    }

    public int getImageResource() {
        return mResId;
    }

    public TurnRestriction getTurnRestrictionType() {
        return mTurnRestrictionType;
    }

}
