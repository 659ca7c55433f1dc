/*
 * Passes the startup request straight to StartupApi and returns its Single unchanged;
 * isForceRegist defaults to false but also accepts null.
 */
package com.sysazo.local.trafficmap.infra

import com.sysazo.local.trafficmap.data.startupinfo.StartupInformation
import com.sysazo.local.trafficmap.infra.net.api.StartupApi
import io.reactivex.rxjava3.core.Single

class StartupRepository(
        private val api: StartupApi
) {
    fun gettingStarted(isForceRegist: Boolean? = false): Single<StartupInformation> {
        return api.gettingStarted(isForceRegist)
    }
}
