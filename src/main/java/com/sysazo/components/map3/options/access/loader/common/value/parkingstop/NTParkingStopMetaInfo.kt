/*
 * Builds metadata from a JSON string with Gson, keeping the raw JSON alongside the parsed serial.
 * Equality and hashing use only serial, and isValid requires both values to be non-empty.
 */
package com.sysazo.components.map3.options.access.loader.common.value.parkingstop

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * MetaInfo.
 *
 */
class NTParkingStopMetaInfo private constructor(
        @SerializedName("serial")
        val serial: String? = null,

        /**
         * メタ情報JSONデータ.
         */
        var metaJson: String? = null) {

    companion object {

        /**
         * MetaのJSONからNTParkingStopMetaInfoを生成します.
         *
         * @param json メタ情報のJSONデータ
         * @return NTParkingStopMetaInfo 生成したインスタンス
         */
        fun createFromJson(json: String?): NTParkingStopMetaInfo? {
            // Null or empty input returns null rather than an object.
            if (TextUtils.isEmpty(json)) {
                return null
            }

            val jsonParser = Gson()
            var metaInfo: NTParkingStopMetaInfo?
            try {
                // A JSON literal null makes fromJson return null, so the cast throws and the catch
                // below turns it into a null result.
                metaInfo = jsonParser.fromJson(json, NTParkingStopMetaInfo::class.java) as NTParkingStopMetaInfo
                // Overwrites any metaJson value parsed from the JSON with the raw input text.
                metaInfo.metaJson = json
            } catch (e: Exception) {
                metaInfo = null
            }
            return metaInfo
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is NTParkingStopMetaInfo) {
            return false
        }

        // TextUtils.equals counts two null serials as equal, matching hashCode returning 0 for
        // null.
        return TextUtils.equals(this.serial, other.serial)
    }

    override fun hashCode(): Int {
        return serial?.hashCode() ?: 0
    }

    /**
     * このデータが使用可能かどうか判定します.
     *
     * @return 使用可能：true, 使用不可能：false
     */
    fun isValid(): Boolean {
        return !TextUtils.isEmpty(serial) &&
                !TextUtils.isEmpty(metaJson)
    }
}
