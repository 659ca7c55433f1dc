/*
 * Decodes a Geobuf protocol-buffer byte array of roadside-tree data into an immutable
 * NTRoadsideTreeInfo holding separate line and point lists. createFromProtoBufData parses the
 * bytes into NTGeoBufRoot features and sorts LINESTRING and POINT geometries into their own lists.
 * Each coordinate passes through getBaseDatumLocation, so every stored location follows the
 * requested datum. The constructor is private, so instances come only from that factory.
 */
package com.sysazo.components.map3.options.access.loader.common.value.roadsidetree

import com.google.protobuf.InvalidProtocolBufferException
import com.sysazo.components.common.location.NTDatum
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.common.location.NTLocationUtil
import com.sysazo.components.map3.options.access.loader.common.value.common.protobuf.Geobuf
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTGeoBufRoot
import com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.parse.NTRoadsideTreeLineData
import com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.parse.NTRoadsideTreePointData

/**
 * 街路樹情報。
 */
class NTRoadsideTreeInfo private constructor(
    val lineDataList: List<NTRoadsideTreeLineData>,
    val pointDataList: List<NTRoadsideTreePointData>) {

    companion object {
        /**
         * Name of the Long property that a point feature must carry to be kept.
         */
        private const val KEY_SCORE = "score"

        /**
         * protoBufData のデータから [NTRoadsideTreeInfo] のデータを生成します。
         */
        fun createFromProtoBufData(protoBufData: ByteArray?, baseDatum: NTDatum = NTDatum.TOKYO): NTRoadsideTreeInfo? {
            // A null payload yields null, while an empty array yields an info with two empty
            // lists, so absent data and no trees give different results.
            protoBufData ?: return null

            if (protoBufData.isEmpty()) {
                return NTRoadsideTreeInfo(emptyList(), emptyList())
            }

            val parsedLineDataList = mutableListOf<NTRoadsideTreeLineData>()
            val parsedPointDataList = mutableListOf<NTRoadsideTreePointData>()

            try {
                // Malformed bytes raise InvalidProtocolBufferException or
                // IndexOutOfBoundsException. Both are caught below and return null, which discards
                // anything already parsed.
                val root = Geobuf.Data.parseFrom(protoBufData) ?: return null
                val ntGeoBufRoot = NTGeoBufRoot.parse(root, true) ?: return null

                // Inside this loop, return@forEach skips only the current feature, like continue.
                // Features of any other geometry type fall into the empty else branch and are
                // ignored.
                ntGeoBufRoot.features.forEach { feature ->
                    when (feature.geometry.geometryType) {
                        Geobuf.Data.Geometry.Type.LINESTRING -> {
                            // 線の場合
                            val baseDatumLineGeometry = feature.geometry.asLineGeometry() ?: return@forEach

                            val lineLocationList = mutableListOf<NTGeoLocation>()
                            baseDatumLineGeometry.locationList.forEach { location ->
                                lineLocationList.add(getBaseDatumLocation(location, baseDatum))
                            }
                            val attribute = NTRoadsideTreeLineData(lineLocationList)
                            parsedLineDataList.add(attribute)
                        }
                        Geobuf.Data.Geometry.Type.POINT -> {
                            // 点の場合
                            val pointGeometry = feature.geometry.asPointGeometry() ?: return@forEach

                            val location = getBaseDatumLocation(pointGeometry.location, baseDatum)
                            if (!feature.hasPropertyAsLong(KEY_SCORE)) {
                                return@forEach
                            }
                            // Long.toInt keeps only the low 32 bits, so a score beyond the Int
                            // range wraps, e.g. 2147483648 becomes -2147483648.
                            val score = feature.getPropertyAsLong(KEY_SCORE).toInt()

                            val attribute = NTRoadsideTreePointData(location, score)
                            parsedPointDataList.add(attribute)
                        }
                        else -> {

                        }
                    }
                }

            } catch (e: InvalidProtocolBufferException) {
                return null
            } catch (e: IndexOutOfBoundsException) {
                return null
            }

            return NTRoadsideTreeInfo(parsedLineDataList, parsedPointDataList)
        }

        /**
         * WGS84 locations are returned untouched. With the default TOKYO, or any other datum,
         * every location goes through NTLocationUtil.changedLocationTokyo.
         */
        private fun getBaseDatumLocation(location: NTGeoLocation, baseDatum: NTDatum): NTGeoLocation {
            if (baseDatum == NTDatum.WGS84) {
                return location
            }
            return NTLocationUtil.changedLocationTokyo(location)
        }
    }

}
