package com.sysazo.components.map3.options.access.loader.common.value.turnrestriction.parse;

/**
 * The cars a turn restriction applies to; the restriction's car data is made from it.
 */
public class NTTurnRestrictionOutLinkLimitedCar {
}
