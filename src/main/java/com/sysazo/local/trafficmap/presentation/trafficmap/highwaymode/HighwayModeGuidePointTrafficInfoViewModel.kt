/*
 * Turns a guide point's traffic info into up to three status images for binding. Slot 0 always
 * holds a drawable. Slots 1 and 2 start empty and become null when their status code has no
 * drawable.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap.highwaymode

import com.sysazo.components.routesearch.guidance.NTGpInfo
import com.sysazo.local.trafficmap.R
import androidx.databinding.ObservableField

class HighwayModeGuidePointTrafficInfoViewModel {
    val images: List<ObservableField<Int?>> = listOf(
        ObservableField(R.drawable.guide_point_traffic_smooth),
        ObservableField(),
        ObservableField()
    )

    // Maps a traffic status code to its drawable; unknown codes have none.
    private fun getImageRes(status: Int) = when (status) {
        0,
        1 -> R.drawable.guide_point_traffic_smooth
        2 -> R.drawable.guide_point_traffic_crowded
        3 -> R.drawable.guide_point_traffic_congest
        4 -> R.drawable.guide_point_traffic_regulate
        15 -> R.drawable.guide_point_traffic_prohibit
        else -> null
    }

    fun updateGuide(info: NTGpInfo.NTTrafficInfo?) {
        // With no traffic info at all, every slot, including 1 and 2, gets the smooth image.
        if (info == null) {
            for (image in images) {
                image.set(R.drawable.guide_point_traffic_smooth)
            }
            return
        }

        for ((index, image) in images.withIndex()) {
            val status = info.getTrafficStatus(index)
            val res = getImageRes(status)

            // Only the first slot falls back to smooth; for example, status 7 at index 2 clears
            // that slot to null.
            if (index == 0) {
                image.set(res ?: R.drawable.guide_point_traffic_smooth)
            } else {
                image.set(res)
            }
        }
    }
}
