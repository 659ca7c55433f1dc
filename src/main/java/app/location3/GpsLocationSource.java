/*
 * Holds the registration state of the platform GPS provider for LocationController: the location
 * manager, the registered location listener, the status callbacks and a fair lock that guards
 * them. The controller's startGps and stopGps fill and clear these fields under that lock, and a
 * non-null listener marks the source as active.
 */
package app.location3;

import android.content.Context;
import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.LocationListener;
import android.location.LocationManager;

import java.util.concurrent.locks.ReentrantLock;

import androidx.core.content.ContextCompat;

public final class GpsLocationSource {
    public final ReentrantLock lock;
    public final LocationManager locationManager;
    public LocationListener listener;
    public GnssStatus.Callback gnssCallback;
    public GpsStatus.Listener gpsListener;
    public final Context context;

    public final boolean isAvailable() {
        // Available only when the device lists a gps provider and ACCESS_FINE_LOCATION is declared
        // and granted.
        if (this.locationManager.getAllProviders().contains("gps")) {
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
    
    public GpsLocationSource(final Context context) {
        this.lock = new ReentrantLock(true);
        this.context = context;
        this.locationManager = (LocationManager)context.getSystemService("location");
    }

}
