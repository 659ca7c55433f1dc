/*
 * Turns a JSON object with integer lat and lon into a TrafficTextRoadInfo.Coordinate and back.
 * Reading starts from a default Coordinate and overwrites each property as its key appears, so the
 * key order in the JSON does not matter.
 */
package com.sysazo.local.trafficmap.data.traffictext

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes TrafficTextRoadInfo.Coordinate. Every property may be absent and keeps its
 * default then.
 */
@Suppress("ClassName")
class TrafficTextRoadInfo_CoordinateJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TrafficTextRoadInfo.Coordinate>() {
    /**
     * selectName returns the position of a key in this list, so the when branches below must keep
     * the same order. Any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lat", "lon")
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "lat")

    override fun fromJson(reader: JsonReader): TrafficTextRoadInfo.Coordinate {
        val value_ = TrafficTextRoadInfo.Coordinate()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for lat or lon is not kept: a null result throws a JsonDataException
                // that names the property.
                0 -> value_.lat = intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("lat", "lat", reader)
                1 -> value_.lon = intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("lon", "lon", reader)
                else -> {
                    // Skip unknown properties
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return value_
    }

    /**
     * Writes lat and lon every time, so a property that was absent when read is written out with
     * its default.
     */
    override fun toJson(writer: JsonWriter, value_: TrafficTextRoadInfo.Coordinate?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lat")
        intAdapter.toJson(writer, value_.lat)
        writer.name("lon")
        intAdapter.toJson(writer, value_.lon)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TrafficTextRoadInfo.Coordinate)"
}
