/*
 * Coordinates two location sources, the platform GPS provider and the Play services fused client,
 * behind one LocationUpdateListener that forwards fixes to a SensorLocationProvider target. A
 * non-null listener marks the controller as running. The controller lock guards the enable flags
 * and the starting and stopping of sources, while each source keeps its own lock for its
 * registration state. The listener also switches sources at runtime: a good GPS fix can stop fused
 * updates, and a steady run of fused fixes can stop fused and start GPS.
 */
package app.location3;

import android.content.Context;
import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

import com.sysazo.components.positioning2.location.SensorLocationProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public final class LocationController {
    public final Context context;
    public final ReentrantLock lock = new ReentrantLock(true);
    /**
     * Previous fix, kept only to time the gap to the next one for the fused run count.
     */
    public Location lastLocation;
    public final GpsLocationSource gpsSource;
    /**
     * Receives fixes, satellite lists, flags and failure notices. It is cleared by stop, and each
     * use of it checks for null first.
     */
    public SensorLocationProvider target;
    public LocationUpdateListener listener;
    /**
     * The interval and looper go unchanged to the fused request, and the looper also goes to GPS
     * updates.
     */
    public long intervalMillis;
    public Looper looper;
    public FusedLocationSource fusedSource;
    public boolean gpsEnabled = true;
    public boolean fusedEnabled = true;
    /**
     * When true, fused fixes count toward a switch to GPS and the switch restarts GPS. When false,
     * an accurate GPS fix only stops fused updates.
     */
    public boolean gpsWanted = false;
    /**
     * Counts fused fixes that arrive less than 2 s apart. It is reset on each fused start and
     * after any longer gap.
     */
    public int fusedCount = 0;

    /** Source type: 1 for GPS, 2 for fused. */
    public final void disableSource(final int source) {
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            // A source of 0 is rejected, since throw null raises a NullPointerException. Other
            // unknown values change nothing.
            if (source == 0) {
                throw null;
            }
            if (source == 1) {
                // GPS is stopped only while running and still enabled, so a second disable does
                // not stop it again. The flag is cleared even when the controller is not running.
                if (this.isRunning() && this.gpsEnabled) {
                    this.stopGps();
                }
                this.gpsEnabled = false;
            } else if (source == 2) {
                if (this.isRunning() && this.fusedEnabled) {
                    final FusedLocationSource fusedSource = this.fusedSource;
                    if (fusedSource != null) {
                        fusedSource.stop();
                    }
                }
                this.fusedEnabled = false;
            }
        } finally {
            lock.unlock();
        }
    }

    /** Source type: 1 for GPS, 2 for fused. */
    public final void enableSource(final int source) {
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            if (source == 0) {
                throw null;
            }
            if (source == 1) {
                // GPS is started only while running and currently disabled, so a repeated enable
                // does not register twice. The flag is set either way.
                if (this.isRunning() && !this.gpsEnabled) {
                    this.startGps();
                }
                this.gpsEnabled = true;
            } else if (source == 2) {
                if (this.isRunning() && !this.fusedEnabled) {
                    this.startFused();
                }
                this.fusedEnabled = true;
            }
        } finally {
            lock.unlock();
        }
    }
    
    public final boolean isRunning() {
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            // Reads under the lock. It is reentrant, so callers that already hold it, such as stop
            // and the enable methods, do not block.
            return this.listener != null;
        }
        finally {
            lock.unlock();
        }
    }
    
    public final void stop() {
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            // Stopping an idle controller returns at once and does nothing.
            if (!this.isRunning()) {
                return;
            }
            final FusedLocationSource fusedSource = this.fusedSource;
            if (fusedSource != null) {
                fusedSource.stop();
            }
            this.stopGps();
            // Clearing the listener, target and looper leaves the controller idle. Each source's
            // own listener was already cleared by its stop call.
            this.listener = null;
            this.target = null;
            this.looper = null;
        }
        finally {
            lock.unlock();
        }
    }

    public final boolean startFused() {
        final ReentrantLock lock = this.lock;
        lock.lock();
        boolean started;
        try {
            // The fused source is created on first start and reused across restarts.
            if (this.fusedSource == null) {
                this.fusedSource = new FusedLocationSource(this.context);
            }
            final LocationUpdateListener listener = this.listener;
            // Without a listener the controller is not running, so nothing starts and no failure
            // is reported.
            if (listener == null) {
                return false;
            }
            started = this.fusedSource.start(this.intervalMillis, this.looper, listener);
            if (started) {
                // A fresh start resets the fused run count, so earlier fixes do not count toward a
                // switch to GPS.
                this.fusedCount = 0;
            } else {
                final SensorLocationProvider target = this.target;
                if (target != null) {
                    // A refused start, for example when Play services is missing or the source is
                    // already active, is reported to the target.
                    target.callback.onRequestFailed();
                }
            }
        }
        finally {
            lock.unlock();
        }
        return started;
    }

    public final boolean startGps() {
        // Only the GPS source's lock is taken here. Callers such as enableSource and the switch in
        // onLocationChanged already hold the controller lock when they call in.
        final LocationUpdateListener updateListener = this.listener;
        boolean started = false;
        if (updateListener == null) {
            return false;
        }
        final Looper looper = this.looper;
        // A new GNSS callback is made for each start and kept in the source, so stopGps can
        // unregister that same object.
        final GnssCallback gnssCallback = new GnssCallback();
        final GpsLocationSource source = this.gpsSource;
        final ReentrantLock sourceLock = source.lock;
        final LocationManager manager = source.locationManager;
        sourceLock.lock();
        try {
            // Registration happens only when GPS is available and not already active; otherwise
            // started stays false.
            if (source.isAvailable() && !source.isActive()) {
                source.listener = updateListener;
                source.gnssCallback = gnssCallback;
                manager.registerGnssStatusCallback(gnssCallback);
                // The two extra commands go to the gps provider only when the manifest declares
                // ACCESS_LOCATION_EXTRA_COMMANDS.
                if (PermissionChecker.hasPermission(source.context, "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS")) {
                    final Bundle bundle = new Bundle();
                    manager.sendExtraCommand("gps", "force_xtra_injection", bundle);
                    manager.sendExtraCommand("gps", "force_time_injection", bundle);
                }
                // A minimum time and distance of zero ask for every fix the provider produces,
                // delivered on the controller's looper.
                source.locationManager.requestLocationUpdates("gps", 0L, 0.0F, updateListener, looper);
                started = true;
            }
        }
        finally {
            sourceLock.unlock();
        }
        final SensorLocationProvider target = this.target;
        // Failure is reported after the source lock is released, and only when a target is set.
        if (!started && target != null) {
            target.callback.onRequestFailed();
        }
        return started;
    }

    public final void stopGps() {
        final GpsLocationSource source = this.gpsSource;
        final ReentrantLock sourceLock = source.lock;
        sourceLock.lock();
        try {
            // Each registration is removed if present and its field is nulled. The listener is
            // cleared last, so isActive stays true until the teardown is finished.
            if (source.isActive()) {
                final GnssStatus.Callback gnssCallback = source.gnssCallback;
                final LocationManager manager = source.locationManager;
                if (gnssCallback != null) {
                    manager.unregisterGnssStatusCallback(gnssCallback);
                }
                source.gnssCallback = null;
                final GpsStatus.Listener gpsListener = source.gpsListener;
                if (gpsListener != null) {
                    // Also removes a legacy GpsStatus listener if one is set.
                    manager.removeGpsStatusListener(gpsListener);
                }
                source.gpsListener = null;
                final LocationListener locationListener = source.listener;
                if (locationListener != null) {
                    manager.removeUpdates(locationListener);
                }
                source.listener = null;
            }
        }
        finally {
            sourceLock.unlock();
        }
    }
    
    public LocationController(final Context context) {
        this.context = context;
        this.gpsSource = new GpsLocationSource(this.context);
    }

    public final class GnssCallback extends GnssStatus.Callback {
        @Override
        public final void onSatelliteStatusChanged(final GnssStatus status) {
            super.onSatelliteStatusChanged(status);
            // Satellite data is collected only while a target exists.
            final SensorLocationProvider target = LocationController.this.target;
            if (target != null) {
                final int satelliteCount = status.getSatelliteCount();
                // A new list is built each time and swapped in whole under the target's monitor,
                // so a reader holding that monitor sees either the old list or the complete new
                // one.
                final List<SatelliteInfo> satellites = new ArrayList<>(satelliteCount);
                for (int i = 0; i < satelliteCount; i++) {
                    final SatelliteInfo info = new SatelliteInfo();
                    info.svid = status.getSvid(i);
                    info.usedInFix = status.usedInFix(i);
                    info.azimuthDegrees = status.getAzimuthDegrees(i);
                    info.elevationDegrees = status.getElevationDegrees(i);
                    info.cn0DbHz = status.getCn0DbHz(i);
                    info.constellationType = status.getConstellationType(i);
                    info.hasAlmanacData = status.hasAlmanacData(i);
                    info.hasEphemerisData = status.hasEphemerisData(i);
                    satellites.add(info);
                }
                final SensorLocationProvider sensorProvider = target;
                synchronized (sensorProvider) {
                    sensorProvider.satellites = satellites;
                }
            }
        }
    }
    
    /**
     * A single listener is shared by both sources. It receives GPS callbacks directly and fused
     * fixes through FusedCallback, so every fix goes through the same switching and throttling.
     */
    public final class LocationUpdateListener implements LocationListener, FusedLocationSource.UpdateTarget
    {
        /** The owning controller, reachable from the fused source's callbacks. */
        final LocationController controller = LocationController.this;

        @Override
        public final void onStatusChanged(final String s, final int n, final Bundle bundle) {
        }

        @Override
        public final void onLocationChanged(final Location location) {
            if (location == null) {
                return;
            }
            // The gap from the previous fix, in milliseconds. The first fix gives 0, which counts
            // as a gap and resets the fused run count.
            long timeDiff;
            if (LocationController.this.lastLocation == null) {
                timeDiff = 0L;
            }
            else {
                timeDiff = location.getTime() - LocationController.this.lastLocation.getTime();
            }
            LocationController.this.lastLocation = location;
            final String provider = location.getProvider();
            int providerType;
            // Provider names map to source types 1 (gps) and 2 (fused). Any other provider gives
            // 0, and such a fix never triggers a switch.
            if (TextUtils.equals(provider, "gps")) {
                providerType = 1;
            }
            else if (TextUtils.equals(provider, "fused")) {
                providerType = 2;
            }
            else {
                providerType = 0;
            }
            final LocationController owner = LocationController.this;
            switchCheck: {
                // A switch is considered only while GPS is enabled and fused updates are running.
                if (owner.gpsEnabled) {
                    final FusedLocationSource fusedSource = owner.fusedSource;
                    if (fusedSource != null && fusedSource.isActive()) {
                        if (providerType == 1) {
                            final float accuracy = location.getAccuracy();
                            // A GPS fix stops fused updates only when GPS is not wanted and its
                            // accuracy is under 100 m. A NaN accuracy also fails this test.
                            if (owner.gpsWanted || !(accuracy < 100.0f)) {
                                break switchCheck;
                            }
                        }
                        else {
                            if (providerType != 2) {
                                break switchCheck;
                            }
                            if (!owner.gpsWanted) {
                                break switchCheck;
                            }
                            // Fused fixes 1 s apart raise the count, while a gap of 2 s or more,
                            // or a non-positive gap, resets it to 0. Starting from 0, the sixth
                            // close fix makes the count 6, which exceeds 5 and triggers the
                            // switch.
                            if (0L < timeDiff && timeDiff < 2000L) {
                                ++owner.fusedCount;
                            }
                            else {
                                owner.fusedCount = 0;
                            }
                            if (5 >= owner.fusedCount) {
                                break switchCheck;
                            }
                        }
                        // The switch stops fused updates and, if GPS is wanted, starts GPS under
                        // the controller lock. startGps reports its own failure to the target.
                        owner.lock.lock();
                        try {
                            final FusedLocationSource activeFused = owner.fusedSource;
                            if (activeFused != null) {
                                activeFused.stop();
                            }
                            if (owner.gpsWanted) {
                                owner.startGps();
                            }
                        }
                        finally {
                            owner.lock.unlock();
                        }
                    }
                }
            }
            final SensorLocationProvider target = LocationController.this.target;
            if (target != null) {
                final SensorLocationProvider sensorProvider = target;
                synchronized (sensorProvider) {
                    final long currentTimeMillis = System.currentTimeMillis();
                    // Deliveries to the target are limited to one per 500 ms of wall-clock time:
                    // fixes at 0, 300 and 600 ms deliver the first and the third. Skipped fixes
                    // still update lastLocation and the switching state.
                    if (currentTimeMillis - sensorProvider.lastDeliveredTime >= 500L) {
                        sensorProvider.onLocationUpdate(currentTimeMillis, location, sensorProvider.buildSensorData());
                        sensorProvider.lastDeliveredTime = currentTimeMillis;
                    }
                }
            }
        }
        
        @Override
        public final void onProviderEnabled(final String s) {
            final SensorLocationProvider target = LocationController.this.target;
            // Only the gps provider's state is forwarded, as flag 1.
            if (target != null && TextUtils.equals(s, "gps")) {
                final SensorLocationProvider sensorProvider = target;
                sensorProvider.callback.updateSensorFlags(1, true);
            }
        }
        
        @Override
        public final void onProviderDisabled(final String s) {
            final SensorLocationProvider target = LocationController.this.target;
            if (target != null && TextUtils.equals(s, "gps")) {
                final SensorLocationProvider sensorProvider = target;
                sensorProvider.callback.updateSensorFlags(1, false);
            }
        }
    }
}
