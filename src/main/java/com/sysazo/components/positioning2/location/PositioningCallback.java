/*
 * Receives sensor-flag changes, failed requests and location updates. SensorLocationProvider
 * forwards each fix here together with its pending samples and sensor data.
 */
package com.sysazo.components.positioning2.location;

import android.location.Location;

import java.util.List;

import app.location3.LocationSample;

/**
 * The internal positioning callbacks.
 */
public interface PositioningCallback {

    void updateSensorFlags(int sensorFlags, boolean enabled);

    void onRequestFailed();

    void onLocationUpdate(
            long timeStampMillisec,
            Location rawLocation,
            List<LocationSample> pendingPositionings,
            NTSensorData sensorData
    );

}
