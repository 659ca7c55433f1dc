package com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.parse

import app.annotation2.b_2

/**
 * Both region and serial may be null and are checked separately.
 */
internal data class NTRoadsideTreeMetaHead(
        @b_2("region")
        val region: String?,
        @b_2("serial")
        val serial: Int?
)
