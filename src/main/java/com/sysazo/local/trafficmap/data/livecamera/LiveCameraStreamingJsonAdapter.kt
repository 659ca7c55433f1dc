/*
 * Reads and writes LiveCameraStreaming objects with Moshi, where all four fields are nullable
 * strings. fromJson matches keys against options by index, routes each value through one shared
 * string adapter and skips unknown keys. It builds the object once the closing brace is read.
 * toJson names the four keys in a fixed order. No field is required, so an empty {} yields an
 * instance with all four fields null.
 */
package com.sysazo.local.trafficmap.data.livecamera

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LiveCameraStreamingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LiveCameraStreaming>() {
    /**
     * The index of each name here must match the when branches in fromJson: 0 is time and 3 is
     * thumbnail_path.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "time",
        "type",
        "url",
        "thumbnail_path"
    )

    /**
     * All four fields share this adapter. "time" is only the field name Moshi reports if the
     * lookup fails.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "time"
    )

    /**
     * A key that never appears leaves its local null, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): LiveCameraStreaming {
        var time: String? = null
        var type: String? = null
        var url: String? = null
        var thumbnailPath: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    time = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    type = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    url = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    thumbnailPath = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // The unmatched name has not been consumed yet, so it is skipped before its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LiveCameraStreaming(
            time = time,
            type = type,
            url = url,
            thumbnailPath = thumbnailPath
        )
    }

    /**
     * A null root value throws; wrap the adapter with nullSafe() to write null.
     */
    override fun toJson(writer: JsonWriter, value_: LiveCameraStreaming?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("time")
        nullableStringAdapter.toJson(writer, value_.time)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("thumbnail_path")
        nullableStringAdapter.toJson(writer, value_.thumbnailPath)
        writer.endObject()
    }

    /**
     * The capacity only presizes the builder.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(")
        append("LiveCameraStreaming")
        append(')')
    }
}
