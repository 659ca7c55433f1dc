/*
 * Gson-bound body of the metadata response, holding the nullable list of per-type entries.
 */
package com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.parse

import com.google.gson.annotations.SerializedName

internal data class NTRoadsideTreeMetaBody(
        @SerializedName("trees")
        val trees: List<NTRoadsideTreeTypeData>?
)
