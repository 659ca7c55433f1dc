/*
 * Lists the toll payment kinds, each with a lookup key, a display text resource and a background
 * colour. Both lookups fall back to ETC instead of failing.
 */
package com.sysazo.local.trafficmap.data.fare

import androidx.annotation.Keep

import app.resources.ColorResources
import app.resources.StringIds

@Keep
enum class EtcType(
    val key: String,
    val textRes: Int,
    val backgroundColor: Int
) {
    CASH(
        key = "cash",
        textRes = StringIds.fare_search_etc_type_cash,
        backgroundColor = ColorResources.ordinary_toll_background_color
    ),

    ETC(
        key = "etc",
        textRes = StringIds.fare_search_etc_type_etc,
        backgroundColor = ColorResources.etc_toll_background_color
    ),

    ETC2(
        key = "etc2",
        textRes = StringIds.fare_search_etc_type_etc2,
        backgroundColor = ColorResources.etc_toll_background_color
    );

    companion object {

        /**
         * Matching is case-sensitive, so "Cash" gives ETC rather than CASH.
         */
        fun findByKey(key: String): EtcType {
            return values().find { it.key == key } ?: ETC
        }

        /**
         * Position follows declaration order: 0 is CASH and 2 is ETC2, while 3 or -1 give ETC.
         */
        fun findByPosition(position: Int): EtcType {
            return values().find { it.ordinal == position } ?: ETC
        }

    }

}
