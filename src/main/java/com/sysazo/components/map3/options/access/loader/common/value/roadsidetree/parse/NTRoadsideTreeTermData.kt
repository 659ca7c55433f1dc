/*
 * Gson-bound begin and end strings of one term, read from keys bgn and end; either may be null.
 */
package com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.parse

import com.google.gson.annotations.SerializedName

internal data class NTRoadsideTreeTermData(
        @SerializedName("bgn")
        val beginDate: String?,
        @SerializedName("end")
        val endDate: String?
)
