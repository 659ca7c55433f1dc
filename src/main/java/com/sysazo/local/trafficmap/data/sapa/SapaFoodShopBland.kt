/*
 * Maps a brand display name from rest-area facility data to an enum entry that carries the
 * drawable to show for it. findByName is the only lookup. It returns null when nothing matches.
 */
package com.sysazo.local.trafficmap.data.sapa

import app.resources.DrawableResources

enum class SapaFoodShopBland(val gasName: String, val iconRes: Int) {
    STARBUCKS_COFFEE("スターバックスコーヒー", DrawableResources.sapa_facility_food_starbucks_coffee),
    MATSUYA("松屋", DrawableResources.sapa_facility_food_matsuya),
    YOSHINOYA("吉野家", DrawableResources.sapa_facility_food_yoshinoya),
    TULLYS_COFFEE("タリーズコーヒー", DrawableResources.sapa_facility_food_tullys_coffee),
    DOUTOR_COFFEE("ドトールコーヒー", DrawableResources.sapa_facility_food_doutor_coffee),
    MCDONALDS("マクドナルド", DrawableResources.sapa_facility_food_mcdonalds),
    LOTTERIA("ロッテリア", DrawableResources.sapa_facility_food_lotteria),
    ICE_CREAM_31("３１アイスクリーム", DrawableResources.sapa_facility_food_31_baskin_robbins),
    UESHIMA_COFFEE("上島珈琲店", DrawableResources.sapa_facility_food_ueshima_coffee),
    KEYS_CAFE("ＫＥＹ’Ｓ　ＣＡＦＥ", DrawableResources.sapa_facility_food_keys_cafe),
    MOS_BURGER("モスバーガー", DrawableResources.sapa_facility_food_mosburger),
    /**
     * This entry reuses the icon of an earlier entry, so two different display names resolve to
     * the same drawable.
     */
    DOUTOR_COFFEE_SHOP("ドトールコーヒーショップ", DrawableResources.sapa_facility_food_doutor_coffee),
    ;

    companion object {
        fun findByName(blandName: String): SapaFoodShopBland? {
            // The match is an exact string comparison with no normalisation, so full-width letters
            // and spaces, as in the entry above, must appear the same way in the input.
            return values().find { it.gasName == blandName }
        }
    }
}
