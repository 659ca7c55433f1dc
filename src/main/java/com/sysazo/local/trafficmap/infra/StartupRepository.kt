package com.sysazo.local.trafficmap.infra

import com.sysazo.local.trafficmap.data.startupinfo.StartupInformation
import com.sysazo.local.trafficmap.infra.net.api.StartupApi
import dq.v_2

class StartupRepository(
        private val api: StartupApi
) {
    /**
     * Null may be passed explicitly and reaches the API unchanged.
     */
    fun gettingStarted(isForceRegist: Boolean? = false): v_2<StartupInformation> {
        return api.gettingStarted(isForceRegist)
    }
}
