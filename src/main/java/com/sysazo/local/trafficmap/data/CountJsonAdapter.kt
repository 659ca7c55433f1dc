/*
 * Reads and writes Count as a JSON object with "total", "offset" and "limit" keys, all handled by
 * one shared Int delegate. fromJson clears one mask bit per key seen and uses the plain
 * constructor only when all three arrived. Otherwise it invokes the synthetic default-filling
 * constructor, which is looked up by reflection on first need and cached in the volatile
 * constructorRef. toJson writes every key in a fixed order.
 */
package com.sysazo.local.trafficmap.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

internal class CountJsonAdapter(moshi: Moshi) : JsonAdapter<Count>() {
    private val options: JsonReader.Options = JsonReader.Options.of("total", "offset", "limit")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "total")

    @Volatile
    private var constructorRef: Constructor<Count>? = null

    override fun toString(): String = buildString(capacity = 27) {
        append("GeneratedJsonAdapter(").append("Count").append(')')
    }

    override fun fromJson(reader: JsonReader): Count {
        var total: Int = 0
        var offset: Int = 0
        var limit: Int = 0
        reader.beginObject()
        // Bit 0 tracks total, bit 1 offset and bit 2 limit. A repeated key clears the same bit
        // again, and its later value wins.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for any of the three keys throws rather than falling back to the
                    // default.
                    total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    offset = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offset", "offset",
                        reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    limit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limit", "limit", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Call fast-path constructor, if we have one.
        if (mask == 0xfffffff8.toInt()) {
            return Count(total = total, offset = offset, limit = limit)
        } else {
            // Example: {"total": 12, "offset": 0} leaves only bit 2 of the low three set (mask
            // 0xfffffffc), so limit becomes Int.MAX_VALUE and the placeholder 0 passed for it is
            // discarded.
            val localConstructor: Constructor<Count> = this.constructorRef ?: (Count::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it })
            // Some properties were absent; the synthetic constructor fills in their defaults.
            return localConstructor.newInstance(total, offset, limit, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Count?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.name("offset")
        intAdapter.toJson(writer, value_.offset)
        writer.name("limit")
        intAdapter.toJson(writer, value_.limit)
        writer.endObject()
    }
}
