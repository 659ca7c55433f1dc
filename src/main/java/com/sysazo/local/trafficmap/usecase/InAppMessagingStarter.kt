package com.sysazo.local.trafficmap.usecase

import com.google.firebase.inappmessaging.internal.Logging
import com.google.android.gms.tasks.OnSuccessListener

class InAppMessagingStarter : OnSuccessListener<String> {

    /**
     * Only passes a message containing the installation ID to Logging.logd.
     */
    override fun onSuccess(installationId: String) {
        Logging.logd("Starting InAppMessaging runtime with Installation ID $installationId")
    }
}
