// Stand-in for Google Mobile Ads' MobileAds. No ad network here: initialising the SDK does nothing,
// and every ad load fails in the other stand-ins.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
