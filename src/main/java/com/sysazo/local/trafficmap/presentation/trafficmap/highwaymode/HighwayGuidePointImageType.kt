/*
 * Maps a GuidePoint to the drawable shown for it in the highway mode list. The private classifier
 * picks an entry from the first type code, and getGuidePointImageResId returns that entry's image
 * resource.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap.highwaymode

import app.guide.GuidePoint
import com.sysazo.local.trafficmap.R

enum class HighwayGuidePointImageType(val image: Int) {
    IC(image = R.drawable.guide_point_type_ic),
    IC_OUT(image = R.drawable.guide_point_type_ic_out),
    JCT(image = R.drawable.guide_point_type_junction),
    SAPA(image = R.drawable.guide_point_type_sapa),
    SA(image = R.drawable.guide_point_type_sa),
    PA(image = R.drawable.guide_point_type_pa),
    TOLLGATE(image = R.drawable.guide_point_type_tollgate),
    UNKNOWN(image = R.drawable.guide_point_type_unknown);

    companion object {
        // The first guide point type code decides the icon
        private fun getGuidePointImageType(info: GuidePoint): HighwayGuidePointImageType =
            info.guidePointTypes
                .firstOrNull()
                ?.let {
                    // Only codes 4, 8, 65537, 65538 and 65539 map to an entry. An empty type list
                    // or any other code falls through to UNKNOWN.
                    when (it) {
                        4 -> IC_OUT
                        8 -> JCT
                        // A sapaType of 1 gives SA and 2 gives PA. A missing sapaInfo or any other
                        // value gives SAPA.
                        65538 -> when (info.sapaInfo?.sapaType) {
                            1 -> SA
                            2 -> PA
                            else -> SAPA
                        }
                        65539 -> TOLLGATE
                        65537 -> {
                            val intersectionName = info.intersectionName.name
                            // A name containing the full-width literal selects JCT; otherwise the
                            // point is shown as IC.
                            if (intersectionName.contains("ＪＣＴ")) JCT else IC
                        }
                        else -> null
                    }
                }
                ?: UNKNOWN

        fun getGuidePointImageResId(info: GuidePoint): Int =
            getGuidePointImageType(info).image
    }
}
