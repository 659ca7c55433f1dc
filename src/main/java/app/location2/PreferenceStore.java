/*
 * Writes a datum value and a location into SharedPreferences under the keys "datum" and
 * "location"; preferences must be assigned before either call.
 */
package app.location2;

import android.content.SharedPreferences;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.common.location.NTGeoLocation;

public final class PreferenceStore {

    public SharedPreferences preferences;

    public final synchronized void saveDatum(NTDatum datum) {
        this.preferences.edit().putInt("datum", datum.getValue()).apply();
    }

    public final synchronized void saveLocation(NTGeoLocation location) {
        if (!location.existValue()) {
            return;
        }

        long lat = location.getLatitudeMillSec();
        long lng = location.getLongitudeMillSec();
        // Latitude and longitude values are joined by a comma, so 128000000 and 503000000 become
        // "128000000,503000000". A location without a value writes nothing.
        this.preferences.edit().putString("location", new StringBuilder().append(lat).append(",").append(lng).toString()).apply();
    }
}
