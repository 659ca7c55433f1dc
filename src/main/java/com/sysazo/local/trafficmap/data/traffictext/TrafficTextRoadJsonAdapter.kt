/*
 * Converts between JSON objects with count, name and ruby keys and TrafficTextRoad through Moshi.
 * fromJson decodes each recognised key with a delegate adapter and clears that key's bit in mask,
 * and it skips unknown keys. Only when all three bits are cleared is the primary constructor
 * called. Otherwise a cached reflective defaults constructor applies the declared defaults for the
 * keys that were missing. toJson always writes all three keys in options order.
 */
package com.sysazo.local.trafficmap.data.traffictext

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TrafficTextRoadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TrafficTextRoad>() {
    /**
     * The index of each name is both its when branch in fromJson and its bit in mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "count",
        "name",
        "ruby"
    )

    private val intAdapter = moshi.adapter<Int>(
        Int::class.java, setOf(),
        "count"
    )

    private val stringAdapter = moshi.adapter<String>(
        String::class.java, setOf(),
        "name"
    )

    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java, setOf(),
        "ruby"
    )

    /**
     * Looked up once and then reused. A concurrent first lookup just stores an equivalent
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<TrafficTextRoad>? = null

    override fun fromJson(reader: JsonReader): TrafficTextRoad {
        var count = 0
        var name: String? = null
        var ruby: String? = null
        // Starts with all bits set; bits 0, 1 and 2 are cleared as count, name and ruby are read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skip unknown properties
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for count throws. A missing count leaves 0 here with bit 0 still
                    // set.
                    count = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "count", "count",
                            reader
                        )

                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "name", "name",
                            reader
                        )

                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    // ruby may be JSON null. Its bit is still cleared, so null is kept instead of
                    // any default.
                    ruby = nullableStringAdapter.fromJson(reader)

                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()

        // 0xfffffff8 is -1 with the low three bits cleared. If ruby is missing, the mask is
        // 0xfffffffc and the reflective path is taken.
        if (mask == 0xfffffff8.toInt()) {
            // Every property was read, so the primary constructor can be used

            return TrafficTextRoad(count, name as String, ruby)
        } else {
            // The parameter types follow the synthetic defaults constructor: the three properties,
            // then the int mask, then the marker.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef
                ?: TrafficTextRoad::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorRef = it
                }

            // A set bit in mask makes the constructor ignore the placeholder passed for that
            // parameter and use its default.
            return localConstructor.newInstance(
                count,
                name,
                ruby,
                mask,
                null/* DefaultConstructorMarker */
            )
        }
    }

    /**
     * Throws on a null value; null output needs this adapter wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: TrafficTextRoad?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value_.count)

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("ruby")
        nullableStringAdapter.toJson(writer, value_.ruby)

        writer.endObject()
    }

    override fun toString(): String {
        // A capacity of 37 is the exact length: a 21-character prefix, the 15-character type name
        // and the closing parenthesis.
        return buildString(37) {
            append("GeneratedJsonAdapter(")
            append("TrafficTextRoad")
            append(')')
        }
    }
}
