/*
 * Converts StatusResponse to and from JSON with Moshi: fromJson walks the object key by key and
 * hands the value to Moshi's String adapter, and toJson writes the same single key back.
 */
package com.sysazo.local.trafficmap.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StatusResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StatusResponse>() {

    /**
     * selectName returns 0 for the success key and -1 for any other key.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("success")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(),
            "success"
    )

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("StatusResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): StatusResponse {
        var success: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for success throws rather than being stored, since the property
                    // is non-null.
                    success = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "success", "success", reader
                    )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If success never appeared, missingProperty throws; if the key repeats, the last value
        // wins.
        return StatusResponse(
            success = success ?: throw Util.missingProperty("success",
                    "success", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StatusResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        stringAdapter.toJson(writer, value_.success)
        writer.endObject()
    }
}
