/*
 * Reads and writes TrafficMapColorItem as a JSON object whose string keys "state_code" and "rgb"
 * map to stateCode and rgb. A single String adapter serves both fields. fromJson collects the
 * fields in any order, skips unknown keys, and throws if either field is null or missing. toJson
 * always writes both keys in fixed order.
 */
package com.sysazo.local.trafficmap.infra.net.response.trafficmap.color

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class TrafficMapColorItemJsonAdapter(moshi: Moshi) : JsonAdapter<TrafficMapColorItem>() {
    /**
     * selectName returns the index in this list: 0 for state_code, 1 for rgb, and -1 for any other
     * key.
     */
    private val options = JsonReader.Options.of("state_code","rgb")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "stateCode")

    override fun fromJson(reader: JsonReader): TrafficMapColorItem {
        var stateCode: String? = null
        var rgb: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Error messages name both the Kotlin property and the JSON key, for example
                // stateCode and state_code.
                0 -> stateCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("stateCode", "state_code", reader)
                1 -> rgb = stringAdapter.fromJson(reader) ?: throw unexpectedNull("rgb", "rgb", reader)
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are checked left to right, so {"rgb":"x"} throws missingProperty for stateCode
        // before rgb is looked at.
        return TrafficMapColorItem(stateCode = stateCode ?: throw missingProperty("stateCode", "state_code", reader), rgb = rgb ?: throw missingProperty("rgb", "rgb", reader))
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("TrafficMapColorItem").append(')')
    }

    override fun toJson(writer: JsonWriter, value_: TrafficMapColorItem?) {
        // A null value is refused here, so the adapter must be wrapped with nullSafe() to emit
        // JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("state_code")
        stringAdapter.toJson(writer, value_.stateCode)
        writer.name("rgb")
        stringAdapter.toJson(writer, value_.rgb)
        writer.endObject()
    }
}
