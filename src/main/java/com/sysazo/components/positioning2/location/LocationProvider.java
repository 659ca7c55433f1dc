package com.sysazo.components.positioning2.location;

import android.location.Location;
import android.os.Looper;

/**
 * A source of raw locations for the positioning manager. start hands each fix to the handler on
 * the given looper until stop.
 */
public interface LocationProvider {

    void start(VehicleType vehicleType, Looper looper, PositioningHandler handler);

    void stop();

    void destroy();

    Location getLastLocation();

    boolean isRunning();
}
