/*
 * Maps the integer tree_type codes from the metadata to named tree kinds.
 */
package com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.parse

internal enum class NTRoadsideTreeType(val key: Int) {
    NORMAL(0),
    CHERRY_BLOSSOM(1),
    AUTUMN_RED(2),
    AUTUMN_YELLOW(3),
    CHERRY_BLOSSOM_WEEPING(201),
    AUTUMN_RED_WEEPING(202),
    AUTUMN_YELLOW_WEEPING(203),
    PLANT_NORMAL(100);

    companion object {
        /**
         * Scans every value in order. It returns null for any code without a matching key, such as
         * 4 or 200.
         */
        fun convert(treeType: Int): NTRoadsideTreeType? {
            NTRoadsideTreeType.values().forEach {
                if (treeType == it.key) {
                    return it
                }
            }
            return null
        }
    }
}
