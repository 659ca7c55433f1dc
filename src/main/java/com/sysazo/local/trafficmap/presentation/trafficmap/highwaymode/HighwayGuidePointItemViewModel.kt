package com.sysazo.local.trafficmap.presentation.trafficmap.highwaymode

import android.text.TextUtils
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import app.guide.GuidePointInfo
import ui.stripStationSuffix
import u4.j_2
import kotlin.math.ceil

class HighwayGuidePointItemViewModel(
    guidePointData: GuidePointInfo,
    nearestSpeedCamera: GuidePointInfo?
) : AbstractHighwayModeViewModel() {
    val gpIndex = ObservableInt(0)

    val name = j_2("")
    val nameKana = j_2("")
    val distance = j_2(0)
    val time = j_2<Int?>()
    val guidePointImage = j_2<Int?>()
    val orbisImageVisible = ObservableBoolean(false)
    val speedCamera = j_2<GuidePointInfo?>()

    val directionName = j_2("")
    val directionNameVisible = ObservableBoolean(false)

    val fee = j_2<Int?>()
    val feeVisible = ObservableBoolean(false)

    val sapaViewModel = SapaFacilitiesViewModel()

    val trafficInfo = HighwayModeGuidePointTrafficInfoViewModel()

    init {
        gpIndex.set(guidePointData.guidePoint.index)

        val gpinfo = guidePointData.guidePoint
        val rawName = gpinfo.intersectionName
        // isLastItem is the feeVisible object itself, not a copy, so it reads whatever feeVisible
        // holds when it is checked below.
        val isLastItem = feeVisible
        name.h(rawName.stripStationSuffix())

        nameKana.h(rawName.getHighwayModeShortNameKana())

        distance.h(guidePointData.distance)
        // Rounds up to whole minutes: 61 s gives 2 and 0 s gives 0.
        time.h(ceil(guidePointData.passTimeSeconds.toDouble() / 60).toInt())

        directionName.h(gpinfo.districtName.name)

        // A zero or negative fee becomes null, which keeps the fee row hidden.
        fee.h(gpinfo.tollGateInfo?.fee?.takeIf { it > 0 })
        sapaViewModel.updateGuide(gpinfo.sapaInfo)
        guidePointImage.h(HighwayGuidePointImageType.getGuidePointImageResId(gpinfo))
        speedCamera.h(nearestSpeedCamera)
        orbisImageVisible.set(nearestSpeedCamera != null)

        trafficInfo.updateGuide(gpinfo.trafficInfo)

        // This must run before the next line, which reads feeVisible through isLastItem.
        feeVisible.set(fee.m != null && !sapaViewModel.visible.get())
        // The direction name is hidden while SA/PA facilities or the fee row show.
        directionNameVisible.set(!TextUtils.isEmpty(directionName.m) && !sapaViewModel.visible.get() && !isLastItem.get())
    }

    fun hideOrbisImageIfNeed() {
        speedCamera.m?.let {
            // A missing camera distance counts as 0. Example: distance 300 and camera distance 500
            // give -200, which hides the image. This only ever hides the image and never shows it
            // again.
            val speedCameraDistance = it.guidePoint.speedCameraInfo?.distance ?: 0
            val magneticSensorStartDistance = it.distance - speedCameraDistance
            if (magneticSensorStartDistance < 0) {
                orbisImageVisible.set(false)
            }
        }
    }

    /**
     * Name, fee, direction, image and their visibility keep their values from construction. Only
     * position, time, traffic and SA/PA data refresh here.
     */
    fun update(newItem: GuidePointInfo) {
        gpIndex.set(newItem.guidePoint.index)
        distance.h(newItem.distance)
        time.h(ceil(newItem.passTimeSeconds.toDouble() / 60).toInt())
        newItem.guidePoint.let {
            trafficInfo.updateGuide(it.trafficInfo)
            sapaViewModel.updateGuide(it.sapaInfo)
        }
    }
}
