/*
 * Defines two card kinds, regulation and jam, each pairing its info object with an index, road
 * name, from-to text, and optional direction and path codes.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap.trafficinfotext.model

sealed class HighwayMapTrafficInfoTextModel {
    /**
     * Set randomly for each instance, so two cards with equal data still get different keys;
     * data-class equals ignores it.
     */
    val uniqueKey = Math.random().hashCode()

    data class RegulationCardModel(
        val index: Int,
        val regulationInfo: HighwayMapTrafficInfoRegulationInfo,
        val roadName: String,
        val direction: String? = null,
        val fromToText: String,
        val pathCodes: List<String>? = null
    ) : HighwayMapTrafficInfoTextModel()

    data class JamCardModel(
        val index: Int,
        val jamInfo: HighwayMapTrafficInfoJamInfo,
        val roadName: String,
        val direction: String? = null,
        val fromToText: String,
        val pathCodes: List<String>? = null
    ) : HighwayMapTrafficInfoTextModel()
}
