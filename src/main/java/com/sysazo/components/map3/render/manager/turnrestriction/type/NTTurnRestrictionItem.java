/*
 * Wraps a list of turn-restriction labels that is handed in at construction and stored without
 * copying. clearLabelList empties that same list, so the caller's list is emptied too.
 */
package com.sysazo.components.map3.render.manager.turnrestriction.type;

import java.util.List;

import app.soldavo.TurnRestrictionLabel;

public class NTTurnRestrictionItem {

    private List<TurnRestrictionLabel> mLabelList;

    public NTTurnRestrictionItem(List<TurnRestrictionLabel> labelList) {
        mLabelList = labelList;
    }

    /**
     * {@link TurnRestrictionLabel} のリストを破棄する
     */
    public void clearLabelList() {
        mLabelList.clear();
    }

    public List<TurnRestrictionLabel> getTurnRestrictionLabelList() {
        return mLabelList;
    }

}
