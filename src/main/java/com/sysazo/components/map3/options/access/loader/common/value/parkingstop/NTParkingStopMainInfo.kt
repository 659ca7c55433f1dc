/*
 * Decodes a Geobuf protobuf byte array into an immutable list of parking and stop line entries,
 * each pairing a converted coordinate list with a property record. The single factory walks the
 * parsed root's features and keeps only LINESTRING features that carry restriction_code and srid
 * as long properties. It converts every point to the requested base datum according to the
 * feature's srid. Empty input, a null parse result, or a protobuf or index error yields an
 * instance with an empty list instead of partial data.
 */
package com.sysazo.components.map3.options.access.loader.common.value.parkingstop

import com.google.protobuf.InvalidProtocolBufferException
import com.sysazo.components.common.location.NTDatum
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.common.location.NTLocationUtil
import com.sysazo.components.map3.options.access.loader.common.value.common.protobuf.Geobuf
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTGeoBufRoot
import com.sysazo.components.map3.options.access.loader.common.value.parkingstop.parse.NTParkingStopLineData
import com.sysazo.components.map3.options.access.loader.common.value.parkingstop.parse.NTParkingStopProperty

/**
 * MainInfoの情報.
 *
 */
class NTParkingStopMainInfo private constructor(val lineDataList: List<NTParkingStopLineData>) {

    /**
     * Holds the property keys read from each feature and the srid value treated as WGS84.
     */
    companion object {
        // ============================================================
        // PRIVATE FIELD
        // ============================================================
        private const val WGS84_SRID_CODE = 4326

        // Property
        private const val KEY_PREFECTURE_CODE = "prefecture_code"
        private const val KEY_RESTRICTION_CODE = "restriction_code"
        private const val KEY_SRID = "srid"
        private const val KEY_START_TIME = "start_time"
        private const val KEY_END_TIME = "end_time"
        private const val KEY_DAY = "day"
        private const val KEY_START_TIME2 = "start_time2"
        private const val KEY_END_TIME2 = "end_time2"
        private const val KEY_DAY2 = "day2"
        private const val KEY_ID = "id"

        // ============================================================
        // PRIVATE METHOD
        // ============================================================
        private fun getBaseDatumLocation(
                orgLocation: NTGeoLocation, orgLocationSrid: Int,
                baseDatum: NTDatum): NTGeoLocation {
            // Chooses the conversion from the base datum and the srid. With TOKYO, a 4326 point
            // goes through changedLocationTokyo and any other srid is returned unchanged. With any
            // other datum, a 4326 point is returned as is and every other srid goes through
            // changedLocationWGS.
            if (baseDatum == NTDatum.TOKYO) {
                if (orgLocationSrid == WGS84_SRID_CODE) {
                    return NTLocationUtil.changedLocationTokyo(orgLocation)
                }
            } else {
                if (orgLocationSrid == WGS84_SRID_CODE) {
                    return orgLocation
                }
                return NTLocationUtil.changedLocationWGS(orgLocation)
            }
            // Reached only for TOKYO with a srid other than 4326.
            return orgLocation
        }

        /**
         * Fallback returned by every failure path of createFromProtoBufData, with no line entries.
         */
        fun createDefaultValue(): NTParkingStopMainInfo {
            return NTParkingStopMainInfo(emptyList())
        }

        /**
         * byte配列のprotoBufDataからNTParkingStopMainInfoを生成します.
         *
         * @param protoBufData protoBufデータ
         * @return NTParkingStopMainInfo 生成したインスタンス
         */
        fun createFromProtoBufData(protoBufData: ByteArray, baseDatum: NTDatum): NTParkingStopMainInfo {
            // An empty array is treated as no data, without calling the parser.
            if (protoBufData.isEmpty()) {
                return createDefaultValue()
            }

            val lineDataList = mutableListOf<NTParkingStopLineData>()

            // Only the two caught exception types are turned into the default; any other exception
            // reaches the caller.
            try {
                val geoData = Geobuf.Data.parseFrom(protoBufData) ?: return createDefaultValue()
                val rootParam = NTGeoBufRoot.parse(geoData, true) ?: return createDefaultValue()

                for (feature in rootParam.features) {
                    // Features of any other geometry type are skipped silently.
                    if (feature.geometry.geometryType != Geobuf.Data.Geometry.Type.LINESTRING) {
                        continue
                    }

                    val lineGeo = feature.geometry.asLineGeometry() ?: continue

                    val geoLocations = mutableListOf<NTGeoLocation>()

                    // Only restriction_code and srid are checked for presence; the remaining keys
                    // are read without a check.
                    if (!feature.hasPropertyAsLong(KEY_RESTRICTION_CODE) ||
                            !feature.hasPropertyAsLong(KEY_SRID)) {
                        continue
                    }

                    // The long srid is narrowed to Int, then compared against 4326 for every point
                    // of this line.
                    val locationSrid = feature.getPropertyAsLong(KEY_SRID).toInt()
                    val gps = lineGeo.locationList
                    for (geo in gps) {
                        geoLocations.add(getBaseDatumLocation(geo, locationSrid, baseDatum))
                    }

                    val property = NTParkingStopProperty(
                            feature.getPropertyAsLong(KEY_PREFECTURE_CODE).toInt(),
                            feature.getPropertyAsLong(KEY_RESTRICTION_CODE).toInt(),
                            feature.getPropertyAsLong(KEY_SRID).toInt(),
                            feature.getPropertyAsString(KEY_START_TIME),
                            feature.getPropertyAsString(KEY_END_TIME),
                            feature.getPropertyAsLong(KEY_DAY).toInt(),
                            feature.getPropertyAsString(KEY_START_TIME2),
                            feature.getPropertyAsString(KEY_END_TIME2),
                            feature.getPropertyAsLong(KEY_DAY2).toInt(),
                            feature.getPropertyAsString(KEY_ID))

                    // Entries keep feature order, and features skipped above leave no gap.
                    lineDataList.add(NTParkingStopLineData(geoLocations, property))
                }

            } catch (e: InvalidProtocolBufferException) {
                return createDefaultValue()
            } catch (e: IndexOutOfBoundsException) {
                return createDefaultValue()
            }

            return NTParkingStopMainInfo(lineDataList)
        }
    }
}
