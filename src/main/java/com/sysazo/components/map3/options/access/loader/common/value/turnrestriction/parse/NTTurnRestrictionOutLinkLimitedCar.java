package com.sysazo.components.map3.options.access.loader.common.value.turnrestriction.parse;

/**
 * The cars that a restriction of an outflow link is limited to; present only when the restriction
 * holds for some cars alone.
 */
public class NTTurnRestrictionOutLinkLimitedCar {
}
