// Stand-in for Firebase In-App Messaging (not served here). There is no campaign backend, so a
// triggered event is only logged; no message is ever shown.
package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.internal.Logging;

public class FirebaseInAppMessaging {
    private static FirebaseInAppMessaging instance;

    public static synchronized FirebaseInAppMessaging getInstance() {
        if (instance == null) instance = new FirebaseInAppMessaging();
        return instance;
    }

    public void triggerEvent(String eventName) {
        Logging.logd("Programmatically trigger: " + eventName);
    }
}
