// Stand-in for Google Mobile Ads' AdRequest. There is no ad network here: every load made with a
// request fails with ERROR_CODE_NETWORK_ERROR and no ad is ever served.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class AdRequest {
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    protected AdRequest() {
    }

    /** Posts the network-error failure to the main thread, as an SDK answers loads asynchronously. */
    public static void failLoad(final Runnable onFailure) {
        new Handler(Looper.getMainLooper()).post(onFailure);
    }

    /** The error every load gets. */
    public static LoadAdError networkError() {
        return new LoadAdError(ERROR_CODE_NETWORK_ERROR, "No ad network available");
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
