/*
 * Maps guide point type codes to route-summary icons. SA and PA share a code, so a lookup by that
 * code resolves to the entry declared first.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.detail

import androidx.annotation.DrawableRes

import com.sysazo.local.trafficmap.R

/**
 * 案内種別に表示するアイコンを表した列挙型。
 * @property guidePointType 案内点のguidePointTypesにて取得されうる型
 * @property iconRes アイコンリソース
 */
enum class FareSearchGuidePointType(val guidePointType: Int, @DrawableRes val iconRes: Int) {
    DESTINATION(1, R.drawable.ic_route_goal),
    IC(65537, R.drawable.ic_route_interchange),
    JCT(8, R.drawable.ic_route_jct),
    IC_IN(3, R.drawable.ic_route_ic_in),
    IC_OUT(4, R.drawable.ic_route_ic_out),
    SA(65538, R.drawable.ic_route_sa),
    PA(65538, R.drawable.ic_route_pa),
    TOLLGATE(65539, R.drawable.ic_route_tollgate)
    ;

    companion object {
        /**
         * Returns null for a null or unknown code. Because SA is declared before PA, the code
         * 65538 always yields SA, and callers choose the SA or PA icon themselves.
         */
        fun findByNTGuidePointType(nTGuidePointType: Int?): FareSearchGuidePointType? {
            return FareSearchGuidePointType.values().firstOrNull { it.guidePointType == nTGuidePointType }
        }
    }
}
