/*
 * Gas price types selectable for the map, each pairing a stored key with a label; NONE is one of
 * the choices.
 */
package com.sysazo.local.trafficmap.data.setting

import androidx.annotation.StringRes
import app.resources.StringIds

enum class MapGasPrice(
    val key: String,
    @StringRes val displayResId: Int
) {
    NONE(
        key = "NONE",
        displayResId = StringIds.setting_map_gas_price_type_none
    ),
    REGULAR(
        key = "REGULAR",
        displayResId = StringIds.setting_map_gas_price_type_regular
    ),
    PREMIUM(
        key = "PREMIUM",
        displayResId = StringIds.setting_map_gas_price_type_premium
    ),
    DIESEL(
        key = "DIESEL",
        displayResId = StringIds.setting_map_gas_price_type_diesel
    );

    companion object {
        /**
         * An unknown key falls back to REGULAR, not NONE.
         */
        fun findByKey(targetKey: String): MapGasPrice {
            return entries.find { it.key == targetKey } ?: REGULAR
        }
    }
}
