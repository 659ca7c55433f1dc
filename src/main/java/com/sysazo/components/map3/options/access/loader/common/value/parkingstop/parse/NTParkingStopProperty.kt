/*
 * Holds the property values read from one line feature. Equality and hashing depend only on
 * linkId, so two records with the same linkId but different times or codes compare equal.
 */
package com.sysazo.components.map3.options.access.loader.common.value.parkingstop.parse

import android.text.TextUtils

/**
 * Propertyの情報.
 *
 */
class NTParkingStopProperty(
        /**
         * 都道府県コード.
         */
        val prefectureCode: Int,

        /**
         * 規制フラグ.
         */
        val restrictionCode: Int,

        /**
         * SRID.
         */
        val srid: Int,

        /**
         * 開始時間.
         */
        val startTime: String?,

        /**
         * 終了時間.
         */
        val endTime: String?,

        /**
         * 曜日.
         */
        val day: Int?,

        /**
         * 開始時間2.
         */
        val startTime2: String?,

        /**
         * 終了時間2.
         */
        val endTime2: String?,

        /**
         * 曜日2.
         */
        val day2: Int?,

        /**
         * リンクID.
         */
        val linkId: String
) {
    override fun equals(other: Any?): Boolean {
        if (other !is NTParkingStopProperty) {
            return false
        }

        // linkId is non-null, so this stays consistent with hashCode, which calls
        // linkId.hashCode() directly.
        return TextUtils.equals(this.linkId, other.linkId)
    }

    override fun hashCode(): Int {
        return this.linkId.hashCode()
    }
}
