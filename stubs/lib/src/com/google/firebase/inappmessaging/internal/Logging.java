// Stand-in for Firebase In-App Messaging's internal Logging: debug lines to logcat.
package com.google.firebase.inappmessaging.internal;

import android.util.Log;

public class Logging {
    private static final String TAG = "FIAM";

    public static void logd(String message) {
        Log.d(TAG, message);
    }
}
