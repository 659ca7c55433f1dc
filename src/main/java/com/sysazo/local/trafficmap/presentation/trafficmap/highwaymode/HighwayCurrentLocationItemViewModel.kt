/*
 * Holds the observable state of the current-location row: the road name text and an optional speed
 * limit icon. update() must be called with each new guide point; until then the name shows its
 * initial placeholder and no icon is set.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap.highwaymode

import app.guide.GuidePointInfo
import com.sysazo.local.trafficmap.R
import androidx.databinding.ObservableField

class HighwayCurrentLocationItemViewModel : AbstractHighwayModeViewModel() {

    val currentRoadName = ObservableField("---")
    val speedImage = ObservableField<Int?>()

    fun update(newItem: GuidePointInfo, speed: Int?) {
        // A null or zero speed leaves speedImage at its previous value. Any other speed without a
        // matching icon, such as 90, clears it to null, while 80 selects the 80 icon.
        if (speed != null && speed != 0) {
            when (speed) {
                20 -> R.drawable.navi_parts_common_speed_limit_20
                30 -> R.drawable.navi_parts_common_speed_limit_30
                40 -> R.drawable.navi_parts_common_speed_limit_40
                50 -> R.drawable.navi_parts_common_speed_limit_50
                60 -> R.drawable.navi_parts_common_speed_limit_60
                70 -> R.drawable.navi_parts_common_speed_limit_70
                80 -> R.drawable.navi_parts_common_speed_limit_80
                100 -> R.drawable.navi_parts_common_speed_limit_100
                110 -> R.drawable.navi_parts_common_speed_limit_110
                120 -> R.drawable.navi_parts_common_speed_limit_120
                else -> null
            }.let {
                speedImage.set(it)
            }
        }
        // The popular road name is preferred over the official name; empty strings count as
        // absent, and the fixed text is used when both are empty.
        val textToDraw = newItem
            .guidePoint
            .roadName
            .let { r ->
                r.popularName.takeIf { it.isNotEmpty() }
                    ?: r.name.takeIf { it.isNotEmpty() }
            }
        // The name is overwritten on every call, unlike the speed icon.
        currentRoadName
            .set(textToDraw ?: "高速道走行中")
    }
}
