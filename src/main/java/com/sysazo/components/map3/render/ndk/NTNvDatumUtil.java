package com.sysazo.components.map3.render.ndk;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTLocationUtil;

/**
 * Datum conversions of the map engine, and the engine's code of each datum.
 */
public final class NTNvDatumUtil {

    private NTNvDatumUtil() {
    }

    /** The engine's datum code: the datum's own value. */
    public static int getNvDatumType(NTDatum datum) {
        return datum == null ? NTDatum.TOKYO.getValue() : datum.getValue();
    }

    /**
     * The location moved from one datum into the other; the same location when both are equal.
     * copy asks for a new object even then.
     */
    public static NTGeoLocation convert(NTGeoLocation location, NTDatum from, NTDatum to, boolean copy) {
        if (from == to || location == null) {
            return copy && location != null ? new NTGeoLocation(location) : location;
        }
        return to == NTDatum.WGS84 ? NTLocationUtil.changedLocationWGS(location) : NTLocationUtil.changedLocationTokyo(location);
    }

    public static NTGeoLocation toTokyo(NTGeoLocation location, boolean copy) {
        return convert(location, NTDatum.WGS84, NTDatum.TOKYO, copy);
    }

    public static NTGeoLocation toWgs84(NTGeoLocation location, boolean copy) {
        return convert(location, NTDatum.TOKYO, NTDatum.WGS84, copy);
    }
}
