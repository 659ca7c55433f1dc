/*
 * Keeps the drawing conditions of a rainfall gradation: visibility, two color tables keyed by
 * level, and the snow edge settings. Each setter that changes state calls update, which reports
 * the change to the internal listener with isRefresh false. The color setters first restore the
 * defaults and then overlay the given entries, so every call starts from the default table. Writes
 * made directly into the public maps send no notice.
 */
package com.sysazo.components.map3.render.manager.rainfallgardation

import android.graphics.Color
import app.traffic.IlluminationMaterial
import app.traffic.IndexBufferWrapper

/**
 * 雨雲グラデーションの色などの描画条件を管理する.
 */
class NTRainfallGradationCondition {

    /**
     * Notifies only when the value actually changes, and the JVM setter name is setIsVisible.
     */
    var isVisible: Boolean = false
        @JvmName("setIsVisible")
        set(value) {
            if (field == value) return
            field = value
            update()
        }

    /**
     * Insertion-ordered table that is filled with the seven level colors on construction.
     */
    val colorMap: MutableMap<IndexBufferWrapper, Int> = LinkedHashMap()

    /**
     * Insertion-ordered table of fifteen detail level colors, filled on construction.
     */
    val detailColor: MutableMap<IlluminationMaterial, Int> = LinkedHashMap()

    /**
     * Stays null until setSnowEdgeGap is first called.
     */
    var snowEdgeGap: Float? = null
        private set

    private var isSnow: Boolean = false

    /**
     * When this is null, changes are still applied but no one is told about them.
     */
    internal var statusChangeListener: NTOnRainfallGradationStatusChangeListener? = null

    private fun update() = update(false)

    /**
     * Does nothing except call the listener, if one is set.
     */
    private fun update(isRefresh: Boolean) {
        statusChangeListener?.onChangeStatus(isRefresh)
    }

    /**
     * Must come after the map declarations, because Kotlin runs initializers in textual order and
     * the maps would not yet exist.
     */
    init {
        applyDefaultColor()

        applyDetailDefaultColor()
    }

    private fun applyDefaultColor() {
        colorMap[IndexBufferWrapper.LEVEL_0] = LEVEL0_COLOR
        colorMap[IndexBufferWrapper.LEVEL_1] = LEVEL1_COLOR
        colorMap[IndexBufferWrapper.LEVEL_2] = LEVEL2_COLOR
        colorMap[IndexBufferWrapper.LEVEL_3] = LEVEL3_COLOR
        colorMap[IndexBufferWrapper.LEVEL_4] = LEVEL4_COLOR
        colorMap[IndexBufferWrapper.LEVEL_5] = LEVEL5_COLOR
        colorMap[IndexBufferWrapper.LEVEL_6] = LEVEL6_COLOR
    }

    private fun applyDetailDefaultColor() {
        detailColor[IlluminationMaterial.LEVEL_0] = DETAIL_LEVEL0_COLOR
        detailColor[IlluminationMaterial.LEVEL_1] = DETAIL_LEVEL1_COLOR
        detailColor[IlluminationMaterial.LEVEL_2] = DETAIL_LEVEL2_COLOR
        detailColor[IlluminationMaterial.LEVEL_3] = DETAIL_LEVEL3_COLOR
        detailColor[IlluminationMaterial.LEVEL_4] = DETAIL_LEVEL4_COLOR
        detailColor[IlluminationMaterial.LEVEL_5] = DETAIL_LEVEL5_COLOR
        detailColor[IlluminationMaterial.LEVEL_6] = DETAIL_LEVEL6_COLOR
        detailColor[IlluminationMaterial.LEVEL_7] = DETAIL_LEVEL7_COLOR
        detailColor[IlluminationMaterial.LEVEL_8] = DETAIL_LEVEL8_COLOR
        detailColor[IlluminationMaterial.LEVEL_9] = DETAIL_LEVEL9_COLOR
        detailColor[IlluminationMaterial.LEVEL_10] = DETAIL_LEVEL10_COLOR
        detailColor[IlluminationMaterial.LEVEL_11] = DETAIL_LEVEL11_COLOR
        detailColor[IlluminationMaterial.LEVEL_12] = DETAIL_LEVEL12_COLOR
        detailColor[IlluminationMaterial.LEVEL_13] = DETAIL_LEVEL13_COLOR
        detailColor[IlluminationMaterial.LEVEL_14] = DETAIL_LEVEL14_COLOR
    }

