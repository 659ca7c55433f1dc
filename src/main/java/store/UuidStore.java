package store;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The device's stored UUID, kept in a preferences file of its own, apart from the default
 * preferences that DeviceIdentity falls back to.
 */
public final class UuidStore {
    private static final String FILE_NAME = "uuid_store";
    private static final String KEY_UUID = "uuid";

    private UuidStore() {
    }

    /** The stored UUID, or null when none has been written. */
    public static String read(Context context) {
        return preferences(context).getString(KEY_UUID, null);
    }

    public static void write(Context context, String uuid) {
        preferences(context).edit().putString(KEY_UUID, uuid).commit();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
