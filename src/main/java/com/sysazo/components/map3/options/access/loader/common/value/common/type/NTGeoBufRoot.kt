package com.sysazo.components.map3.options.access.loader.common.value.common.type

import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.options.access.loader.common.value.common.protobuf.Geobuf
import kotlin.math.pow

/**
 * The features of a [Geobuf.Data], with their coordinates scaled to degrees and their properties
 * looked up by key.
 */
class NTGeoBufRoot private constructor(val features: List<Feature>) {

    companion object {
        /**
         * Reads the features of [data]; null when the data hold no feature.
         *
         * @param isDeltaEncoded true when each coordinate after a part's first one is stored as
         * the difference from the one before it (the geobuf encoding of lines and polygons).
         */
        fun parse(data: Geobuf.Data, isDeltaEncoded: Boolean): NTGeoBufRoot? {
            if (!data.hasFeatures()) return null
            val scale = 10.0.pow(data.precision)
            val dimensions = maxOf(data.dimensions, 2)
            val features = data.featuresList.map { feature ->
                val properties = HashMap<String, Geobuf.Data.Value>()
                val pairs = feature.propertiesList
                for (i in 0 until pairs.size / 2) {
                    properties[data.keysList[pairs[i * 2]]] = feature.valuesList[pairs[i * 2 + 1]]
                }
                val geometry = feature.geometry
                val locations = ArrayList<NTGeoLocation>()
                var lon = 0L
                var lat = 0L
                val coords = geometry.coordsList
                for (i in 0 until coords.size / dimensions) {
                    val x = coords[i * dimensions]
                    val y = coords[i * dimensions + 1]
                    if (isDeltaEncoded && geometry.type != Geobuf.Data.Geometry.Type.POINT) {
                        lon += x
                        lat += y
                    } else {
                        lon = x
                        lat = y
                    }
                    locations.add(NTGeoLocation(lat / scale, lon / scale))
                }
                Feature(Geometry(geometry.type, locations), properties)
            }
            return NTGeoBufRoot(features)
        }
    }

    /** A feature: its geometry and its properties. */
    class Feature internal constructor(
        val geometry: Geometry,
        private val properties: Map<String, Geobuf.Data.Value>
    ) {
        /** The string property [key], or an empty string when it is missing or not a string. */
        fun getPropertyAsString(key: String): String = properties[key]?.stringValue ?: ""

        /** The integer property [key], or 0 when it is missing or not an integer. */
        fun getPropertyAsLong(key: String): Long = properties[key]?.intValue ?: 0L

        fun hasPropertyAsLong(key: String): Boolean = properties[key]?.intValue != null
    }

    /** A geometry: its type and its coordinates in order. */
    class Geometry internal constructor(
        val geometryType: Geobuf.Data.Geometry.Type,
        private val locations: List<NTGeoLocation>
    ) {
        /** The point, or null when this is no point or has no coordinate. */
        fun asPointGeometry(): PointGeometry? =
            if (geometryType == Geobuf.Data.Geometry.Type.POINT && locations.isNotEmpty()) {
                PointGeometry(locations[0])
            } else null

        /** The line, or null when this is no line string. */
        fun asLineGeometry(): LineGeometry? =
            if (geometryType == Geobuf.Data.Geometry.Type.LINESTRING) LineGeometry(locations) else null
    }

    class PointGeometry internal constructor(val location: NTGeoLocation)

    class LineGeometry internal constructor(val locationList: List<NTGeoLocation>)
}
