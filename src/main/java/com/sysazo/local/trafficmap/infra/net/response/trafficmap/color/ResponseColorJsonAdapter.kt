/*
 * Converts ResponseColor to and from JSON for Moshi as one object whose single "color" key holds a
 * list. Each list element goes through the adapter Moshi supplies for List<TrafficMapColorItem>.
 * Other keys are skipped, and decoding fails if "color" is absent or null.
 */
package com.sysazo.local.trafficmap.infra.net.response.trafficmap.color

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ResponseColorJsonAdapter(moshi: Moshi) : JsonAdapter<ResponseColor>()  {
    private val options = JsonReader.Options.of("color")

    private val listOfTrafficMapColorItemAdapter = moshi.adapter<List<TrafficMapColorItem>>(Types.newParameterizedType(List::class.java, TrafficMapColorItem::class.java), emptySet(), "color")

    override fun fromJson(reader: JsonReader): ResponseColor {
        var color: List<TrafficMapColorItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated "color" key overwrites the earlier list. An explicit JSON null throws
                // instead of leaving the field unset.
                0 -> color = listOfTrafficMapColorItemAdapter.fromJson(reader) ?: throw unexpectedNull("color", "color", reader)
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching this point without a "color" key throws missingProperty, so an empty object {}
        // is rejected.
        return ResponseColor(
            color = color ?: throw missingProperty("color", "color", reader)
        )
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ResponseColor").append(')')
    }

    override fun toJson(writer: JsonWriter, value_: ResponseColor?) {
        // A null value is refused, so the adapter must be wrapped with nullSafe() to write JSON
        // null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("color")
        listOfTrafficMapColorItemAdapter.toJson(writer, value_.color)
        writer.endObject()
    }
}
