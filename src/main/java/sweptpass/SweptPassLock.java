package sweptpass;

import android.content.ContentValues;

import com.sysazo.components.common.location.NTGeoLocation;

/**
 * The swept-pass provider's rows are read and written holding this class's lock. createValues
 * gives one row of its table: the ring slot id and the place in milliseconds of arc.
 */
public final class SweptPassLock {
    private SweptPassLock() {
    }

    public static ContentValues createValues(long id, NTGeoLocation location) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("lat", location.getLatitudeMillSec());
        values.put("lon", location.getLongitudeMillSec());
        return values;
    }
}
