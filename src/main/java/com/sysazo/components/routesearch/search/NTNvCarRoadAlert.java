/*
 * Holds a native road-alert object through a long handle. The private native setters take warning
 * and caution values for height, width and turn angle. The handle is created in the constructor
 * and destroyed by release or finalize.
 */
package com.sysazo.components.routesearch.search;

class NTNvCarRoadAlert {
    /**
     * The zero initializer is overwritten by the constructor with the value from native create.
     */
    public long handle = 0;

    public NTNvCarRoadAlert() {
        handle = ndkNvCarRoadAlertCreate();
    }

    private native long ndkNvCarRoadAlertCreate();

    private native boolean ndkNvCarRoadAlertDestroy(long handle);

    private native boolean ndkNvCarRoadAlertSetHeightWarning(long handle, int value);

    private native boolean ndkNvCarRoadAlertSetHeightCaution(long handle, int value);

    private native boolean ndkNvCarRoadAlertSetWidthWarning(long handle, int value);

    private native boolean ndkNvCarRoadAlertSetWidthCaution(long handle, int value);

    private native boolean ndkNvCarRoadAlertSetTurnAngleWarning(long handle, int value);

    private native boolean ndkNvCarRoadAlertSetTurnAngleCaution(long handle, int value);

    public final void release() {
        // A zero handle skips destroy, and resetting it to zero makes repeated release and
        // finalize calls harmless.
        if (handle != 0) {
            ndkNvCarRoadAlertDestroy(handle);
        }
        handle = 0;
    }

    @Override
    public final void finalize() throws Throwable {
        try {
            super.finalize();
        } finally {
            release();
        }
    }
}
