/*
 * Converts TrafficMapAreaInfo to and from a JSON object holding the string fields area, lon and
 * lat, using Moshi. fromJson accepts the names in any order through an options table, skips
 * unknown keys, and fails unless all three are present and non-null. toJson writes the three
 * fields in a fixed order and rejects a null value.
 */
package com.sysazo.local.trafficmap.data.trafficmap.area

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TrafficMapAreaInfoJsonAdapter(moshi: Moshi) : JsonAdapter<TrafficMapAreaInfo>() {


    /**
     * The index order here fixes the 0, 1 and 2 branches in fromJson, so reordering these names
     * requires matching the when cases.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("area", "lon", "lat")


    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "area")


    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(").append("TrafficMapAreaInfo").append(')') }


    override fun fromJson(reader: JsonReader): TrafficMapAreaInfo {
        reader.beginObject()

        var area: String? = null
        var lon: String? = null
        var lat: String? = null

        while (reader.hasNext()) {

            // selectName returns -1 for a key not in options, such as an extra "name" key, whose
            // name and value are then both skipped.
            when (reader.selectName(this.options)) {

                // A JSON null throws unexpectedNull, and a repeated key overwrites the earlier
                // value.
                0 -> area = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("area", "area", reader)
                1 -> lon = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lon", "lon", reader)
                2 -> lat = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // These checks run after endObject, so a missing key is reported only once the whole
        // object has been consumed.
        if (area == null) {
            throw Util.missingProperty("area", "area", reader)
        }
        if (lon == null) {
            throw Util.missingProperty("lon", "lon", reader)
        }
        if (lat == null) {
            throw Util.missingProperty("lat", "lat", reader)
        }
        return TrafficMapAreaInfo(area, lon, lat)
    }

    override fun toJson(writer: JsonWriter, value_: TrafficMapAreaInfo?) {
        if (value_ == null) {
            // Callers that need to write null must wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("area")
        this.stringAdapter.toJson(writer, value_.area)

        writer.name("lon")
        this.stringAdapter.toJson(writer, value_.lon)

        writer.name("lat")
        this.stringAdapter.toJson(writer, value_.lat)
        writer.endObject()
    }
}
