/*
 * Holds two immutable data shapes, jam entries and regulation entries, under one sealed parent, so
 * a `when` used as an expression over the parent must cover both cases.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap.roadinformationboard.model

sealed class RoadInformationBoardModel {

    /**
     * Traffic distance, time and trend are non-null Ints here.
     */
    data class JamInfo(
        val id: Int,
        val guidePointIndex: Int,
        val headPointNumbering: String?,
        val headPointName: String?,
        val tailPointNumbering: String?,
        val tailPointName: String?,
        val trafficDistance: Int,
        val trafficTime: Int,
        val trafficTrend: Int
    ) : RoadInformationBoardModel()

    /**
     * Its regulation and issue codes are nullable, unlike the jam traffic fields.
     */
    data class RegulationInfo(
        val id: Int,
        val guidePointIndex: Int,
        val headPointNumbering: String?,
        val headPointName: String?,
        val tailPointNumbering: String?,
        val tailPointName: String?,
        val regulation: Int?,
        val issue: Int?
    ) : RoadInformationBoardModel()
}
