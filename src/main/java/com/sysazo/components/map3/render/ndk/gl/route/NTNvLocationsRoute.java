package com.sysazo.components.map3.render.ndk.gl.route;

import com.sysazo.components.common.location.NTGeoLocation;

/**
 * A route on the native side given as the locations it passes, in order, drawn at its priority
 * among the routes.
 */
public class NTNvLocationsRoute {

    static {
        System.loadLibrary("NvShared");
        System.loadLibrary("NvRenderer");
    }

    private long mNative = ndkCreate();

    public long getNative() {
        return mNative;
    }

    public synchronized void addLocation(NTGeoLocation location) {
        ndkAddLocation(mNative, location.getLatitude(), location.getLongitude());
    }

    public synchronized void setPriority(int priority) {
        ndkSetPriority(mNative, priority);
    }

    public synchronized void destroy() {
        ndkDestroy(mNative);
        mNative = 0L;
    }

    private native long ndkCreate();

    private native boolean ndkAddLocation(long instance, double latitude, double longitude);

    private native boolean ndkSetPriority(long instance, int priority);

    private native boolean ndkDestroy(long instance);
}
