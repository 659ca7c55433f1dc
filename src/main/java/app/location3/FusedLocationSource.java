/*
 * Wraps the Play services fused location client as one switchable source for LocationController.
 * start checks Play services and the location permission, stores the controller's listener and
 * requests updates through the inner callback. That callback forwards each fix and each
 * availability change to the listener and to its controller's sensor provider. The listener field
 * doubles as the running flag, and start, stop and both callbacks read or write it under the fair
 * reentrant lock, so they do not interleave. An asynchronous request failure goes through
 * FusedFailureListener, which stops the source.
 */
package app.location3;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.sysazo.components.positioning2.location.SensorLocationProvider;

import java.util.concurrent.locks.ReentrantLock;

import androidx.core.content.ContextCompat;

public final class FusedLocationSource {
    /**
     * Reentrant so stop and start can call isActive while already holding it; fair so waiting
     * threads acquire it in arrival order.
     */
    public final ReentrantLock lock = new ReentrantLock(true);
    public final FusedLocationProviderClient client;
    /**
     * Non-null while the source is started. It must be a
     * LocationController.LocationUpdateListener, since the callbacks cast it to one.
     */
    public UpdateTarget listener;
    public final Context context;
    public final FusedCallback callback = new FusedCallback();
    
    public final boolean isAvailable() {
        // Requires Play services to report success (0), and ACCESS_FINE_LOCATION to be both
        // declared in the manifest and granted; if either check fails the result is false.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this.context) == 0) {
            final Context context = this.context;
            if (PermissionChecker.hasPermission(context, "android.permission.ACCESS_FINE_LOCATION") && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                return true;
            }
        }
        return false;
    }
    
    public final boolean isActive() {
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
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
            // Removal is skipped when not started, so a second stop does nothing.
            if (this.isActive()) {
                this.client.removeLocationUpdates(this.callback);
                this.listener = null;
            }
        }
        finally {
            lock.unlock();
        }
    }
    
    public final boolean start(final long intervalMillis, final Looper looper, final LocationController.LocationUpdateListener listener) {
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            if (!this.isAvailable()) {
                return false;
            }
            if (this.isActive()) {
                return false;
            }
            // The listener is set while the lock is held, before the request, so callbacks that
            // later take the lock find it in place.
            this.listener = listener;
            final LocationRequest.Builder builder = new LocationRequest.Builder(intervalMillis);
            builder.setPriority(PriorityMapper.toPriority(2));
            // Returning true only means the request was issued. A later failure is reported
            // through FusedFailureListener, which notifies the sensor provider and stops this
            // source.
            this.client.requestLocationUpdates(builder.build(), this.callback, looper).addOnFailureListener(new FusedFailureListener(this));
        }
        finally {
            lock.unlock();
        }
        return true;
    }
    
    public FusedLocationSource(final Context context) {
        this.context = context;
        this.client = LocationServices.getFusedLocationProviderClient(this.context);
    }
    
    public final class FusedCallback extends LocationCallback {
        @Override
        public final void onLocationAvailability(final LocationAvailability locationAvailability) {
            final boolean locationAvailable = locationAvailability.isLocationAvailable();
            final FusedLocationSource source = FusedLocationSource.this;
            final ReentrantLock lock = source.lock;
            lock.lock();
            try {
                final UpdateTarget listener = source.listener;
                if (listener != null) {
                    final LocationController controller = ((LocationController.LocationUpdateListener)listener).controller;
                    final SensorLocationProvider target = controller.target;
                    if (target != null) {
                        final SensorLocationProvider sensorProvider = target;
                        // Sends the availability flag with source type 2, the fused id in the
                        // controller's comments. Nothing is sent once the source is stopped or
                        // while the controller has no target.
                        sensorProvider.callback.updateSensorFlags(2, locationAvailable);
                    }
                }
            }
            finally {
                lock.unlock();
            }
        }
        
        @Override
        public final void onLocationResult(final LocationResult locationResult) {
            final FusedLocationSource source = FusedLocationSource.this;
            source.lock.lock();
            try {
                // Fixes that arrive after stop find a null listener and are dropped.
                final UpdateTarget listener = source.listener;
                if (listener != null) {
                    ((LocationController.LocationUpdateListener)listener).onLocationChanged(locationResult.getLastLocation());
                }
            }
            finally {
                source.lock.unlock();
            }
        }
    }
    
    public interface UpdateTarget
    {
    }
}
