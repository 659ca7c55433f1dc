/*
 * Reads and writes Item<T> as a JSON object holding a single item field, passing that field's
 * value to a Moshi adapter for the one type argument. Other keys are skipped, and a null or absent
 * item ends the read with an error.
 */
package com.sysazo.local.trafficmap.infra.net.response

import java.lang.reflect.Type
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ItemJsonAdapter<T>(moshi: Moshi, types: Array<Type>) :
        JsonAdapter<Item<T>>() {
    init {
        // Moshi passes one Type per type parameter, and only T exists here.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("item")

    private val itemAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(),
		"item")

    override fun fromJson(reader: JsonReader): Item<T> {
        var item: T? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Only item gets index 0; any other key returns -1 and is skipped with its value. A
            // repeated item key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> item = itemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("item",
                        "item", reader)
                -1 -> {

                    reader.skipName()
                    reader.skipValue()
			}
            }
        }
        reader.endObject()
        return Item<T>(
			item = item ?: throw Util.missingProperty("item", "item", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Item<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("item")
        itemAdapter.toJson(writer, value_.item)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"Item"})"
}
