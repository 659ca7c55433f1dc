/*
 * Reads and writes Items<T> as a JSON object with one items array, handing the array to a Moshi
 * List adapter built from the single type argument. Unknown keys are skipped, a null or missing
 * items value fails the read, and writing a null Items throws.
 */
package com.sysazo.local.trafficmap.infra.net.response

import java.lang.reflect.Type
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ItemsJsonAdapter<T>(moshi: Moshi, types: Array<Type>) :
        JsonAdapter<Items<T>>() {
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("items")

    /**
     * Types.newParameterizedType builds List<T>, so Moshi's list adapter reads each element with
     * T's adapter; for T = String it reads a List<String>.
     */
    private val listAdapter: JsonAdapter<List<T>> = moshi.adapter(Types.newParameterizedType(List::class.java,
		types[0]), emptySet(), "items")

    override fun fromJson(reader: JsonReader): Items<T> {
        var items: List<T>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null array is rejected here, but an empty array yields an empty list.
                0 -> items = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
                        "items", reader)
                -1 -> {

                    reader.skipName()
                    reader.skipValue()
			}
            }
        }
        reader.endObject()
        return Items<T>(
			items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Items<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listAdapter.toJson(writer, value_.items)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"Items"})"
}
