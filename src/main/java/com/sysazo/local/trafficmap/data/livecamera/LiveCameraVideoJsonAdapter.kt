/*
 * Converts LiveCameraVideo to and from a JSON object with the keys time, thumbnail_path and
 * standard_path. fromJson stores each matched key in a local variable and builds the object only
 * after the closing brace, so the input key order does not matter. toJson writes the same three
 * keys through the same two string adapters.
 */
package com.sysazo.local.trafficmap.data.livecamera

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class LiveCameraVideoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LiveCameraVideo>() {
    /**
     * selectName returns this list's index, so the when branches 0, 1 and 2 depend on this order.
     * Reordering the keys without renumbering the branches would assign values to the wrong
     * fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "time",
            "thumbnail_path",
            "standard_path"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "time"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "thumbnailPath"
        )

    override fun fromJson(reader: JsonReader): LiveCameraVideo {
        // Each local stays null until its key is read. A repeated key overwrites the earlier
        // value.
        var time: String? = null
        var thumbnailPath: String? = null
        var standardPath: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown key: skip both the name and its value
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for time fails immediately via Util.unexpectedNull. A
                // missing key is caught only when the object is built.
                0 -> time =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time",
                        "time", reader)
                // thumbnail_path accepts null and stays null when the key is absent.
                1 -> thumbnailPath =
                    nullableStringAdapter.fromJson(reader)
                2 -> standardPath =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("standardPath",
                        "standard_path", reader)
            }
        }
        reader.endObject()

        // A missing time or standard_path throws Util.missingProperty here, after the whole object
        // has been consumed.
        return LiveCameraVideo(
            time = time ?: throw Util.missingProperty("time", "time", reader),
            thumbnailPath = thumbnailPath,
            standardPath = standardPath ?: throw Util.missingProperty("standardPath",
                "standard_path", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LiveCameraVideo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in this fixed order, whatever order the input had.
        writer.beginObject()
        writer.name("time")
        stringAdapter.toJson(writer, value_.time)

        writer.name("thumbnail_path")
        nullableStringAdapter.toJson(writer, value_.thumbnailPath)

        writer.name("standard_path")
        stringAdapter.toJson(writer, value_.standardPath)

        writer.endObject()
    }

    override fun toString(): String {
        // A capacity of 37 is the exact output length: 21 for the prefix, 15 for the type name and
        // 1 for the closing parenthesis.
        return buildString(capacity = 37) {
            append("GeneratedJsonAdapter(")
            append("LiveCameraVideo")
            append(')')
        }
    }
}
