/*
 * Vehicle classes with integer codes from getValue. The size classes run from 0 to 5, while MOPED
 * and MOTORCYCLE use 99 and 100, so the codes are not ordinals.
 */
package com.sysazo.components.routesearch.search;

/**
 * 車種オプション（車両情報）.
 */
public enum TollVehicleType implements NTRouteSection.CodeValue {

	UNDEF(0), LIGHT(1), STANDARD(2), MIDDLE(3), LARGE(4), SUPER_LARGE(5), MOPED(99), MOTORCYCLE(100);

	private TollVehicleType(final int value) {
		this.value = value;
	}

	@Override
	public final int getValue() {
		return value;
	}

	public final int value;

}
