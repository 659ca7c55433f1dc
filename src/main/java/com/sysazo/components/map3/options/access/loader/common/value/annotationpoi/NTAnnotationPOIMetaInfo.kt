/*
 * Holds the serial that Gson parses from meta JSON together with the raw JSON text. createFromJson
 * fills both fields and returns null for null, empty or unparsable input. Equality and hashing use
 * only serial, so two instances with equal serials but different JSON compare equal.
 */
package com.sysazo.components.map3.options.access.loader.common.value.annotationpoi

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * アノテーションPOIのメタ情報クラスです。
 *
 * @param serial シリアル値
 * @property metaJson Json化されたメタ情報
 */
class NTAnnotationPOIMetaInfo private constructor(
    @SerializedName("serial")
    val serial: String? = null,
    /**
     * Json化されたメタ情報
     */
    var metaJson: String? = null
) {

    override fun equals(other: Any?): Boolean {
        return (other is NTAnnotationPOIMetaInfo) && (serial == other.serial)
    }

    override fun hashCode(): Int {
        return serial?.hashCode() ?: 0
    }

    /**
     * シリアルとJsonが不正でないかを返す
     */
    fun isValid(): Boolean {
        // シリアルが正常
        return !serial.isNullOrEmpty() &&
                // メタJsonから上手く生成できている
                !metaJson.isNullOrEmpty()
    }

    companion object {
        /**
         * Json情報を追加(メタ情報)
         */
        fun createFromJson(json: String?): NTAnnotationPOIMetaInfo? {
            if (json.isNullOrEmpty()) {
                return null
            }
            // 解析
            val gson = Gson()
            // Catching Exception maps malformed JSON and any other Gson failure to null.
            return try {
                // Jsonからのメタ情報の解析に成功
                val metaInfo = gson.fromJson(json, NTAnnotationPOIMetaInfo::class.java) as NTAnnotationPOIMetaInfo
                // 生Jsonも付帯
                metaInfo.metaJson = json
                metaInfo
            } catch (e: Exception) {
                // 何かしらの理由で解析に失敗
                null
            }
        }
    }
}
