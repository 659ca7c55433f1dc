/*
 * Gathers GNSS fixes and phone sensor readings and hands them to a PositioningCallback. start sets
 * up LocationController to deliver fixes back through onLocationUpdate and starts the pressure,
 * accelerometer and gyroscope listeners. stop and destroy undo this, and destroy also swaps in a
 * no-op callback. buildSensorData is called separately; it snapshots pressure and azimuth and
 * reduces the drained acceleration and gyroscope batches to about 20 entries each. getLastLocation
 * and start both hold LocationController's lock, so they never interleave.
 */
package com.sysazo.components.positioning2.location;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Looper;

import app.location3.FusedLocationSource;
import app.location3.GpsLocationSource;
import app.location3.LocationController;
import locationsource.LocationListener;
import app.location3.LocationSample;
import app.location3.SatelliteInfo;
import sensor.OrientationSensor;
import app.sensor.PressureSensor;
import app.sensor.SensorBuffer;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import events.ListenerHub;

/**
 * Gathers location and sensor data. On construction it registers itself with ListenerHub when
 * an instance exists.
 */
public class SensorLocationProvider implements LocationProvider, LocationListener {

    /** The empty callback. */
    public static final PositioningCallback EMPTY_CALLBACK = new PositioningCallback() {

        @Override
        public final void updateSensorFlags(int sensorFlags, boolean enabled) {
            // Nop.
        }

        @Override
        public final void onRequestFailed() {
            // Nop.
        }

        @Override
        public final void onLocationUpdate(long timeStampMilliSec,
                Location location,
                List<LocationSample> pendingPositionings,
                NTSensorData sensorData) {
            // Nop.
        }
    };

    /**
     * Shared with getLastLocation and start. Its lock guards the source fields and the started
     * flag while they are set up.
     */
    public final LocationController controller;
    public final PressureSensor pressureSensor;
    public final OrientationSensor orientationSensor;
    public final SensorBuffer accelerationBuffer;
    public final SensorBuffer secondaryBuffer;
    public long startTime;
    public boolean timeSynced;
    public final int sensorIndex;

    /**
     * Set inside start under the controller lock, so any later start returns early. stop clears it
     * so a later start sets everything up again.
     */
    public boolean started = false;

    /** The dynamic setting's debug mode, set by the positioning provider. */
    public boolean debugMode;

    /**
     * Null until start assigns the handler, and EMPTY_CALLBACK after destroy, so fixes that arrive
     * late are dropped instead of reaching the handler.
     */
    public PositioningCallback callback;

    /**
     * Handed unchanged to the callback with every fix.
     */
    public List<LocationSample> pendingSamples;

    /** When LocationController last delivered a fix here; it delivers at most one per 500 ms. */
    public long lastDeliveredTime;

    /** The satellites of the last GNSS status. */
    public List<SatelliteInfo> satellites;

    /**
     * Creates each source and sensor wrapper but starts none of them; listening begins only in
     * start. Registration holds the monitor of the hub's listener list, the same monitor that
     * other users of that list must hold.
     */
    public SensorLocationProvider(Context context) {
        controller = new LocationController(context);
        pressureSensor = new PressureSensor(context);
        orientationSensor = new OrientationSensor(context);
        accelerationBuffer = new SensorBuffer(
                context, Sensor.TYPE_ACCELEROMETER);
        secondaryBuffer = new SensorBuffer(
                context, Sensor.TYPE_GYROSCOPE);
        startTime = System.currentTimeMillis();
        timeSynced = false;
        sensorIndex = -1;
        ListenerHub registry = ListenerHub.instance;
        if (registry != null) {
            synchronized (registry.listeners) {
                registry.listeners.add(this);
            }
        }
    }

