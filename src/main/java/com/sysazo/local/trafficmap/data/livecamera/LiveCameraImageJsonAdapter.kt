/*
 * Converts LiveCameraImage to and from JSON with Moshi. Reading matches each key against a
 * prebuilt options table and stores the value in a nullable local. The object is built only after
 * the whole JSON object has been read. Writing emits the three keys in a fixed order. One shared
 * String adapter handles every field in both directions.
 */
package com.sysazo.local.trafficmap.data.livecamera

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/**
 * [LiveCameraImage] に対するJSONアダプタ、Kotlin定義からコード生成されたもの。
 */
class LiveCameraImageJsonAdapter(moshi: Moshi) : JsonAdapter<LiveCameraImage>() {
    /**
     * selectName returns a position in this list, so the order must match the 0, 1 and 2 branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("time", "thumbnail_path",
            "standard_path")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "time")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("LiveCameraImage")
        append(')')
    }

    override fun fromJson(reader: JsonReader): LiveCameraImage {
        var time: String? = null
        var thumbnailPath: String? = null
        var standardPath: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null value fails here through unexpectedNull,
                // separately from a key that is absent.
                0 -> time = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time",
                        reader)
                1 -> thumbnailPath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "thumbnailPath", "thumbnail_path", reader)
                2 -> standardPath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "standardPath", "standard_path", reader)
                -1 -> {
                    // When selectName returns -1, the unknown key and its value are skipped, so an
                    // extra "id": 5 is ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so construction throws missingProperty
        // for that key; a repeated key just overwrites the earlier value.
        return LiveCameraImage(
                time = time ?: throw Util.missingProperty("time", "time", reader),
                thumbnailPath = thumbnailPath ?: throw Util.missingProperty("thumbnailPath",
                    "thumbnail_path", reader),
                standardPath = standardPath ?: throw Util.missingProperty("standardPath",
                    "standard_path", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LiveCameraImage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("time")
        stringAdapter.toJson(writer, value_.time)

        writer.name("thumbnail_path")
        stringAdapter.toJson(writer, value_.thumbnailPath)

        writer.name("standard_path")
        stringAdapter.toJson(writer, value_.standardPath)

        writer.endObject()
    }
}
