/*
 * Keeps at most one icon per restriction type, keyed by the type the icon itself reports. addIcon
 * replaces any icon already held for that type. Lookups for a type with no icon do nothing;
 * applyToLabelImage returns false in that case.
 */
package com.sysazo.components.map3.render.manager.soldavo;

import java.util.HashMap;
import java.util.Map;

import app.traffic.VehicleRestrictionType;

import app.soldavo.SoldaVoLabel;

public class NTSoldaVoIconGroup {

    private final Map<VehicleRestrictionType, NTSoldaVoIcon> mIconMap = new HashMap<>();

    public void addIcon(NTSoldaVoIcon icon) {
        mIconMap.put(icon.getSoldaVoType(), icon);
    }

    /**
     * Chooses the icon by the data's regulation type and passes the call, with its result, to that
     * icon.
     */
    public boolean applyToLabelImage(NTSoldaVoData data, SoldaVoLabel target, int tintColor) {
        NTSoldaVoIcon icon = mIconMap.get(data.getRegulationType());
        if (icon == null) {
            return false;
        }
        return icon.applyToLabelImage(data, target, tintColor);
    }

    public void clearIcon() {
        mIconMap.clear();
    }

    public void setIsDrawRegulationProperty(final boolean isDraw, final VehicleRestrictionType type) {
        NTSoldaVoIcon icon = mIconMap.get(type);
        if (icon == null) {
            return;
        }
        icon.setIsDrawRegulationProperty(isDraw);
    }

}
