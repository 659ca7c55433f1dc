/*
 * Converts ResponseCompare to and from JSON by hand. It matches the five snake_case keys by
 * position in a fixed name table. fromJson walks the object once and gathers each value into a
 * nullable local. It throws at once on an explicit JSON null, skips keys it does not know, and
 * after the object closes throws for any field that never appeared. toJson writes all five keys in
 * a fixed order and rejects a null value. The names table and the when branches in fromJson must
 * keep the same order.
 */
package com.sysazo.local.trafficmap.infra.net.response.trafficforecast.compare

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * ResponseCompareを作成する JsonAdapter
 */
class ResponseCompareJsonAdapter(moshi: Moshi) : JsonAdapter<ResponseCompare>() {

    /**
     * selectName returns the index of the matched entry, so moving an entry here changes which
     * branch in fromJson fills which field.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "area",
            "max_jam_time",
            "max_jam_length",
            "jam_level"
        )

    /**
     * One String adapter serves id, area and max_jam_time.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(),
            "id"
        )

    /**
     * This adapter is built for the primitive int type and is shared by max_jam_length and
     * jam_level.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType!!, emptySet(),
            "maxJamLength"
        )

    override fun fromJson(reader: JsonReader): ResponseCompare {
        // These locals start as null, which lets the code tell after the loop which keys were
        // never seen.
        var id: String? = null
        var area: String? = null
        var maxJamTime: String? = null
        var maxJamLength: Int? = null
        var jamLevel: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For example, the key "jam_level" gives 4 and an unlisted key gives -1. If a key
            // repeats, its last value overwrites the earlier ones.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "id", "id",
                    reader
                )
                1 -> area = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "area", "area",
                    reader
                )
                2 -> maxJamTime = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "maxJamTime", "max_jam_time",
                    reader
                )
                3 -> maxJamLength = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "maxJamLength", "max_jam_length",
                    reader
                )
                4 -> jamLevel = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "jamLevel", "jam_level",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and the value must both be skipped, or the reader would not be at
                    // the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field whose key never appeared is still null here, so missingProperty is thrown with
        // both the Kotlin name and the JSON name.
        return ResponseCompare(
            id = id ?: throw missingProperty("id", "id", reader),
            area = area ?: throw missingProperty("area", "area", reader),
            maxJamTime = maxJamTime ?: throw missingProperty("maxJamTime", "max_jam_time", reader),
            maxJamLength = maxJamLength ?: throw missingProperty(
                "maxJamLength",
                "max_jam_length",
                reader
            ),
            jamLevel = jamLevel ?: throw missingProperty("jamLevel", "jam_level", reader)
        )
    }

    /**
     * A null value throws here. To write nulls, the caller has to wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ResponseCompare?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // The keys are written in this fixed order, whatever order the JSON had when it was read.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("area")
        stringAdapter.toJson(writer, value_.area)
        writer.name("max_jam_time")
        stringAdapter.toJson(writer, value_.maxJamTime)
        writer.name("max_jam_length")
        intAdapter.toJson(writer, value_.maxJamLength)
        writer.name("jam_level")
        intAdapter.toJson(writer, value_.jamLevel)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ResponseCompare)".toString()
}
