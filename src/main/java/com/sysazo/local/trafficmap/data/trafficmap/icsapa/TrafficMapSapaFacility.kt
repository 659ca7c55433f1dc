/*
 * Lists the rest-area facility kinds, pairing each code string used in data with a drawable icon.
 * Every entry except SMART_IC takes its icon from the matching SapaFacilities entry, while
 * SMART_IC names a drawable directly. findByCode maps a code string back to its entry with a
 * linear scan in declaration order, and returns null for any code that has no entry.
 */
package com.sysazo.local.trafficmap.data.trafficmap.icsapa

import androidx.annotation.DrawableRes
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.sapa.SapaFacilities

/**
 * ##### SAPAの施設
 */
enum class TrafficMapSapaFacility(val code: String, @DrawableRes val drawableResId: Int) {
    RESTAURANT("restaurant", SapaFacilities.RESTAURANT.iconRes),
    GAS_STATION("gas_station", SapaFacilities.GASOLINE_STAND.iconRes),
    ACCESSIBLE_TOILET("accessible_toilet", SapaFacilities.TOILET_FOR_HANDICAP.iconRes),
    SNACK("snack", SapaFacilities.SNACK.iconRes),
    SHOPPING("shopping", SapaFacilities.SHOPPING.iconRes),
    CONVENIENCE_STORE("convenience_store", SapaFacilities.CONVENIENCE_STORE.iconRes),
    DRUG_STORE("drugstore", SapaFacilities.DRAG_STORE.iconRes),
    INFORMATION("information", SapaFacilities.INFORMATION.iconRes),
    ATM("atm", SapaFacilities.CASH_DISPENSER.iconRes),
    POST_BOX("postbox", SapaFacilities.POST.iconRes),
    SHOWER("shower", SapaFacilities.SHOWER.iconRes),
    LAUNDROMAT("laundromat", SapaFacilities.COIN_LAUNDRY.iconRes),
    CAR_WASH("car_wash", SapaFacilities.COIN_CAR_WASH.iconRes),
    /**
     * Lookups match the code string "lodging", never the constant name.
     */
    LOADING("lodging", SapaFacilities.RESTIN.iconRes),
    TOILET("toilet", SapaFacilities.TOILET.iconRes),
    HIGHWAY_INFO_TERMINAL("highway_info_terminal", SapaFacilities.TERMINAL.iconRes),

    BATH("bath", SapaFacilities.BATH.iconRes),
    CRIB("crib", SapaFacilities.BABY_BED.iconRes),
    NURSING_ROOM("nursing_room", SapaFacilities.NURSING_ROOM.iconRes),
    /**
     * SMART_IC's icon comes straight from R.drawable rather than from SapaFacilities.
     */
    SMART_IC("smart_ic", R.drawable.guide_point_smart_ic_out),
    EV_STAND("ev_stand", SapaFacilities.EV_STAND.iconRes),
    ;

    /**
     * findByCode compares codes exactly and is case-sensitive: findByCode("atm") returns ATM,
     * while findByCode("ATM") returns null. Each call scans a fresh values() array.
     */
    companion object {
        /**
         * ##### [targetCode]に対応する施設を取得する
         */
        fun findByCode(targetCode: String): TrafficMapSapaFacility? =
            values().firstOrNull { it.code == targetCode }
    }
}
