/*
 * Reads and writes ParkingStatus as a JSON object with the keys code, text and update_time, using
 * one nullable String adapter for all three values. fromJson collects whichever keys appear into
 * locals and only then builds the object. toJson writes the three keys in a fixed order.
 */
package com.sysazo.local.trafficmap.data.sapa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ParkingStatusJsonAdapter(moshi: Moshi) : JsonAdapter<ParkingStatus>() {
    /**
     * selectName returns the index of a name in this list, so the when branches in fromJson depend
     * on this order: code is 0, text 1, update_time 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "text", "update_time")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "code")

    override fun fromJson(reader: JsonReader): ParkingStatus {
        var code: String? = null
        var text: String? = null
        var updateTime: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key missing from the input leaves its field null. A key that appears twice is read
            // twice, and the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> code = nullableStringAdapter.fromJson(reader)
                1 -> text = nullableStringAdapter.fromJson(reader)
                2 -> updateTime = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ParkingStatus(
            code = code,
            text = text,
            updateTime = updateTime
        )
    }

    override fun toJson(writer: JsonWriter, value_: ParkingStatus?) {
        // A null ParkingStatus throws here. Null fields inside an object that is present are
        // handed on to the string adapter instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("update_time")
        nullableStringAdapter.toJson(writer, value_.updateTime)
        writer.endObject()
    }

    /**
     * Yields "GeneratedJsonAdapter(ParkingStatus)"; the 35 only sets the builder's starting
     * capacity.
     */
    public override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter").append('(').append("ParkingStatus").append(')')
    }
}
