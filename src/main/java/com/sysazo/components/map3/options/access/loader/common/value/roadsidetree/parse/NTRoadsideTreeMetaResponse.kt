/*
 * Top-level Gson shape of the tree metadata response: an optional head followed by an optional
 * body.
 */
package com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.parse

import com.google.gson.annotations.SerializedName

internal data class NTRoadsideTreeMetaResponse(
        @SerializedName("head")
        val head: NTRoadsideTreeMetaHead?,
        @SerializedName("body")
        val body: NTRoadsideTreeMetaBody?
)
