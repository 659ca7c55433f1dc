package com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.parse

/**
 * Seasonal state of a roadside tree, which picks its 3D model's material.
 */
internal enum class NTRoadsideTreeStatus {
    NORMAL,
    WITHERING,
    BLOOMING,
    COLORING
}
