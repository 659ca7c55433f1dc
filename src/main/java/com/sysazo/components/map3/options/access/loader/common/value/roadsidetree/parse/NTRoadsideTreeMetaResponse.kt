package com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.parse

import app.annotation2.b_2

/**
 * The head and body are each nullable and independent of each other.
 */
internal data class NTRoadsideTreeMetaResponse(
        @b_2("head")
        val head: NTRoadsideTreeMetaHead?,
        @b_2("body")
        val body: NTRoadsideTreeMetaBody?
)
