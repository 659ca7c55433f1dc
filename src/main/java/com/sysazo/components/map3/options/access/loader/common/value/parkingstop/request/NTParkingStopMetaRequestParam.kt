/*
 * Request parameter identified by serial, which defaults to an empty string, with equality and
 * hashing both based only on serial.
 */
package com.sysazo.components.map3.options.access.loader.common.value.parkingstop.request

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams

/**
 * リクエストメタデータ.
 *
 */
class NTParkingStopMetaRequestParam(var serial: String = DEFAULT_SERIAL) : NTBaseRequestParams() {

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        return if (other is NTParkingStopMetaRequestParam) {
            // other is smart-cast here, so this call resolves to the private overload below rather
            // than recursing.
            this.equals(other)
        } else false
    }

    private fun equals(other: NTParkingStopMetaRequestParam): Boolean {
        return serial == other.serial
    }

    override fun hashCode(): Int {
        return serial.hashCode()
    }

    companion object {
        const val DEFAULT_SERIAL = ""
    }
}
