/*
 * Holds one interchange search result as read from JSON, with every field nullable except coord,
 * and turns it into an Ic or a Sapa model. The wire names "in", "out", "road_name" and "ic_info"
 * map to the renamed properties.
 */
package com.sysazo.local.trafficmap.data.icsearch

import com.sysazo.local.trafficmap.data.Coord
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IcSearch(
    val id: String?,
    val name: String?,
    @Json(name = "in")
    val inIc: Boolean?,
    @Json(name = "out")
    val outIc: Boolean?,
    val jct: Boolean?,
    val sapa: Boolean?,
    val coord: Coord = Coord(),
    @Json(name = "road_name")
    val roadName: String?,
    val distance: Int?,
    val directions: List<String>?,
    @Json(name = "ic_info")
    val icInfo: List<IcInfo>?
) {
    /**
     * Builds an Ic, turning a null id, name or road name into an empty string and any null flag
     * into false, while distance stays nullable.
     */
    fun createIc(): IcSapa.Ic = IcSapa.Ic(
        id.orEmpty(),
        name.orEmpty(),
        inIc ?: false,
        outIc ?: false,
        sapa ?: false,
        jct ?: false,
        roadName.orEmpty(),
        coord.lat,
        coord.lon,
        distance
    )

    /**
     * Builds a Sapa from the shared fields, with null directions becoming an empty list, and the
     * flags and icInfo are not used.
     */
    fun createSapa(): IcSapa.Sapa = IcSapa.Sapa(
        id.orEmpty(),
        name.orEmpty(),
        coord.lat,
        coord.lon,
        distance,
        directions.orEmpty()
    )
}
