/*
 * Holds a native car-attribute object through a long handle. The constructor gets the handle from
 * native create. The private native methods set and read car type, height, width, length, weight,
 * max load, dangerous goods, displacement and an enabled flag on that handle. release destroys the
 * object, and finalize calls release as a fallback.
 */
package com.sysazo.components.routesearch.search;

class NTNvCarAttribute {

    /**
     * Zero means there is no native object: either create returned 0 or release has already run.
     */
    public long handle;

    public NTNvCarAttribute() {
        handle = ndkNvCarAttributeCreate();
    }

    private native long ndkNvCarAttributeCreate();

    private native boolean ndkNvCarAttributeDestroy(long handle);

    private native boolean ndkNvCarAttributeSetCarType(long handle, int carType);

    private native boolean ndkNvCarAttributeSetHeight(long handle, int height);

    private native boolean ndkNvCarAttributeSetWidth(long handle, int width);

    private native boolean ndkNvCarAttributeSetLength(long handle, int length);

    private native boolean ndkNvCarAttributeSetWeight(long handle, int weight);

    private native boolean ndkNvCarAttributeSetMaxLoad(long handle, int maxLoad);

    private native boolean ndkNvCarAttributeSetDangerousGoods(long handle, boolean isDangerousGoods);

    private native boolean ndkNvCarAttributeSetDisplacement(long handle, int displacement);

    private native int ndkNvCarAttributeGetCarType(long handle);

    private native int ndkNvCarAttributeGetHeight(long handle);

    private native int ndkNvCarAttributeGetWidth(long handle);

    private native int ndkNvCarAttributeGetLength(long handle);

    private native int ndkNvCarAttributeGetWeight(long handle);

    private native int ndkNvCarAttributeGetMaxLoad(long handle);

    private native boolean ndkNvCarAttributeHasDangerousGoods(long handle);

    private native boolean ndkNvCarAttributeIsEnabled(long handle);

    private native int ndkNvCarAttributeGetDisplacement(long handle);

    public final void release() {
        // Skipping destroy when the handle is 0 keeps repeated release calls, and a finalize after
        // a manual release, from destroying the object twice.
        if (handle != 0) {
            ndkNvCarAttributeDestroy(handle);
        }
        handle = 0;
    }

    @Override
    public final void finalize() throws Throwable {
        try {
            super.finalize();
        } finally {
            // release runs in finally, so the native object is still destroyed if super.finalize
            // throws.
            release();
        }
    }

}
