/*
 * Lists convenience store brands, each with a display name and an icon, and looks one up by its
 * exact name.
 */
package com.sysazo.local.trafficmap.data.sapa

import app.resources.DrawableResources

enum class SapaConvenienceBland(val blandName: String, val iconRes: Int) {
    SEVEN("セブンイレブン", DrawableResources.sapa_facility_convenience_seven),
    LAWSON("ローソン", DrawableResources.sapa_facility_convenience_lawson),
    FAMILY_MART("ファミリーマート", DrawableResources.sapa_facility_convenience_familymart),
    MINI_STOP("ミニストップ", DrawableResources.sapa_facility_convenience_ministop),
    DAILY("デイリーヤマザキ", DrawableResources.sapa_facility_convenience_daily),
    SEICO_MART("セイコーマート", DrawableResources.sapa_facility_convenience_seicomart),
    NONE("", -1);

    companion object {
        /**
         * Matching is whole-string equality against blandName. Any name that matches no brand
         * returns NONE, whose iconRes is -1 rather than a drawable, so a caller has to check for
         * NONE before loading the icon.
         */
        fun findByName(blandName: String): SapaConvenienceBland {
            return values().find { it.blandName == blandName } ?: NONE
        }
    }
}
