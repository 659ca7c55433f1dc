/*
 * Converts TrafficCode to and from a JSON object with "code" and "name" keys. fromJson records in
 * a bitmask which keys were present. When both are present it calls the constructor directly.
 * Otherwise it calls, by reflection, the defaults-aware constructor that Kotlin generates, passing
 * the mask so that missing properties take their default values. That constructor is looked up
 * once and cached. toJson always writes both keys, including null values.
 */
package com.sysazo.local.trafficmap.data.traffic

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi JSON adapter for [TrafficCode].
 */
class TrafficCodeJsonAdapter(moshi: Moshi) : JsonAdapter<TrafficCode>() {
    /**
     * Index order matters: selectName returns 0 for "code" and 1 for "name", matching the cases in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "name")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "code")
    @Volatile
    private var constructorRef: Constructor<TrafficCode>? = null

    override fun toString(): String {
        return buildString(33) {
            append("GeneratedJsonAdapter")
            append('(')
            append("TrafficCode")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): TrafficCode {
        var code: String? = null
        var name: String? = null
        // Each property read clears its bit; -4 means both were present
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If only "code" was present, the mask is -1 and ~1 = -2. The reflection branch is then
        // taken, and the still-set bit 1 makes the constructor use the default for name.
        if (mask0 == -4) {
            return TrafficCode(
                code = code,
                name = name
            )
        } else {
            // The lookup is cached in a volatile field so other threads see it. Two threads racing
            // here only repeat the lookup.
            val localConstructor = constructorRef
                ?: TrafficCode::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // The trailing null fills the marker parameter that distinguishes the synthetic
            // constructor.
            return localConstructor.newInstance(
                code,
                name,
                mask0,
                null
            )
        }
    }

    /**
     * Null is rejected rather than written; nullable values need the nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value: TrafficCode?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
