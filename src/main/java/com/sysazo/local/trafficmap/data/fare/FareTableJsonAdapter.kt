/*
 * Converts FareTable to and from a JSON object with caption, id and key fields. fromJson matches
 * each name against precomputed options and hands its value to nullable String or Int adapters
 * taken from the Moshi instance. Fields that are absent stay null. toJson always writes all three
 * names, nulls included, and refuses a null FareTable.
 */
package com.sysazo.local.trafficmap.data.fare

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FareTableJsonAdapter(moshi: Moshi) : JsonAdapter<FareTable>() {
    private val options: JsonReader.Options = JsonReader.Options.of("caption", "id", "key")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "caption")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(")
        append("FareTable")
        append(')')
    }

    override fun fromJson(reader: JsonReader): FareTable {
        var caption: String? = null
        var id: Int? = null
        var key: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for caption, 1 for id, 2 for key, or -1 for anything else; a
            // repeated name overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> caption = nullableStringAdapter.fromJson(reader)
                1 -> id = nullableIntAdapter.fromJson(reader)
                2 -> key = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Skipping both the name and its value lets unknown fields pass without
                    // breaking parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FareTable(
            caption = caption,
            id = id,
            key = key
        )
    }

    override fun toJson(writer: JsonWriter, value_: FareTable?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("caption")
        nullableStringAdapter.toJson(writer, value_.caption)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("key")
        nullableStringAdapter.toJson(writer, value_.key)
        writer.endObject()
    }
}
