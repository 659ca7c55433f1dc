/*
 * Resolves a per-device identifier string and keeps it in a static cache for the rest of the
 * process. On a cache miss it reads UuidStore first, then the preference_uuid preference, and
 * generates a new id only when both are empty. The id is tied to the device by storing
 * Build.DEVICE and ANDROID_ID in the default preferences. If those stored values later differ from
 * the current ones, a fresh id replaces the old one. All methods are static synchronized on this
 * class, so the nested calls from getOrCreateUuid re-enter the same lock without blocking.
 */
package app.deviceid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

import store.UuidStore;

public final class DeviceIdentity {
    //----------------------------------------------------------
    // static methods
    //----------------------------------------------------------
    public static String cachedUuid;

    public static synchronized String getOrCreateUuid(Context context, String prefix) {
        String uuid;
        // Once the cache is filled, later calls in this process skip storage and the device
        // comparison entirely.
        if (!TextUtils.isEmpty(cachedUuid)) {
            // return
            return cachedUuid;
        } else {
            uuid = UuidStore.read(context);
            // A null from the store takes the fallback path; a non-null value goes on to be
            // checked against the device info.
            if (uuid == null) {
                // fall back to the uuid kept in the default preferences
                final String PREFERENCE_UUID = "preference_uuid";
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                // The empty default makes a missing key look like an empty value, which leads to
                // creating a new id.
                uuid = prefs.getString(PREFERENCE_UUID, "");
                if (TextUtils.isEmpty(uuid)) {
                    uuid = createUuid(prefix);
                }
                // Whichever value was chosen is written to UuidStore, so the next cold start takes
                // the store branch. The current device info is recorded with it.
                UuidStore.write(context, uuid);
                storeDeviceInfo(context);
            } else if (!matchesDevice(context)) {
                uuid = createUuid(prefix);
                UuidStore.write(context, uuid);
                storeDeviceInfo(context);
            } else if (!hasStoredDeviceInfo(context)) {
                storeDeviceInfo(context);
            }
        }
        cachedUuid = uuid;
        return uuid;
    }

    public static String createUuid(String prefix) {
        // Keeps the last ten decimal digits of the millisecond clock, for example 1234567890123 %
        // 10000000000 = 4567890123. Leading zeros are dropped when the number is appended.
        final long timeStamp = System.currentTimeMillis() % 10000000000L;
        String rand_str = UUID.randomUUID().toString();
        // String.valueOf turns a null prefix into "null". Dashes are stripped from the whole
        // string, prefix included, so the 36-character random UUID adds 32 characters. For
        // example, prefix "A" gives "A4567890123" followed by 32 hex digits.
        return new StringBuilder(String.valueOf(prefix)).append(timeStamp).append(rand_str).toString().replace("-", "");
    }

    /**
     * Returns true if the preferences hold no device info or if the stored info
     * matches the current device, otherwise false
     */
    public static synchronized boolean matchesDevice(Context context) {
        if (!hasStoredDeviceInfo(context)) {
            // nothing saved
            return true;
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String device = prefs.getString(PreferenceKey.DEVICE, DEFAULT_STRING);
        String androidId = prefs.getString(PreferenceKey.ANDROID_ID, DEFAULT_STRING);
        // ANDROID_ID is read fresh on every call and compared with the saved copy.
        String currentAndroidId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        // Both values must match. TextUtils.equals treats two nulls as equal.
        return TextUtils.equals(device, Build.DEVICE) &&
                TextUtils.equals(androidId, currentAndroidId);
    }

    public static synchronized boolean hasStoredDeviceInfo(Context context) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String device = prefs.getString(PreferenceKey.DEVICE, DEFAULT_STRING);
        String androidId = prefs.getString(PreferenceKey.ANDROID_ID, DEFAULT_STRING);
        // Device info counts as present only when both values are non-empty; if only one was
        // saved, the method reports none.
        return !TextUtils.isEmpty(device) && !TextUtils.isEmpty(androidId);
    }

    public static synchronized void storeDeviceInfo(Context context) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(PreferenceKey.DEVICE, Build.DEVICE);
        String android_id = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        editor.putString(PreferenceKey.ANDROID_ID, android_id);
        // commit writes synchronously, so the values are saved before the caller goes on.
        editor.commit();
    }

    private static final class PreferenceKey {
        private static final String DEVICE = "preference_device_name";
        private static final String ANDROID_ID = "preference_android_id";
    }

    /**
     * Missing preference keys read as this empty string, which hasStoredDeviceInfo treats as
     * absent.
     */
    private static final String DEFAULT_STRING = "";
}
