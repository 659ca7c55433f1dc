/*
 * Reads and writes SectionGeom as a JSON object holding numeric lat and lon values, using one
 * Double adapter from the supplied Moshi instance for both. While reading, each name is matched
 * against a fixed options table. Unknown names are skipped, and a repeated key overwrites the
 * earlier value. A missing field or an explicit null causes an exception. Writing rejects a null
 * value and always emits lat before lon.
 */
package com.sysazo.local.trafficmap.data.trafficforecast.majorjamsection

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class SectionGeomJsonAdapter(moshi: Moshi): JsonAdapter<SectionGeom>() {
    /**
     * The index order here, lat then lon, decides which when-branch below handles each key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lat", "lon")

    /**
     * Looked up once under the lat name and reused for lon as well.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "lat")

    override fun fromJson(reader: JsonReader): SectionGeom {
        var lat: Double? = null
        var lon: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its complete value are consumed, so nested objects under
                    // unknown keys are also skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val tempLat = doubleAdapter.fromJson(reader)
                    // A lat key whose value is JSON null throws immediately rather than counting
                    // as missing.
                    lat = tempLat ?: throw unexpectedNull("lat", "lat", reader)
                }
                1 -> {
                    val tempLon = doubleAdapter.fromJson(reader)
                    lon = tempLon ?: throw unexpectedNull("lon", "lon", reader)
                }
            }
        }
        reader.endObject()
        // Fields never read stay null and throw here, so {"lon":139.7} fails for lat.
        return SectionGeom(
            lat = lat ?: throw missingProperty("lat", "lat", reader),
            lon = lon ?: throw missingProperty("lon", "lon", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SectionGeom?) {
        // Null input fails; wrap with nullSafe() when null must be written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lat")
        doubleAdapter.toJson(writer, value_.lat)
        writer.name("lon")
        doubleAdapter.toJson(writer, value_.lon)
        writer.endObject()
    }

    override fun toString(): String {
        // 33 equals the result's length, 21 + 11 + 1 characters.
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("SectionGeom").append(')')
        }
    }
}
