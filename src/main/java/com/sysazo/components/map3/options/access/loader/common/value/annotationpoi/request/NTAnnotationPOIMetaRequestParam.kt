/*
 * Identifies a meta request by language and serial, defaulting to "ja" and an empty serial;
 * equality compares both fields.
 */
package com.sysazo.components.map3.options.access.loader.common.value.annotationpoi.request

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams

/**
 * アノテーションPOIのメタリクエスト用パラメータクラス
 *
 * @property lang 対象言語
 * @property serial シリアル値
 */
class NTAnnotationPOIMetaRequestParam(
    var lang: String = DEFAULT_LANGUAGE,
    var serial: String = DEFAULT_SERIAL
) : NTBaseRequestParams() {

    companion object {
        /** デフォルトの言語設定 */
        const val DEFAULT_LANGUAGE = "ja"

        /** デフォルトのシリアル値 */
        const val DEFAULT_SERIAL = ""
    }

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }

        return if (other is NTAnnotationPOIMetaRequestParam) {
            // other is smart-cast here, so this call resolves to the private overload and does not
            // recurse.
            equals(other)
        } else false
    }

    private fun equals(other: NTAnnotationPOIMetaRequestParam): Boolean {
        return (lang == other.lang) && (serial == other.serial)
    }

    override fun hashCode(): Int {
        // XOR gives the same hash if the two values are swapped; since both fields are var,
        // changing them alters the hash.
        return lang.hashCode() xor serial.hashCode()
    }
}
