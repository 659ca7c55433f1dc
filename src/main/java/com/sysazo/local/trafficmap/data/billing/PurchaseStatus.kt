/*
 * Lists the seven outcomes of a purchase or restore call, each holding a status string equal to
 * its name. findByStatus turns a raw response string into one of these constants, returning null
 * when nothing matches.
 */
package com.sysazo.local.trafficmap.data.billing

/**
 * 購入ステータス列挙型.
 *
 * @property status ステータス
 */
enum class PurchaseStatus(val status: String) {
    /**
     * ★購入成功.
     */
    PURCHASE("PURCHASE"),

    /**
     * 復元成功.
     */
    RESTORE("RESTORE"),

    /**
     * 他で購入済みの場合.
     */
    OTHER_PURCHASED("OTHER_PURCHASED"),

    /**
     * 有効期限切れ.
     */
    EXPIRED("EXPIRED"),

    /**
     * レシート無し.
     */
    NO_RECEIPT("NO_RECEIPT"),

    /**
     * リクエストエラー.
     */
    BAD_REQUEST("BAD_REQUEST"),

    /**
     * エラー.
     */
    ERROR("ERROR");

    companion object {
        /**
         * ステータスから探す.
         *
         * @param targetStatus 検索ステータス
         * @return 購入ステータス(見つからない場合null)
         */
        fun findByStatus(targetStatus: String): PurchaseStatus? {
            // Scans values() in declaration order and compares with == (case-sensitive). Because
            // the strings are distinct, at most one entry can match.
            for (purchaseStatus in values()) {
                if (purchaseStatus.status == targetStatus) {
                    return purchaseStatus
                }
            }
            return null
        }
    }
}
