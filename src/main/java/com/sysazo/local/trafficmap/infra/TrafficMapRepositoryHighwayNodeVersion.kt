/*
 * Records a server version as the highway node serial (row id 1) and reports whether node data
 * needs updating; only Success is returned, and database errors propagate.
 */
package com.sysazo.local.trafficmap.infra

import com.sysazo.local.trafficmap.infra.database.higwaynode.entity.HighwayNodeVersion
import com.sysazo.local.trafficmap.infra.net.response.CallResult

internal suspend fun TrafficMapRepository.checkHighwayNodeVersion(serverVersion: String): CallResult<Boolean> {
    val localSerial = highwayNodeDatabase.highwayNodeVersionDao().selectSerial()
    if (localSerial.isNullOrEmpty()) {
        highwayNodeDatabase.highwayNodeVersionDao().insert(HighwayNodeVersion(1, serverVersion))
        return CallResult.Success(true)
    }
    // A differing serial replaces the stored row and yields true; an equal one changes nothing.
    return if (serverVersion == localSerial) {
        CallResult.Success(false)
    } else {
        highwayNodeDatabase.highwayNodeVersionDao().deleteAll()
        highwayNodeDatabase.highwayNodeVersionDao().insert(HighwayNodeVersion(1, serverVersion))
        return CallResult.Success(true)
    }
}
