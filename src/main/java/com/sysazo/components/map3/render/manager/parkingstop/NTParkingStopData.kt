package com.sysazo.components.map3.render.manager.parkingstop

import regulation.RegulationTime
import com.sysazo.components.map3.options.access.loader.common.value.parkingstop.parse.NTParkingStopProperty

/**
 * Class to store data for parking stops.
 *
 * @property prefectureCode Prefecture code
 * @property restrictionCode Restriction code
 * @property srid SRID
 * @property regulationTime Regulation time
 * @property day Day
 * @property regulationTime2 Secondary regulation time
 * @property day2 Secondary day
 * @property parkingStopId Parking stop ID
 *
 */
data class NTParkingStopData constructor(
        val prefectureCode: Int,
        val restrictionCode: Int,
        val srid: Int,
        var regulationTime: RegulationTime?,
        val day: Int?,
        var regulationTime2: RegulationTime?,
        val day2: Int?,
        val parkingStopId: String
) {

    /**
     * The primary and secondary pairs are converted independently, so either can be null. The
     * property's linkId becomes parkingStopId.
     */
    constructor(property: NTParkingStopProperty) : this(
            property.prefectureCode,
            property.restrictionCode,
            property.srid,
            convertRegulationTimes(
                    property.startTime,
                    property.endTime
            ),
            property.day,
            convertRegulationTimes(
                    property.startTime2,
                    property.endTime2
            ),
            property.day2,
            property.linkId
    )

    companion object {
        // Both times must be non-null and non-empty. A start time paired with an empty or null end
        // time yields null, not a half-filled range.
        fun convertRegulationTimes(startTime: String?, endTime: String?): RegulationTime? {
            if (startTime != null && endTime != null && startTime != "" && endTime != "") {
                return RegulationTime(startTime, endTime)
            }
            return null
        }
    }

}
