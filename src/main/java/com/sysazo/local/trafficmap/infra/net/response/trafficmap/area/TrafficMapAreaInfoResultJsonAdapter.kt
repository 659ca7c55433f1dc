/*
 * Reads and writes a JSON object whose only kept key is result, passing that value to the
 * TrafficMapAreaInfo adapter taken from the given Moshi instance. Other keys are skipped, and the
 * wrapper is written back as an object with a single key.
 */
package com.sysazo.local.trafficmap.infra.net.response.trafficmap.area

import com.sysazo.local.trafficmap.data.trafficmap.area.TrafficMapAreaInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class TrafficMapAreaInfoResultJsonAdapter(moshi: Moshi) : JsonAdapter<TrafficMapAreaInfoResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val trafficMapAreaInfoAdapter: JsonAdapter<TrafficMapAreaInfo> =
            moshi.adapter(TrafficMapAreaInfo::class.java, emptySet(), "result")

    override fun fromJson(reader: JsonReader): TrafficMapAreaInfoResult {
        var result: TrafficMapAreaInfo? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null result fails immediately and a missing one fails after the object ends,
                // so both paths require a non-null value.
                0 -> result = trafficMapAreaInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skipName and skipValue must run so that the reader moves past the whole
                    // unknown name and value pair.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return TrafficMapAreaInfoResult(
                result = result ?: throw Util.missingProperty("result", "result", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TrafficMapAreaInfoResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("result")
        trafficMapAreaInfoAdapter.toJson(writer, value_.result)
        writer.endObject()
    }

    /**
     * The capacity of 46 comes from 21 prefix characters, 24 for the type name and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("TrafficMapAreaInfoResult").append(')')
    }
}
