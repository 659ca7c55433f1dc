/*
 * Reads and writes Result<T> as a JSON object with one result field, handing its value to the
 * Moshi adapter for the single type argument. Any other key is skipped with its value, and the
 * last result key read wins.
 */
package com.sysazo.local.trafficmap.infra.net.response

import java.lang.reflect.Type
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ResultJsonAdapter<T>(moshi: Moshi, types: Array<Type>) :
        JsonAdapter<Result<T>>() {
    init {
        // Moshi supplies one Type per type parameter, and T is the only one.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val resultAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(),
		"result")

    override fun fromJson(reader: JsonReader): Result<T> {
        var result: T? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A result given as JSON null throws here, while no result key at all throws after
                // the object ends.
                0 -> result = resultAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("result", "result", reader)
                -1 -> {

                    reader.skipName()
                    reader.skipValue()
			}
            }
        }
        reader.endObject()
        return Result<T>(
			result = result ?: throw Util.missingProperty("result", "result", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Result<T>?) {
        // Null values are refused, so callers that need null must wrap this adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        resultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"Result"})"
}
