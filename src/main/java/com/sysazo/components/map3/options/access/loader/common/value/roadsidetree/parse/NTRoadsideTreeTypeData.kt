/*
 * Gson-bound entry for one tree kind: its integer type code plus separate term lists for blooming,
 * coloring and withering. Every field may be absent.
 */
package com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.parse

import com.google.gson.annotations.SerializedName

internal data class NTRoadsideTreeTypeData(
        @SerializedName("tree_type")
        val treeType: Int?,
        @SerializedName("blooming")
        val bloomingTerms: List<NTRoadsideTreeTermData>?,
        @SerializedName("coloring")
        val coloringTerms: List<NTRoadsideTreeTermData>?,
        @SerializedName("withering")
        val witheringTerms: List<NTRoadsideTreeTermData>?
)
