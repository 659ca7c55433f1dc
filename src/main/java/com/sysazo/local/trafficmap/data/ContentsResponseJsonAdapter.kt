/*
 * Converts JSON objects with "count", "items" and "result" keys to and from ContentsResponse<T>,
 * with the element type T passed in as one reflected type. Each property goes through its own
 * delegate adapter. fromJson uses a bitmask of seen keys to choose between the plain constructor
 * and a reflectively found, cached constructor that fills in defaults.
 */
package com.sysazo.local.trafficmap.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

internal class ContentsResponseJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<ContentsResponse<T>>() {
    /**
     * types[0] is read by the delegates below, so exactly one type argument, matching the one type
     * variable, is required up front.
     */
    init {
        require(types.size == 1) {
            buildString {
                append("TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ")
                append(types.size)
            }
        }
    }

    /**
     * selectName returns 0 for count, 1 for items, 2 for result and -1 for any other key, which is
     * skipped along with its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("count", "items", "result")

    private val countAdapter: JsonAdapter<Count> = moshi.adapter(Count::class.java, emptySet(), "count")

    private val listOfTNullableAnyAdapter: JsonAdapter<List<T>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, types[0]), emptySet(), "items")

    /**
     * result is itself a ContentsResponse with the same element type as this one.
     */
    private val nullableContentsResponseOfTNullableAnyAdapter: JsonAdapter<ContentsResponse<T>?> =
        moshi.adapter(Types.newParameterizedType(ContentsResponse::class.java, types[0]), emptySet(), "result")

    @Volatile
    private var constructorRef: Constructor<ContentsResponse<T>>? = null

    override fun toString(): String = buildString(capacity = 38) {
        append("GeneratedJsonAdapter(").append("ContentsResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ContentsResponse<T> {
        var result: ContentsResponse<T>? = null
        var items: List<T>? = null
        var count: Count? = null
        // All bits start set and each key clears its own bit (bit 0 count, bit 1 items, bit 2
        // result), so a bit still set marks an absent key. A repeated key overwrites the earlier
        // value.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws for count and items, while result may be null.
                    count = countAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    items = (listOfTNullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader))
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    result = (nullableContentsResponseOfTNullableAnyAdapter.fromJson(reader))
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Call fast-path constructor, if we have one.
        if (mask == 0xfffffff8.toInt()) {
            // Only reached when all three keys appeared, so the casts of count and items cannot
            // meet null.
            @Suppress("UNCHECKED_CAST")
            return ContentsResponse(count = count as Count, items = items as List<T>, result = result)
        } else {
            // Example: JSON with only "count" leaves mask 0xfffffffe, and the synthetic
            // constructor replaces the nulls passed for items and result with ContentsResponse's
            // own defaults. The lookup happens once and is then reused through constructorRef.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ContentsResponse<T>> = this.constructorRef ?: (ContentsResponse::class.java.getDeclaredConstructor(Count::class.java, List::class.java, ContentsResponse::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<ContentsResponse<T>>).also { this.constructorRef = it }
            // Some properties were absent; the synthetic constructor fills in their defaults.
            return localConstructor.newInstance(count, items, result, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ContentsResponse<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        countAdapter.toJson(writer, value_.count)
        writer.name("items")
        listOfTNullableAnyAdapter.toJson(writer, value_.items)
        writer.name("result")
        nullableContentsResponseOfTNullableAnyAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
