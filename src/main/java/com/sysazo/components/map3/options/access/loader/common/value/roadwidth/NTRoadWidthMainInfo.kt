package com.sysazo.components.map3.options.access.loader.common.value.roadwidth

import com.sysazo.components.map3.options.access.loader.common.value.roadwidth.parse.NTRoadWidthMultiLineFeature
import com.sysazo.components.map3.options.access.loader.common.value.roadwidth.parse.NTRoadWidthMultiPointFeature

/**
 * One mesh's road widths: the lines drawn along the roads and the points where labels stand.
 */
class NTRoadWidthMainInfo(
    val lineFeatureList: List<NTRoadWidthMultiLineFeature>,
    val pointFeatureList: List<NTRoadWidthMultiPointFeature>
)
