/*
 * Reads the DisplayTyphoonInfo stored under BUNDLE_KEY_DISPLAY_INFO from a Bundle, or null if it
 * is absent.
 */
package weather3;

import android.os.Bundle;

import com.sysazo.local.trafficmap.data.weather.DisplayTyphoonInfo;

public final class TyphoonBundles {
    public static Object getDisplayInfo(Bundle bundle) {
        return bundle.getParcelable("BUNDLE_KEY_DISPLAY_INFO", DisplayTyphoonInfo.class);
    }
}