    /**
     * Snapshots the sensors into an NTSensorData. The acceleration and gyroscope buffers are
     * drained, so each buffered reading is reported by at most one call.
     */
    public final NTSensorData buildSensorData() {
        NTSensorData.Builder builder = new NTSensorData.Builder();
        // Pressure.
        builder.pressure = pressureSensor.pressure;
        // Azimuth.
        OrientationSensor orientation = orientationSensor;
        boolean hasRotationMatrix = false;
        // The orientation sensor's arrays are read and written under its own monitor. The rotation
        // matrix is built only when gravity and magnetic each have a non-zero value.
        synchronized (orientation) {
            boolean hasGravity = false;
            for (float value : orientation.gravity) {
                if (value != 0.0f) {
                    hasGravity = true;
                    break;
                }
            }
            if (hasGravity) {
                for (float value : orientation.magnetic) {
                    if (value != 0.0f) {
                        // Gravity is copied to lastGravity inside the lock, so the posture checks
                        // below, which run after the lock is released, use the same values that
                        // built this rotation matrix.
                        float[] lastGravity = orientation.lastGravity;
                        float[] gravity = orientation.gravity;
                        lastGravity[0] = gravity[0];
                        lastGravity[1] = gravity[1];
                        lastGravity[2] = gravity[2];
                        SensorManager.getRotationMatrix(orientation.rotationMatrix, null, gravity, orientation.magnetic);
                        hasRotationMatrix = true;
                        break;
                    }
                }
            }
            if (!hasRotationMatrix) {
                // No usable readings yet.
                orientation.azimuth = 32767.0f;
            }
        }
        if (hasRotationMatrix) {
            float[] gravity = orientation.lastGravity;
            OrientationSensor.Posture posture;
            // Posture comes from the first axis whose gravity reaches 4.9 in either direction,
            // testing z, then y, then x. For example, gravity (0, 6, 8) gives DISPLAY_UP because z
            // is tested first, while (0, -9.8, 0) gives PORTRAIT_REVERSE.
            if (gravity[2] >= 4.9f) {
                posture = OrientationSensor.Posture.DISPLAY_UP;
            } else if (gravity[2] <= -4.9f) {
                posture = OrientationSensor.Posture.DISPLAY_DOWN;
            } else if (gravity[1] >= 4.9f) {
                posture = OrientationSensor.Posture.PORTRAIT;
            } else if (gravity[1] <= -4.9f) {
                posture = OrientationSensor.Posture.PORTRAIT_REVERSE;
            } else if (gravity[0] >= 4.9f) {
                posture = OrientationSensor.Posture.LANDSCAPE;
            } else if (gravity[0] <= -4.9f) {
                posture = OrientationSensor.Posture.LANDSCAPE_REVERSE;
            } else {
                posture = OrientationSensor.Posture.UNKNOWN;
            }
            SensorManager.remapCoordinateSystem(orientation.rotationMatrix, posture.axisX, posture.axisY, orientation.remappedMatrix);
            SensorManager.getOrientation(orientation.remappedMatrix, orientation.orientationValues);
            // getRotation returns 0 to 3, so the display rotation becomes 0, 90, 180 or 270
            // degrees, and the posture turns that into an offset.
            int displayRotation = orientation.windowManager.getDefaultDisplay().getRotation() * 90;
            // The factor is 180/π; it turns the radian azimuth from getOrientation into degrees
            // before the posture offset is added.
            float degrees = (float) (orientation.orientationValues[0] * 57.29577951308232) + posture.offset(displayRotation);
            // Wraps the result into the 0 to 360 range. For example, -30 becomes -30 + 360 = 330,
            // and 370 becomes 10.
            orientation.azimuth = degrees < 0.0f ? degrees % 360.0f + 360.0f : degrees % 360.0f;
        }
        builder.azimuth = orientation.azimuth;
        // Acceleration.
        SensorBuffer.BufferedReading[] accelerationReadings = accelerationBuffer.drain();
        // Keeps about 20 readings by taking every samplingRate-th one. With 50 readings,
        // samplingRate is 2.5, count is 20, and indexes 0, 2, 5, 7, 10 and so on are taken. With
        // 12 readings, the rate is raised to 1 and all 12 are kept.
        if (accelerationReadings.length > 0) {
            final float PREF_MAX_COUNT = 20.0f;
            float samplingRate = accelerationReadings.length / PREF_MAX_COUNT;
            if (samplingRate < 1.0f) {
                samplingRate = 1.0f;
            }
            int count = (int) (accelerationReadings.length / samplingRate);
            SensorBuffer.BufferedReading[] samples = new SensorBuffer.BufferedReading[count];
            for (int i = 0; i < count; i++) {
                // Keeps the float-derived index inside the drained array.
                if (accelerationReadings.length > (int) (i * samplingRate)) {
                    samples[i] = accelerationReadings[(int) (i * samplingRate)];
                }
            }
            for (SensorBuffer.BufferedReading sample : samples) {
                builder.accelerometerDataSets.add(new NTSensorData.AxisDataSet(sample));
            }
        }
        // Secondary.
        SensorBuffer.BufferedReading[] secondaryReadings = secondaryBuffer.drain();
        // Also reduces the batch to about 20 entries, but sums the readings into buckets instead
        // of skipping them. With 50 readings and a rate of 2.5, reading 0 opens slot 0 and reading
        // 1 is added to it. Reading 2 opens slot 1 and readings 3 and 4 are added to it. Reading 5
        // opens slot 2, and so on. Entries are sums, not averages.
        if (secondaryReadings.length > 0) {
            final float PREF_MAX_COUNT = 20.0f;
            float samplingRate = secondaryReadings.length / PREF_MAX_COUNT;
            if (samplingRate < 1.0f) {
                samplingRate = 1.0f;
            }
            int count = (int) (secondaryReadings.length / samplingRate);
            SensorBuffer.BufferedReading[] samples = new SensorBuffer.BufferedReading[count];
            int index = 0;
            for (int i = 0; i < secondaryReadings.length; i++) {
                // A reading below the next bucket's start index is added to the bucket opened
                // last, at index - 1. At i = 0 the test is 0 < 0, which is false, so the first
                // reading always opens slot 0.
                if (i < (int) (index * samplingRate)) {
                    SensorBuffer.BufferedReading sample = samples[index - 1];
                    SensorBuffer.BufferedReading reading = secondaryReadings[i];
                    // A reading whose value count differs from the bucket's is skipped, not added.
                    if (sample.values.length == reading.values.length) {
                        for (int k = 0; k < sample.values.length; k++) {
                            sample.values[k] += reading.values[k];
                        }
                    }
                } else {
                    // Stops when all slots are in use and another bucket would be opened.
                    if (samples.length <= index) {
                        break;
                    }
                    // Each bucket starts as a clone of its first reading, and later readings are
                    // added to that clone.
                    samples[index++] = secondaryReadings[i].clone();
                }
            }
            for (SensorBuffer.BufferedReading sample : samples) {
                builder.gyroscopeDataSets.add(new NTSensorData.AxisDataSet(sample));
            }
        }
        // Magnetic.
        builder.magnetic = orientationSensor.magnetic;
        //  センサのindex.
        if (timeSynced && sensorIndex >= 0) {
            if (System.currentTimeMillis() <= 1100.0f) {
                builder.sensorIndex = sensorIndex;
            } else {
                builder.sensorIndex = Integer.MAX_VALUE;
            }
        }
        return new NTSensorData(builder, null);
    }

