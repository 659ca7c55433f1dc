/*
 * Maps each snow-depth level to the locations shown at that level; each location carries the time
 * its fade-in started, which the layer sets to zero while the location is hidden.
 */
package com.sysazo.components.map3.render.layer.snowcover;

import com.sysazo.components.common.location.NTGeoLocation;

import java.util.EnumMap;
import java.util.List;

import app.traffic.SnowCoverDepth;

/**
 * 積雪データの保持クラス.
 *
 */
public final class NTSnowCoverData extends EnumMap<SnowCoverDepth, List<NTSnowCoverData.NTAnimationLocation>> {

	public NTSnowCoverData(Class<SnowCoverDepth> keyType) {
		super(keyType);
	}

	public static class NTAnimationLocation extends NTGeoLocation {

		public long startTime;

		public NTAnimationLocation(NTGeoLocation geoLocation) {
			super(geoLocation);
		}
	}
}
