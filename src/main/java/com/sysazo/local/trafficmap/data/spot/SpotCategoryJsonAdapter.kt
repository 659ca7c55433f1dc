/*
 * Converts SpotCategory objects to and from JSON objects with Moshi. fromJson matches each key
 * against a fixed option list, reads the four text fields with one nullable string adapter and the
 * children array with a list adapter, then builds the object from whatever was found. toJson
 * writes the five keys in a fixed order. Null top-level values are rejected in toJson.
 */
package com.sysazo.local.trafficmap.data.spot

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * SpotCategory type JSON adapter.
 */
class SpotCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<SpotCategory>() {
    /**
     * selectName returns a key's position in this list, so the order here must match the when
     * branches in fromJson, or values land in the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("code", "name", "ruby", "level", "children")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "code")

    /**
     * Children are read as List<SpotCategory> through Moshi, which resolves each element with a
     * SpotCategory adapter in turn, so nesting of any depth is handled.
     */
    private val nullableListOfSpotCategoryAdapter: JsonAdapter<List<SpotCategory>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SpotCategory::class.java),
            emptySet(),
            "children"
        )

    override fun fromJson(reader: JsonReader): SpotCategory {
        var code: String? = null
        var name: String? = null
        var ruby: String? = null
        var level: String? = null
        var children: List<SpotCategory>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> ruby = nullableStringAdapter.fromJson(reader)
                3 -> level = nullableStringAdapter.fromJson(reader)
                4 -> children = nullableListOfSpotCategoryAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it and its value.
                    reader.skipName()
                    // A -1 means the key is not in options; its value is skipped too, so the
                    // reader is left at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys absent from the input leave their field null, so an empty object {} yields a
        // SpotCategory with all five fields null.
        return SpotCategory(code, name, ruby, level, children)
    }

    override fun toJson(writer: JsonWriter, value_: SpotCategory?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("ruby")
        nullableStringAdapter.toJson(writer, value_.ruby)
        writer.name("level")
        nullableStringAdapter.toJson(writer, value_.level)
        writer.name("children")
        nullableListOfSpotCategoryAdapter.toJson(writer, value_.children)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(34) { append("GeneratedJsonAdapter(SpotCategory)") }
}
