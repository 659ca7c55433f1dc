package com.sysazo.components.map3.render.ndk.gl.route;

import com.sysazo.components.common.location.NTGeoLocation;

/**
 * A route drawn through a list of locations, added one at a time in order.
 */
public class NTNvLocationsRoute extends NTNvRoute {

    public NTNvLocationsRoute() {
        super(ndkCreate());
    }

    public synchronized void addLocation(NTGeoLocation location) {
        ndkAddLocation(getNative(), location.getLatitudeMillSec(), location.getLongitudeMillSec());
    }

    private static native long ndkCreate();

    private native boolean ndkAddLocation(long instance, int latitude, int longitude);
}
