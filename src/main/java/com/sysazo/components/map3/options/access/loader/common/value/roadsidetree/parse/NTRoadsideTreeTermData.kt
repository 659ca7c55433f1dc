package com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.parse

import app.annotation2.b_2

/**
 * Month-day text without a year; NTRoadsideTreeTerm.create adds the year and times.
 */
internal data class NTRoadsideTreeTermData(
        @b_2("bgn")
        val beginDate: String?,
        @b_2("end")
        val endDate: String?
)
