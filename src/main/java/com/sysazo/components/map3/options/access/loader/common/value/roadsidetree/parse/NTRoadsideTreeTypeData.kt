package com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.parse

import app.annotation2.b_2

/**
 * treeType is the raw key for NTRoadsideTreeType.convert. Each term list may be null.
 */
internal data class NTRoadsideTreeTypeData(
        @b_2("tree_type")
        val treeType: Int?,
        @b_2("blooming")
        val bloomingTerms: List<NTRoadsideTreeTermData>?,
        @b_2("coloring")
        val coloringTerms: List<NTRoadsideTreeTermData>?,
        @b_2("withering")
        val witheringTerms: List<NTRoadsideTreeTermData>?
)
