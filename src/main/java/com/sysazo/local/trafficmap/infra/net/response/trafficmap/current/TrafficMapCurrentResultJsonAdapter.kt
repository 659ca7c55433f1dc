/*
 * Converts TrafficMapCurrentResult to and from a JSON object with one key, items. Reading walks
 * the object's names and hands the items array to a list adapter that Moshi resolves once at
 * construction. Any other name is skipped, and reading fails if items is absent or null. Writing
 * emits the same single-key shape.
 */
package com.sysazo.local.trafficmap.infra.net.response.trafficmap.current

import com.sysazo.local.trafficmap.data.trafficmap.current.TrafficMapCurrent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class TrafficMapCurrentResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TrafficMapCurrentResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    private val listOfTrafficMapCurrentAdapter: JsonAdapter<List<TrafficMapCurrent>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            TrafficMapCurrent::class.java), emptySet(), "items")

    /**
     * The capacity 45 is the exact length of the result: 21 characters of prefix, 23 of class name
     * and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("TrafficMapCurrentResult").append(')')
    }

    override fun fromJson(
        reader: JsonReader,
    ): TrafficMapCurrentResult {
        var items: List<TrafficMapCurrent>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Gives 0 for items and -1 for any other name; a repeated items key overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                0 -> items = listOfTrafficMapCurrentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
                    "items", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TrafficMapCurrentResult(
            items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: TrafficMapCurrentResult?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listOfTrafficMapCurrentAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
