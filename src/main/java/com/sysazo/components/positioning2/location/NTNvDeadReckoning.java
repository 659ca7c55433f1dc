package com.sysazo.components.positioning2.location;

import java.util.List;

/**
 * The positioning engine's dead reckoning: from each fix, the sensors and the previous map
 * match's feedback it estimates position, direction and speed. The work is native (the engine's
 * libraries); without a native object (handle 0) it estimates nothing.
 */
public final class NTNvDeadReckoning {

    static {
        System.loadLibrary("Positioning2");
    }

    /** Handle of the native instance. */
    public long handle;

    public NTNvDeadReckoning() {
        handle = ndkCreate();
    }

    private native long ndkCreate();

    private native void ndkDestroy(long handle);

    private native NTDeadReckoningResult ndkCreateDeadReckoningResult(long handle, NTLocationData locationData,
                                                                      NTFeedbackData[] feedback, NTSensorData sensorData);

    private native void ndkSet3DMatching(long handle, boolean enabled);

    private native void ndkSetInitialDirection(long handle, boolean enabled);

    private native void ndkSetTransportType(long handle, int vehicleType);

    private native void ndkSetUseAutonomousSensor(long handle, boolean use);

    private native void ndkSetLearnPath(long handle, String path);

    /** Estimates from the fix, the feedback and the sensors; null without an estimate. */
    public synchronized NTDeadReckoningResult createDeadReckoningResult(NTLocationData locationData,
                                                                        List<NTFeedbackData> feedback, NTSensorData sensorData) {
        if (handle == 0L) {
            return null;
        }
        return ndkCreateDeadReckoningResult(handle, locationData,
                feedback.toArray(new NTFeedbackData[0]), sensorData);
    }

    public synchronized void enable3DMatching() {
        if (handle != 0L) {
            ndkSet3DMatching(handle, true);
        }
    }

    public synchronized void disable3DMatching() {
        if (handle != 0L) {
            ndkSet3DMatching(handle, false);
        }
    }

    public synchronized void enableInitialDirection() {
        if (handle != 0L) {
            ndkSetInitialDirection(handle, true);
        }
    }

    public synchronized void disableInitialDirection() {
        if (handle != 0L) {
            ndkSetInitialDirection(handle, false);
        }
    }

    public synchronized void setTransportType(VehicleType type) {
        if (handle != 0L && type != null) {
            ndkSetTransportType(handle, type.code);
        }
    }

    public synchronized void setUseAutonomousSensor(boolean use) {
        if (handle != 0L) {
            ndkSetUseAutonomousSensor(handle, use);
        }
    }

    /** Where the engine keeps what it learns of the sensors. */
    public synchronized void setLearnPath(String path) {
        if (handle != 0L) {
            ndkSetLearnPath(handle, path);
        }
    }

    public synchronized void destroy() {
        if (handle != 0L) {
            ndkDestroy(handle);
        }
        handle = 0L;
    }
}
