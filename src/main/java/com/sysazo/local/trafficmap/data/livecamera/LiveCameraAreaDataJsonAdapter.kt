/*
 * Converts LiveCameraAreaData to and from a JSON object with the keys "area" and "count" using
 * Moshi. fromJson reads the object's keys in any order. It hands the nested area to the
 * LiveCameraArea adapter supplied by the Moshi instance and the count to Moshi's Int adapter. It
 * builds the result only after the object is closed. toJson writes the same two keys, always area
 * first. Both fields are required: an explicit JSON null fails as soon as it is read, and a
 * missing key fails after endObject.
 */
package com.sysazo.local.trafficmap.data.livecamera

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LiveCameraAreaDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LiveCameraAreaData>() {

    /**
     * The order of these names fixes the when branches below, with 0 for area and 1 for count.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("area", "count")
    private val liveCameraAreaAdapter: JsonAdapter<LiveCameraArea> =
        moshi.adapter(LiveCameraArea::class.java, emptySet(), "area")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "count")

    override fun fromJson(reader: JsonReader): LiveCameraAreaData {
        var area: LiveCameraArea? = null
        var count: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A name not listed in options yields -1, and a repeated key overwrites the value read
            // before it.
            when (reader.selectName(options)) {
                0 -> {
                    area = liveCameraAreaAdapter.fromJson(reader)
                    if (area == null) {
                        throw Util.unexpectedNull(
                            "area",
                            "area",
                            reader
                        )
                    }
                }
                1 -> {
                    count = intAdapter.fromJson(reader)
                    if (count == null) {
                        throw Util.unexpectedNull(
                            "count",
                            "count",
                            reader
                        )
                    }
                }
                -1 -> {
                    // selectName does not consume a name it cannot match, so both the name and its
                    // whole value, including a nested object, are skipped to keep the reader
                    // aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key can only be detected here, after every key in the object has been seen.
        val result = LiveCameraAreaData(
            area = area ?: throw Util.missingProperty("area", "area", reader),
            count = count ?: throw Util.missingProperty("count", "count", reader)
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value_: LiveCameraAreaData?) {
        // Null is rejected rather than written as JSON null; to write null, callers wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("area")
        liveCameraAreaAdapter.toJson(writer, value_.area)
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(40) {
            append("GeneratedJsonAdapter(").append("LiveCameraAreaData")
            append(')')
        }
}
