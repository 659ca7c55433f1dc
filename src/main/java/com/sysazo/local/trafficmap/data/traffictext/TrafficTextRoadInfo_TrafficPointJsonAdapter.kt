/*
 * Turns a JSON object with a nested coord object and string name and suffix into a
 * TrafficTextRoadInfo.TrafficPoint and back. Reading starts from a default TrafficPoint and
 * overwrites each property whose key appears. The nested object is handed to the adapter that
 * moshi supplies for Coordinate.
 */
package com.sysazo.local.trafficmap.data.traffictext

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes TrafficTextRoadInfo.TrafficPoint. Every property may be absent and keeps its
 * default then.
 */
@Suppress("ClassName")
class TrafficTextRoadInfo_TrafficPointJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TrafficTextRoadInfo.TrafficPoint>() {
    /**
     * selectName maps coord, name and suffix to 0, 1 and 2, the when branches below. Any other key
     * gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("coord", "name", "suffix")
    private val nullableCoordinateAdapter = moshi.adapter<TrafficTextRoadInfo.Coordinate?>(TrafficTextRoadInfo.Coordinate::class.java, emptySet(), "coord")
    /**
     * name and suffix share this one string adapter.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): TrafficTextRoadInfo.TrafficPoint {
        val value_ = TrafficTextRoadInfo.TrafficPoint()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for coord sets it to null rather than keeping the default.
                0 -> value_.coord = nullableCoordinateAdapter.fromJson(reader)
                1 -> value_.name = nullableStringAdapter.fromJson(reader)
                2 -> value_.suffix = nullableStringAdapter.fromJson(reader)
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
     * Writes all three keys in a fixed order, coord first, whatever order they were read in.
     */
    override fun toJson(writer: JsonWriter, value_: TrafficTextRoadInfo.TrafficPoint?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("coord")
        nullableCoordinateAdapter.toJson(writer, value_.coord)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("suffix")
        nullableStringAdapter.toJson(writer, value_.suffix)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TrafficTextRoadInfo.TrafficPoint)"
}
