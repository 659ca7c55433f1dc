package com.sysazo.components.map3.render.manager.turnrestriction.data;

import com.sysazo.components.map3.options.access.loader.common.value.turnrestriction.parse.NTTurnRestrictionOutLinkLimitedCar;

/**
 * The car limit of one restriction, made from the parsed limit.
 */
public class NTTurnRestrictionOutLinkRestrictionCarData {

    public NTTurnRestrictionOutLinkRestrictionCarData(NTTurnRestrictionOutLinkLimitedCar limitedCar) {
    }
}
