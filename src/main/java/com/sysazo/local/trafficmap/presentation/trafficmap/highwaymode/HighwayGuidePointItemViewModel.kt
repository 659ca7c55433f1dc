/*
 * Builds the display state for one guide point row in the highway-mode list from a GuidePointInfo
 * and an optional nearest speed camera. The constructor fills every observable once. It hands
 * SA/PA facilities and traffic images to child view models, then derives the visibility flags from
 * values it has just set. The time fields hold whole minutes.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap.highwaymode

import android.text.TextUtils
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import app.guide.GuidePointInfo
import app.ui2.stripStationSuffix
import androidx.databinding.ObservableField
import kotlin.math.ceil

class HighwayGuidePointItemViewModel(
    guidePointData: GuidePointInfo,
    nearestSpeedCamera: GuidePointInfo?
) : AbstractHighwayModeViewModel() {
    val gpIndex = ObservableInt(0)

    val name = ObservableField("")
    val nameKana = ObservableField("")
    val distance = ObservableField(0)
    val time = ObservableField<Int?>()
    val guidePointImage = ObservableField<Int?>()
    val orbisImageVisible = ObservableBoolean(false)
    val speedCamera = ObservableField<GuidePointInfo?>()

    val directionName = ObservableField("")
    val directionNameVisible = ObservableBoolean(false)

    val fee = ObservableField<Int?>()
    val feeVisible = ObservableBoolean(false)

    val sapaViewModel = SapaFacilitiesViewModel()

    val trafficInfo = HighwayModeGuidePointTrafficInfoViewModel()

    init {
        gpIndex.set(guidePointData.guidePoint.index)

        val gpinfo = guidePointData.guidePoint
        val rawName = gpinfo.intersectionName
        val isLastItem = feeVisible
        name.set(rawName.stripStationSuffix())

        nameKana.set(rawName.highwayModeShortNameKana)

        distance.set(guidePointData.distance)
        // Rounds the pass time up to whole minutes: 61 s gives 2, 60 s gives 1, 0 s gives 0.
        time.set(ceil(guidePointData.passTimeSeconds.toDouble() / 60).toInt())

        directionName.set(gpinfo.districtName.name)

        // A zero or negative fee becomes null, which keeps feeVisible false below.
        fee.set(gpinfo.tollGateInfo?.fee?.takeIf { it > 0 })
        sapaViewModel.updateGuide(gpinfo.sapaInfo)
        guidePointImage.set(HighwayGuidePointImageType.getGuidePointImageResId(gpinfo))
        speedCamera.set(nearestSpeedCamera)
        orbisImageVisible.set(nearestSpeedCamera != null)

        trafficInfo.updateGuide(gpinfo.trafficInfo)

        feeVisible.set(fee.get() != null && !sapaViewModel.visible.get())
        directionNameVisible.set(!TextUtils.isEmpty(directionName.get()) && !sapaViewModel.visible.get() && !isLastItem.get())
    }

    /**
     * Can only hide the camera image, never show it again. A camera point at 300 m with a
     * speedCameraInfo distance of 500 m gives -200, so the image hides. A missing speedCameraInfo
     * counts as 0. With no camera, nothing happens.
     */
    fun hideOrbisImageIfNeed() {
        speedCamera.get()?.let {
            val speedCameraDistance = it.guidePoint.speedCameraInfo?.distance ?: 0
            val magneticSensorStartDistance = it.distance - speedCameraDistance
            if (magneticSensorStartDistance < 0) {
                orbisImageVisible.set(false)
            }
        }
    }

    /**
     * Refreshes only the values that change while driving; name, direction, fee, image, camera and
     * the visibility flags keep their constructor values.
     */
    fun update(newItem: GuidePointInfo) {
        gpIndex.set(newItem.guidePoint.index)
        distance.set(newItem.distance)
        time.set(ceil(newItem.passTimeSeconds.toDouble() / 60).toInt())
        newItem.guidePoint.let {
            trafficInfo.updateGuide(it.trafficInfo)
            sapaViewModel.updateGuide(it.sapaInfo)
        }
    }
}
