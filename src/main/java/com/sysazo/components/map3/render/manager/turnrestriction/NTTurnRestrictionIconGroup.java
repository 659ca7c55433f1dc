/*
 * Maps each turn restriction type to one icon and resolves the image resource for in-link data,
 * falling back to the GENERAL icon.
 */
package com.sysazo.components.map3.render.manager.turnrestriction;

import com.sysazo.components.map3.render.manager.turnrestriction.data.NTTurnRestrictionInLinkData;

import java.util.HashMap;
import java.util.Map;

import app.traffic.TurnRestriction;

public class NTTurnRestrictionIconGroup {

    private final Map<TurnRestriction, NTTurnRestrictionIcon> mIconMap = new HashMap<>();

    /**
     * アイコン情報を追加する
     */
    public void addIcon(NTTurnRestrictionIcon iconInfo) {
        // Keyed by the icon's type, so adding a second icon of the same type replaces the first.
        mIconMap.put(iconInfo.getTurnRestrictionType(), iconInfo);
    }

    /**
     * すべてのアイコン情報をクリアする
     */
    public void clearIcon() {
        mIconMap.clear();
    }

    public int getImageResource(NTTurnRestrictionInLinkData iconData) {
        NTTurnRestrictionIcon iconInfo = mIconMap.get(iconData.getIconType());
        // For example, an unregistered type yields GENERAL's resource, or RESOURCE_UNDEFINE (-1)
        // if GENERAL is also absent.
        if (iconInfo == null) {
            // ヒットしなければ一般道
            iconInfo = mIconMap.get(TurnRestriction.GENERAL);
            if (iconInfo != null) {
                return iconInfo.getImageResource();
            }
            return NTTurnRestrictionIcon.RESOURCE_UNDEFINE;
        }
        return iconInfo.getImageResource();
    }

    public boolean hasIconType(TurnRestriction iconType) {
        if (mIconMap.containsKey(iconType)) {
            return true;
        }
        return false;
    }

}
