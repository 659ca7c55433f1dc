package com.sysazo.components.map3.render.ndk.gl.route;

import com.sysazo.components.common.location.NTGeoLocation;

/**
 * A route on the native side given as the locations it passes, in order, drawn at its priority
 * among the routes.
 */
public class NTNvLocationsRoute extends NTNvRoute {

    static {
        System.loadLibrary("NvShared");
        System.loadLibrary("NvRenderer");
    }

    public NTNvLocationsRoute() {
        super(ndkCreate());
    }

    public synchronized void addLocation(NTGeoLocation location) {
        ndkAddLocation(getNative(), location.getLatitudeMillSec(), location.getLongitudeMillSec());
    }

    @Override
    public synchronized void setPriority(int priority) {
        super.setPriority(priority);
        ndkSetPriority(getNative(), priority);
    }

    private static native long ndkCreate();

    private native boolean ndkAddLocation(long instance, int latitudeMs, int longitudeMs);

    private native boolean ndkSetPriority(long instance, int priority);
}
