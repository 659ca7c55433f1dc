/*
 * Maps mobile network codes to carrier and operator names for lookup by code.
 */
package com.sysazo.local.trafficmap.data.device

/**
 * 携帯キャリアを定義しています。
 *
 */
enum class Carrier(
    val code: String,
    val carrierName: String,
    val operationName: String
) {

    /** ドコモ */
    DOCOMO("44010", "NTTdocomo", "NTT DOCOMO"),

    /** au */
    KDDI("44054", "KDDI", "KDDI"),

    /**
     * All four KDDI entries share the same names, so only the code tells them apart.
     */
    KDDI_LTE("44050", "KDDI", "KDDI"),

    KDDI_LTE2("44051", "KDDI", "KDDI"),

    KDDI_OTHER("44070", "KDDI", "KDDI"),

    /** ソフトバンク */
    SOFTBANK("44020", "SoftBank", "SoftBank"),

    /** イー・モバイル */
    EMOBILE("44000", "EMOBILE", "EMOBILE"),

    /** Unknown */
    UNKNOWN("xxxxx", "UNKNOWN", "UNKNOWN");

    companion object {
        /**
         * コードからキャリアを取得する
         * @return キャリア(該当なしの場合はnull)
         */
        infix fun findByCode(targetCode: String): Carrier? {
            // Scans entries in declaration order; UNKNOWN matches only the literal code "xxxxx",
            // and any other unmatched code gives null.
            return values().firstOrNull { it.code == targetCode }
        }
    }
}
