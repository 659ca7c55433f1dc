/*
 * Holds a native object with an electric vehicle's WLTC mode values (low, medium, high and total,
 * as doubles) through a long handle. The constructor creates it, the private native methods set
 * and read each value, and release or finalize destroys it.
 */
package com.sysazo.components.routesearch.search;

class NTNvCarElectricVehicleWLTCMode {
    public long handle;

    public NTNvCarElectricVehicleWLTCMode() {
        handle = ndkNvCarElectricVehicleWLTCModeCreate();
    }

    private native long ndkNvCarElectricVehicleWLTCModeCreate();
    private native boolean ndkNvCarElectricVehicleWLTCModeDestroy(long handle);
    private native boolean ndkNvCarElectricVehicleWLTCModeSetLow(long handle, double value);
    private native double ndkNvCarElectricVehicleWLTCModeGetLow(long handle);
    private native boolean ndkNvCarElectricVehicleWLTCModeSetMedium(long handle, double value);
    private native double ndkNvCarElectricVehicleWLTCModeGetMedium(long handle);
    private native boolean ndkNvCarElectricVehicleWLTCModeSetHigh(long handle, double value);
    private native double ndkNvCarElectricVehicleWLTCModeGetHigh(long handle);
    private native boolean ndkNvCarElectricVehicleWLTCModeSetTotal(long handle, double value);
    private native double ndkNvCarElectricVehicleWLTCModeGetTotal(long handle);

    public final void release() {
        // A zero handle skips destroy, and resetting it to zero makes later calls do nothing.
        if (handle != 0) {
            ndkNvCarElectricVehicleWLTCModeDestroy(handle);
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
