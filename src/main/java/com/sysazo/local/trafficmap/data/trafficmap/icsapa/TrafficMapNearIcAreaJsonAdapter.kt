/*
 * Reads and writes TrafficMapNearIcArea JSON by hand for Moshi, with both string fields required.
 * fromJson matches keys through a prebuilt options table, skips unknown keys and throws on a null
 * or missing field, while toJson always writes both keys.
 */
package com.sysazo.local.trafficmap.data.trafficmap.icsapa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TrafficMapNearIcAreaJsonAdapter(moshi: Moshi) : JsonAdapter<TrafficMapNearIcArea>() {

    /**
     * Position in this list is what selectName returns, so "code" is 0 and "name" is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): TrafficMapNearIcArea {
        var code: String? = null
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once rather than waiting for the missing-field
                // check.
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    // Unknown keys (selectName -1) are skipped with their value, so extra server
                    // fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are found only after the whole object is read; {"code":"A"} fails here on
        // name.
        return TrafficMapNearIcArea(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TrafficMapNearIcArea?) {
        // A null value is rejected here, so nullable fields need the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("TrafficMapNearIcArea").append(')')
    }
}
