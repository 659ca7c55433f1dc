/*
 * Reads and writes a ResponseStatus as a JSON object with the keys convert_date and
 * converter_status. fromJson collects each key into a local nullable value and builds the object
 * only after the JSON object closes. toJson writes both keys in a fixed order through one shared
 * String adapter.
 */
package com.sysazo.local.trafficmap.infra.net.response.trafficforecast.status

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class ResponseStatusJsonAdapter(moshi: Moshi) : JsonAdapter<ResponseStatus>() {
    /**
     * The order matters: selectName returns 0 for convert_date and 1 for converter_status, which
     * matches the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("convert_date", "converter_status")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "convertDate")

    override fun fromJson(reader: JsonReader): ResponseStatus {
        var convertDate: String? = null
        var converterStatus: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once, while a repeated key simply overwrites the
                // earlier value.
                0 -> convertDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("convertDate",
                    "convert_date", reader)
                1 -> converterStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("converterStatus",
                    "converter_status", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key missing from the object fails here, after the whole object has been read.
        return ResponseStatus(
            convertDate = convertDate ?: throw Util.missingProperty("convertDate", "convert_date", reader),
            converterStatus = converterStatus ?: throw Util.missingProperty("converterStatus", "converter_status",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ResponseStatus?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("convert_date")
        stringAdapter.toJson(writer, value_.convertDate)
        writer.name("converter_status")
        stringAdapter.toJson(writer, value_.converterStatus)
        writer.endObject()
    }

    /**
     * The capacity of 36 is the exact length of the result: 21 characters for the prefix, 14 for
     * the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ResponseStatus").append(')')
    }
}
