/*
 * No-argument callback that marks the traffic map icon tutorial as shown in application settings.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

import com.sysazo.local.trafficmap.usecase.ApplicationSettingUseCase

internal class SaveShowedTrafficMapIconTutorial(private val applicationSettingUseCaseDelegate: Lazy<ApplicationSettingUseCase>) : () -> Unit {
    override fun invoke() {
        // Reading value creates the use case on the first call and reuses it on later calls.
        applicationSettingUseCaseDelegate.value.saveShowedTrafficMapIconTutorial(true)
    }
}
