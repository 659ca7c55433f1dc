/*
 * Gson-bound header of the metadata response, with a region string and serial number, both
 * nullable.
 */
package com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.parse

import com.google.gson.annotations.SerializedName

internal data class NTRoadsideTreeMetaHead(
        @SerializedName("region")
        val region: String?,
        @SerializedName("serial")
        val serial: Int?
)
