/*
 * Supplies the base for location providers: it holds starter and dynamic map settings and resolves
 * a last known position, while subclasses run positioning. getLastKnownGeoLocation tries a fresh
 * GPS fix and caches it in a private preferences store along with the provider's datum. When there
 * is no fix, it reads that cache back and converts the coordinates when the cached datum differs
 * from the current one. Setting a dynamic setting stores a new NotifySetting and hands it to the
 * subclass's applyDynamicSetting. Start, pause, stop, destroy, road changes and route updates are
 * left to subclasses.
 */
package app.location2;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;

import app.util.NavigationLogger;
import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTLocationUtil;
import com.sysazo.components.routesearch.route.NTRoutePosition;
import com.sysazo.libra.setting.AbsLibraDynamicSetting;
import com.sysazo.libra.setting.AbsLibraStarterSetting;
import libra.settings.MapSetting;
import libra.settings.NotifySetting;
import libra.settings.SettingAccessor;

public abstract class AbstractLocationProvider implements SettingAccessor {
    public static final String TAG = NavigationLogger.tagFor(AbstractLocationProvider.class);

    /**
     * Listener for provider events; PositioningLocationProvider casts it to DispatchCallback
     * before each dispatch, so it must be that type there.
     */
    public ProviderListener callback;

    public final LocationManager locationManager;
    public final PreferenceStore locationCache;
    public final TravelMode vehicleType;
    public final StateHolder settings;
    public final NTDatum datum;
    public boolean initialized;
    /**
     * Set to true by PositioningLocationProvider.handleRoadChange on every positioning result;
     * nothing in this class clears it.
     */
    public boolean roadChanged;
    public MapSetting startSetting;
    /**
     * Fallback for getStarterSetting until setStarterSetting has stored a value.
     */
    public MapSetting defaultSetting = new MapSetting();
    public NotifySetting dynamicSetting;

    public AbstractLocationProvider(Context context, TravelMode vehicleType, StateHolder settings, NTDatum datum) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        PreferenceStore store = new PreferenceStore();
        // Reads of this preferences file below are done while holding the lock on locationCache.
        store.preferences = context.getSharedPreferences("libra_location_dao", Context.MODE_PRIVATE);
        locationCache = store;
        this.vehicleType = vehicleType;
        this.settings = settings;
        this.datum = datum;
    }

    @Override
    public final AbsLibraStarterSetting getStarterSetting() {
        MapSetting current;
        // Builds a new MapSetting from startSetting, or from defaultSetting while no starter
        // setting has been stored.
        return new MapSetting((current = startSetting) == null ? defaultSetting : current);
    }

    @Override
    public final void setStarterSetting(AbsLibraStarterSetting setting) {
        // The argument must be a MapSetting, or the cast throws ClassCastException.
        startSetting = new MapSetting((MapSetting) setting);
    }

    @Override
    public final AbsLibraDynamicSetting getDynamicSetting() {
        return new NotifySetting(dynamicSetting);
    }

    @Override
    public final void setDynamicSetting(AbsLibraDynamicSetting setting) {
        // The NotifySetting built here is both the stored value and the one passed to
        // applyDynamicSetting, so the subclass acts on the same value later reads start from.
        applyDynamicSetting(dynamicSetting = new NotifySetting((NotifySetting) setting));
    }

    public abstract void stopUpdates();

    public abstract void destroyProvider();

    public abstract void startUpdates(MapSetting options);

    public abstract void pauseUpdates();

    public final NTGeoLocation getLastKnownGeoLocation() {
        try {
            // Only the GPS provider is asked; a SecurityException or other RuntimeException from
            // it is logged below, and the method then falls back to the cache.
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location != null) {
                NTGeoLocation result = new NTGeoLocation(location.getLatitude(), location.getLongitude());
                // With the Tokyo datum the fix is converted before caching, so the stored
                // coordinates match the datum saved next to them.
                if (datum == NTDatum.TOKYO) {
                    result = NTLocationUtil.changedLocationTokyo(result);
                }
                locationCache.saveLocation(result);
                locationCache.saveDatum(datum);
                return result;
            }
        } catch (RuntimeException exc) {
            NavigationLogger.logWarning(TAG, exc);
        }
        // Fall back to the location cached in the preferences as "lat,lon"
        NTGeoLocation cachedLocation;
        synchronized (locationCache) {
            SharedPreferences preferences = locationCache.preferences;
            cachedLocation = null;
            String stored = preferences.getString("location", null);
            if (!TextUtils.isEmpty(stored)) {
                String[] parts = stored.split(",");
                // Needs exactly two comma-separated parts made only of digits; for example
                // "123,456" gives (123, 456), while a part with a minus sign or decimal point
                // leaves cachedLocation null.
                if (parts.length == 2 && TextUtils.isDigitsOnly(parts[0]) && TextUtils.isDigitsOnly(parts[1])) {
                    cachedLocation = new NTGeoLocation(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
                }
            }
        }
        if (cachedLocation != null) {
            NTDatum currentDatum = datum;
            NTDatum tokyoDatum;
            NTDatum locationDatum;
            synchronized (locationCache) {
                SharedPreferences preferences = locationCache.preferences;
                tokyoDatum = NTDatum.TOKYO;
                // A missing or unknown stored datum counts as TOKYO.
                locationDatum = NTDatum.get(preferences.getInt("datum", tokyoDatum.getValue()));
                if (locationDatum == null) {
                    locationDatum = tokyoDatum;
                }
            }
            // Converts only when the stored datum differs from the provider's: toward Tokyo when
            // the provider uses TOKYO, otherwise through changedLocationWGS. The converted value
            // is returned but not written back.
            if (currentDatum != locationDatum) {
                if (datum == tokyoDatum) {
                    return NTLocationUtil.changedLocationTokyo(cachedLocation);
                }
                return NTLocationUtil.changedLocationWGS(cachedLocation);
            }
        }
        // Null when there was neither a GPS fix nor a parsable cached value.
        return cachedLocation;
    }

    public abstract boolean isGpsEnabled();

    /** Whether positioning updates are running (started and not paused). */
    public abstract boolean isPositioning();

    /** Whether the platform's network location provider is on. */
    public final boolean isNetworkEnabled() {
        return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public abstract boolean supportsRoadChange();

    public abstract boolean requestRoadChange(RoadType type);

    public abstract void updateRoute(com.sysazo.components.routesearch.route.RouteResultHolder result, NTRoutePosition routePosition);

    public abstract void applyDynamicSetting(NotifySetting setting);

    public interface ProviderListener {
    }
}
