package com.sysazo.local.trafficmap.usecase

import c5.f_2
import com.google.android.gms.tasks.OnSuccessListener

class InAppMessagingStarter : OnSuccessListener<String> {

    /**
     * Only passes a message containing the installation ID to f_2.d.
     */
    override fun onSuccess(installationId: String) {
        f_2.d("Starting InAppMessaging runtime with Installation ID $installationId")
    }
}