    /**
     * Forwards a fix to the callback together with the pending samples. callback is null before
     * start, so this must not run before start.
     */
    public void onLocationUpdate(final long timeStampMillisec,
            final Location location,
            final NTSensorData sensorData) {
        callback.onLocationUpdate(timeStampMillisec, location, pendingSamples, sensorData);
    }

    @Override
    public final Location getLastLocation() {
        LocationController controller = this.controller;
        ReentrantLock lock = controller.lock;
        lock.lock();
        Location lastKnownLocation;
        try {
            GpsLocationSource gpsSource = controller.gpsSource;
            Location fusedLocation = null;
            if (gpsSource.isAvailable()) {
                lastKnownLocation = gpsSource.locationManager.getLastKnownLocation("gps");
            } else {
                lastKnownLocation = null;
            }
            // The fused source is created on first need and kept on the controller for later
            // calls.
            if (controller.fusedEnabled && controller.fusedSource == null) {
                controller.fusedSource = new FusedLocationSource(controller.context);
            }
            if (controller.fusedEnabled) {
                FusedLocationSource fusedSource = controller.fusedSource;
                if (fusedSource.isAvailable()) {
                    Task<Location> task = fusedSource.client.getLastLocation();
                    try {
                        // Blocks for at most one second. A timeout, interruption or task failure
                        // is swallowed and leaves fusedLocation null.
                        fusedLocation = Tasks.await(task, 1000L, TimeUnit.MILLISECONDS);
                    } catch (Exception e) {
                        // Fall back to the other locations.
                    }
                }
            }
            // A candidate replaces the current pick only if the pick is null or the candidate is
            // strictly newer. On equal times the earlier pick wins, in the order GPS, then fused,
            // then cached.
            if (lastKnownLocation == null
                    || fusedLocation != null && fusedLocation.getTime() > lastKnownLocation.getTime()) {
                lastKnownLocation = fusedLocation;
            }
            Location cachedLocation = controller.lastLocation;
            if (lastKnownLocation == null
                    || cachedLocation != null && cachedLocation.getTime() > lastKnownLocation.getTime()) {
                lastKnownLocation = cachedLocation;
            }
            // The cache is never replaced by null while it holds a fix, so a later call still
            // returns this fix when both live sources give nothing.
            controller.lastLocation = lastKnownLocation;
        } finally {
            lock.unlock();
        }
        return lastKnownLocation;
    }

    @Override
    public final boolean isRunning() {
        return started;
    }

    /**
     * Starts the location sources and sensors; every fix then reaches the handler through
     * onLocationUpdate. Fused starts first when enabled, GPS otherwise.
     */
    @Override
    public final void start(VehicleType vehicleType, Looper looper, PositioningHandler handler) {
        LocationController controller = this.controller;
        ReentrantLock lock = controller.lock;
        lock.lock();
        try {
            // Because the check and the setup share the controller lock, only the first of several
            // concurrent start calls sets up the controller. The early return also skips starting
            // the sensors again.
            if (started) {
                return;
            }
            callback = handler;
            controller.looper = looper;
            controller.target = this;
            controller.intervalMillis = 1000L;
            // A new listener is created on every start, so a start after stop does not reuse the
            // earlier one.
            controller.listener = controller.new LocationUpdateListener();
            started = true;
        } finally {
            lock.unlock();
        }
        pressureSensor.startListening();
        accelerationBuffer.startListening();
        secondaryBuffer.startListening();
        // GPS starts only when it is enabled and fused is either disabled or startFused returns
        // false. If neither source starts, started is still true.
        if (!(controller.fusedEnabled && controller.startFused()) && controller.gpsEnabled) {
            controller.startGps();
        }
    }

    @Override
    public final void stop() {
        // Stops the controller's sources first, then the sensors.
        controller.stop();
        pressureSensor.stopListening();
        accelerationBuffer.stopListening();
        secondaryBuffer.stopListening();
        started = false;
    }

    @Override
    public final void destroy() {
        stop();
        callback = EMPTY_CALLBACK;
    }

}
