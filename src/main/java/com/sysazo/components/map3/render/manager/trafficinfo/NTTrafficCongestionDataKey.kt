/*
 * Key that pairs a detail road type with a jam type so congestion data can be grouped or looked up
 * in hash-based collections. It is built either from the two values or from a congestion data
 * object. Equality and hash both depend only on these two fields.
 */
package com.sysazo.components.map3.render.manager.trafficinfo

import app.traffic.DetailRoadType
import app.traffic.JamType

class NTTrafficCongestionDataKey
/**
 * コンストラクタ.
 *
 * @param detailRoadType 細街路種別
 * @param jamType 渋滞タイプ
 */
(
        /** 細街路種別.  */
        private val detailRoadType: DetailRoadType,
        /** 渋滞タイプ.  */
        private val jamType: JamType) {

    /**
     * コンストラクタ.
     *
     * @param data 渋滞データ
     */
    constructor(data: NTTrafficCongestionData) : this(data.detailRoadType, data.jamType) {}

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        return if (other is NTTrafficCongestionDataKey) {
            // Because other is smart-cast here, this call goes to the private typed overload
            // rather than recursing into this method.
            equals(other)
        } else false
    }

    /**
     * 等価チェック.
     *
     * @param other 比較対象
     * @return 同様の場合はtrue
     */
    private fun equals(other: NTTrafficCongestionDataKey): Boolean {
        // Compares by reference identity, so keys match only when they hold the same instances of
        // both fields.
        return detailRoadType === other.detailRoadType && jamType === other.jamType
    }

    override fun hashCode(): Int {
        // Multiplication binds before xor, e.g. hashes 3 and 5 give (3*10) xor 5 = 27.
        return detailRoadType.hashCode() * 10 xor jamType.hashCode()
    }
}