    /**
     * For example, passing only LEVEL_3 sets that color and returns every other level, including
     * ones changed earlier, to its default; an empty map restores all the defaults. A notice is
     * sent even when nothing changed.
     */
    fun setColorMap(map: Map<IndexBufferWrapper, Int>) {
        applyDefaultColor()
        if (map.isNotEmpty()) colorMap.putAll(map)
        update()
    }

    /**
     * Follows the same reset-then-overlay rule as setColorMap, applied to the fifteen detail
     * levels.
     */
    fun setDetailColor(map: Map<IlluminationMaterial, Int>) {
        applyDetailDefaultColor()
        if (map.isNotEmpty()) detailColor.putAll(map)
        update()
    }

    fun isSnowEdge() = isSnow

    fun setSnowEdge(snow: Boolean) {
        if (isSnow == snow) return
        isSnow = snow
        update()
    }

    fun setSnowEdgeGap(gap: Float) {
        // An equal value, including a repeat of the current gap, sends no notice.
        if (snowEdgeGap == gap) return
        snowEdgeGap = gap
        update()
    }

    /**
     * 雨雲グラデーション条件の変更を通知するリスナー。
     */
    internal interface NTOnRainfallGradationStatusChangeListener {
        /**
         * 描画条件の状態が変化した場合コールされる。
         */
        fun onChangeStatus(isRefresh: Boolean)
    }

    companion object {

        /**
         * Alpha 178 of 255 is about 70 percent opacity, and level 0 has alpha 0, so it draws fully
         * transparent.
         */
        private val LEVEL0_COLOR = Color.argb(0, 160, 210, 255)
        private val LEVEL1_COLOR = Color.argb(178, 160, 210, 255)
        private val LEVEL2_COLOR = Color.argb(178, 35, 140, 255)
        private val LEVEL3_COLOR = Color.argb(178, 0, 65, 255)
        private val LEVEL4_COLOR = Color.argb(178, 250, 245, 0)
        private val LEVEL5_COLOR = Color.argb(178, 255, 155, 0)
        private val LEVEL6_COLOR = Color.argb(178, 255, 40, 0)

        /**
         * Uses the same alpha scheme as the base table: transparent at level 0 and 178 for every
         * other level.
         */
        private val DETAIL_LEVEL0_COLOR = Color.argb(0, 149, 194, 232)
        private val DETAIL_LEVEL1_COLOR = Color.argb(178, 149, 194, 232)
        private val DETAIL_LEVEL2_COLOR = Color.argb(178, 111, 175, 229)
        private val DETAIL_LEVEL3_COLOR = Color.argb(178, 71, 155, 227)
        private val DETAIL_LEVEL4_COLOR = Color.argb(178, 30, 175, 209)
        private val DETAIL_LEVEL5_COLOR = Color.argb(178, 31, 199, 154)
        private val DETAIL_LEVEL6_COLOR = Color.argb(178, 58, 196, 60)
        private val DETAIL_LEVEL7_COLOR = Color.argb(178, 140, 198, 10)
        private val DETAIL_LEVEL8_COLOR = Color.argb(178, 198, 198, 24)
        private val DETAIL_LEVEL9_COLOR = Color.argb(178, 204, 165, 32)
        private val DETAIL_LEVEL10_COLOR = Color.argb(178, 222, 128, 17)
        private val DETAIL_LEVEL11_COLOR = Color.argb(178, 224, 85, 16)
        private val DETAIL_LEVEL12_COLOR = Color.argb(178, 204, 6, 6)
        private val DETAIL_LEVEL13_COLOR = Color.argb(178, 141, 3, 61)
        private val DETAIL_LEVEL14_COLOR = Color.argb(178, 93, 1, 71)
    }
}
