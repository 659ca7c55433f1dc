/*
 * Describes one circle shape from the drawing response and turns it into database rows. convert
 * merges it with a CircleAttr and an area tag into a TrafficMapShapeCircle, flattening type and
 * sapaInfo into comma-separated text. convertToHighwayGateway builds a TrafficMapHighwayGateway
 * from one gateway entry, linked to this circle through its id.
 */
package com.sysazo.local.trafficmap.infra.net.response.trafficmap.draw

import com.sysazo.local.trafficmap.infra.database.trafficMap.data.TrafficMapHighwayGateway
import com.sysazo.local.trafficmap.infra.database.trafficMap.data.TrafficMapShapeCircle
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CircleItem(
    val id: String,
    val cx: String,
    val cy: String,
    val fill: String,
    val type: List<String>,
    @Json(name = "detail_type") val detailType: String? = null,
    @Json(name = "sapa_info") val sapaInfo: List<SapaInfoItem>? = null,
    @Json(name = "highway_gateway_info") val highwayGatewayInfo: List<HighwayGatewayInfo>? = null,
) {
    /**
     * サービスエリア情報を文字列に変換する
     */
    private fun createSapaInfoString() = sapaInfo?.let {
        // For items with sapaId A and direction x, then sapaId B and direction y, this yields
        // A/x,B/y; a null sapaInfo yields null.
        buildString {
            sapaInfo.forEach {
                append(it.sapaId)
                append("/")
                append(it.direction)
                append(",")
            }
            // Drops the trailing comma; an empty array gives "".
            if (isNotEmpty()) deleteCharAt(this.length - 1)
        }
    }

    /**
     * タイプの文字列に変換する
     */
    private fun createTypeString() = buildString {
        type.forEach {
            append(it)
            append(",")
        }
        // Removes the trailing comma, so a type list of a and b gives a,b.
        deleteCharAt(this.length - 1)
    }

    /**
     * id.toInt() throws NumberFormatException unless id is a decimal integer; id is also passed on
     * unchanged as text.
     */
    fun convert(
        areaTag: String,
        attr: CircleAttr,
    ) = TrafficMapShapeCircle(
        0,
        id.toInt(),
        id,
        areaTag,
        fill,
        attr.stroke,
        null,
        null,
        null,
        attr.opacity,
        cx,
        cy,
        attr.r,
        createTypeString(),
        createSapaInfoString())

    fun convertToHighwayGateway(highwayGatewayInfo: HighwayGatewayInfo) = TrafficMapHighwayGateway(
        0,
        highwayGatewayInfo.icId,
        id,
        highwayGatewayInfo.icName,
        highwayGatewayInfo.icNameEn,
        highwayGatewayInfo.icRuby,
        highwayGatewayInfo.isIcIn,
        highwayGatewayInfo.isIcOut,
        highwayGatewayInfo.lat,
        highwayGatewayInfo.lon,
        highwayGatewayInfo.roadName,
        highwayGatewayInfo.roadNameEn)
}
