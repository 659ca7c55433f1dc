/*
 * Maps a roadside tree's status and type to the MorphingMaterial used to draw it.
 */
package com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.parse

import model.MorphingMaterial

/**
 * Status picks the branch first, and type then refines it. A type with no dedicated material in
 * that branch falls back to NORMAL, or to NORMAL_WITHERING when withering. Example: AUTUMN_RED
 * gives NORMAL while BLOOMING and AUTUMN_RED while COLORING.
 */
internal fun getRoadsideTree3DModelType(treeType: NTRoadsideTreeType, status: NTRoadsideTreeStatus): MorphingMaterial {
    return when (status) {
        NTRoadsideTreeStatus.NORMAL -> when (treeType) {
            NTRoadsideTreeType.PLANT_NORMAL -> MorphingMaterial.PLANT_NORMAL
            else -> MorphingMaterial.NORMAL
        }
        // Only PLANT_NORMAL keeps its own withering material. Every other type, including the
        // blossom and autumn kinds, shares NORMAL_WITHERING.
        NTRoadsideTreeStatus.WITHERING -> when (treeType) {
            NTRoadsideTreeType.PLANT_NORMAL -> MorphingMaterial.PLANT_NORMAL_WITHERING
            else -> MorphingMaterial.NORMAL_WITHERING
        }
        NTRoadsideTreeStatus.BLOOMING -> when (treeType) {
            NTRoadsideTreeType.CHERRY_BLOSSOM -> MorphingMaterial.CHERRY_BLOSSOM
            NTRoadsideTreeType.CHERRY_BLOSSOM_WEEPING -> MorphingMaterial.CHERRY_BLOSSOM_WEEPING
            else -> MorphingMaterial.NORMAL
        }
        NTRoadsideTreeStatus.COLORING -> when (treeType) {
            NTRoadsideTreeType.AUTUMN_RED -> MorphingMaterial.AUTUMN_RED
            NTRoadsideTreeType.AUTUMN_YELLOW -> MorphingMaterial.AUTUMN_YELLOW
            NTRoadsideTreeType.AUTUMN_RED_WEEPING -> MorphingMaterial.AUTUMN_RED_WEEPING
            NTRoadsideTreeType.AUTUMN_YELLOW_WEEPING -> MorphingMaterial.AUTUMN_YELLOW_WEEPING
            else -> MorphingMaterial.NORMAL
        }
    }
}
