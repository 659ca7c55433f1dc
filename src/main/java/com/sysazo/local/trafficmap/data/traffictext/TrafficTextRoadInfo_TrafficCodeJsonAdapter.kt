/*
 * Turns a JSON object with string code and name into a TrafficTextRoadInfo.TrafficCode and back.
 * Reading starts from a default TrafficCode and overwrites each property whose key appears, in any
 * order.
 */
package com.sysazo.local.trafficmap.data.traffictext

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes TrafficTextRoadInfo.TrafficCode. Every property may be absent and keeps its
 * default then.
 */
@Suppress("ClassName")
class TrafficTextRoadInfo_TrafficCodeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TrafficTextRoadInfo.TrafficCode>() {
    /**
     * Positions 0 and 1 of these keys pick the when branches below. Unknown keys give -1 and are
     * skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "name")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): TrafficTextRoadInfo.TrafficCode {
        val value_ = TrafficTextRoadInfo.TrafficCode()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unlike lat and lon in the Coordinate adapter, a JSON null is accepted here and
                // replaces the default with null.
                0 -> value_.code = nullableStringAdapter.fromJson(reader)
                1 -> value_.name = nullableStringAdapter.fromJson(reader)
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
     * Null properties go to the writer as nulls. Whether the key then appears depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: TrafficTextRoadInfo.TrafficCode?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TrafficTextRoadInfo.TrafficCode)"
}
