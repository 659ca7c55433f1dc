package com.sysazo.local.trafficmap.util.uuid

import com.sysazo.uuid.AbstractSysazoUuidProvider

/**
 * UUIDを生成する.
 */
class UuidProvider : AbstractSysazoUuidProvider() {
}
