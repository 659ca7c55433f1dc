/*
 * Reads and writes TrafficMapLiveCamera as a flat JSON object with six fields. fromJson buffers
 * each field into a nullable local, skips unknown names, and builds the object only after the
 * whole object is read. toJson writes the same six names from the value's properties. Field names
 * live in both the options list and toJson, so a renamed field must change in both places.
 */
package com.sysazo.local.trafficmap.data.trafficmap.livecamera

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Moshi JsonAdapter for [TrafficMapLiveCamera].
 *
 * @see TrafficMapLiveCamera
 */
class TrafficMapLiveCameraJsonAdapter(moshi: Moshi) : JsonAdapter<TrafficMapLiveCamera>() {

    /**
     * The order here fixes the indexes that selectName returns, so it must match the 0–5 branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "area_tag", "path_code", "coordinate_x", "coordinate_y", "angle", "livecam"
    )

    /**
     * This one string adapter serves areaTag, pathCode and id.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "areaTag")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "coordX")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "angle")

    override fun toString(): String {
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("TrafficMapLiveCamera").append(')')
        }
    }

    /**
     * Every local starts as null, which lets the code tell a field that never appeared from one
     * that did.
     */
    override fun fromJson(reader: JsonReader): TrafficMapLiveCamera {
        var areaTag: String? = null
        var pathCode: String? = null
        var coordX: Double? = null
        var coordY: Double? = null
        var angle: Int? = null
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A name in options yields its index, and any other name yields -1. If a field appears
            // twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> areaTag = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "areaTag", "area_tag", reader
                )
                1 -> pathCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "pathCode", "path_code", reader
                )
                2 -> coordX = doubleAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "coordX", "coordinate_x", reader
                )
                3 -> coordY = doubleAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "coordY", "coordinate_y", reader
                )
                4 -> angle = intAdapter.fromJson(reader) ?: throw unexpectedNull("angle", "angle", reader)
                5 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "livecam", reader)
                -1 -> {
                    // The name and its value are both skipped, so extra JSON fields are ignored
                    // and don't fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each required field that never appeared throws missingProperty with both its Kotlin and
        // JSON names.
        return TrafficMapLiveCamera(
            areaTag = areaTag ?: throw missingProperty("areaTag", "area_tag", reader),
            pathCode = pathCode ?: throw missingProperty("pathCode", "path_code", reader),
            coordX = coordX ?: throw missingProperty("coordX", "coordinate_x", reader),
            coordY = coordY ?: throw missingProperty("coordY", "coordinate_y", reader),
            angle = angle ?: throw missingProperty("angle", "angle", reader),
            id = id ?: throw missingProperty("id", "livecam", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TrafficMapLiveCamera?) {
        // Nulls are rejected here. Callers that need to write null must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six fields are always written, in the same order as in options.
        writer.beginObject()
        writer.name("area_tag")
        stringAdapter.toJson(writer, value_.areaTag)
        writer.name("path_code")
        stringAdapter.toJson(writer, value_.pathCode)
        writer.name("coordinate_x")
        doubleAdapter.toJson(writer, value_.coordX)
        writer.name("coordinate_y")
        doubleAdapter.toJson(writer, value_.coordY)
        writer.name("angle")
        intAdapter.toJson(writer, value_.angle)
        writer.name("livecam")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
