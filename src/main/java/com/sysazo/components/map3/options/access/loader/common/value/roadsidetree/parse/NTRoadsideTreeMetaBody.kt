package com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.parse

import app.annotation2.b_2

/**
 * trees may be null, so callers must check before iterating.
 */
internal data class NTRoadsideTreeMetaBody(
        @b_2("trees")
        val trees: List<NTRoadsideTreeTypeData>?
)
